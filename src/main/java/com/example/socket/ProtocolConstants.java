/*
 * Byte codes for the type, status and result bytes of outgoing packets, plus the Handler message
 * code 2000 under which PacketCodec posts decoded payloads.
 */
package com.example.socket;

public class ProtocolConstants
{
	public static byte MSG_BASE = 0;
	public static byte MSG_REQUEST = (byte) (MSG_BASE + 1);

	public static byte RESULT_BASE = 0;
	public static byte RESULT_OK = (byte) (RESULT_BASE + 1);
	public static byte RESULT_ERROR = (byte) (RESULT_BASE + 2);
	public static byte RESULT_FAIL = (byte) (RESULT_BASE + 1002);

	public static int MSG_SUCCESS_BASE = (MSG_BASE + 2000);
	public static byte STATUS_NONE = (byte) 0;
	public static byte STATUS_ONE = (byte) 1;
}

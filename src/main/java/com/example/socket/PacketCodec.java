/*
 * Encodes outgoing packets and decodes incoming ones for SocketClient. An incoming packet has a
 * three-byte header whose bytes 1 and 2 hold the total packet length, little-endian, followed by a
 * UTF-8 payload; parseMessage decodes one such packet from the front of the read buffer and posts
 * the text to the client's Handler. Outgoing identity packets are seven bytes: type, status,
 * result and a four-byte little-endian id, sent through client.write.
 */
package com.example.socket;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class PacketCodec
{
	public SocketClient client;
	public PacketCodec(SocketClient c,Handler handler,Activity activity){
		client=c;
	}
	
	public static int BUFFER_SIZE = 10240;
	public static int DEFAULT_TIMEOUT = 2000;

	// little-endian: first byte is the low byte
	public static short readShort(byte[] b)
	{
		// E.g. {0x34, 0x12} gives 0x1234; masking the first byte keeps it from sign-extending into
		// the high byte.
		return (short) ((b[0] & 0xFF) | ((b[1] << 8) & 0xFF00));
	}

	public static void writeInt(int value, int offset, byte[] b, int n, int len)
	{
		// Copies the first len bytes of value's little-endian form into b starting at index n.
		byte[] b1 = intToBytes(value);
		System.arraycopy(b1, 0, b, n, len);
	}

	public static byte[] intToBytes(int res)
	{
		// E.g. 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
		byte[] targets = new byte[4];
		targets[0] = (byte) (res & 0xff);// 最低位
		targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
		targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
		targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。
		return targets;
	}

	public static short readShort(byte[] b, int offset, short defaultValue, int prevOffset, int length)
	{
		byte[] data = new byte[2];
		// Reads the two bytes at offset and offset + 1 as a little-endian short.
		System.arraycopy(b, offset, data, 0, 2);
		return readShort(data);
	}

	public int parseMessage(byte[] buf, int bufLen)
	{
		short packetLen = 0;
		byte headerLen = 3;
		if (bufLen > headerLen)
		{
			// Bytes 1 and 2 give the whole packet length, header included; values above 32767 read
			// as negative and are rejected below.
			packetLen = readShort(buf, 1, (short) 0, 0, 2);
			// A length shorter than the header or longer than the buffer can never complete, so
			// returning bufLen makes ReceiveLoop discard everything buffered.
			if (packetLen < headerLen || packetLen > buf.length)
			{
				// malformed length: drop the buffered data
				return bufLen;
			}
			// E.g. a length of 10 with 12 bytes buffered decodes bytes 3 to 9 as a 7-byte payload
			// and returns 10, leaving 2 bytes for the next packet; with 8 bytes buffered it
			// returns 0 to wait for more.
			if (bufLen >= packetLen)
			{
				String data = null;
				byte[] payload = new byte[packetLen - headerLen];
				System.arraycopy(buf, headerLen, payload, 0, packetLen - headerLen);
				try
				{
					data = new String(payload, "utf-8");
				} catch (UnsupportedEncodingException ex)
				{
					ex.printStackTrace();
				}
				Message msg = new Message();
				// Every decoded payload is posted under the same what code, so the Handler tells
				// packets apart only by the text in obj.
				msg.what = ProtocolConstants.MSG_SUCCESS_BASE;
				msg.obj = data;
				client.handler.sendMessage(msg);
				return packetLen;
			}
		}
		// 0 means nothing was consumed: either 3 or fewer bytes are buffered or the packet is
		// incomplete.
		return 0;
	}

	public void sendUserId(Integer id)
	{
		// Seven bytes: three header bytes plus the four-byte id.
		byte[] data = new byte[7];
		buildPacket(id, ProtocolConstants.STATUS_ONE, ProtocolConstants.RESULT_FAIL, data);
		try
		{
			// An IOException from the write is only logged, and nothing is sent while the client's
			// socket is null.
			client.write(data, 0, data.length);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void buildPacket(Integer id, byte status, byte result, byte[] data)
	{
		int index = 0;
		data[index++] = ProtocolConstants.MSG_REQUEST;
		data[index++] = status;
		data[index++] = result;
		// The id goes into bytes 3 to 6, so data must be at least 7 bytes long.
		writeInt(id, 0, data, index, 4);
	}
}

/*
 * Process-wide static session values; the list fragments read userId and sessionId here for every
 * request.
 */
package com.example.data2;

import java.util.List;

public class AppSession {
	public static String userId;
	public static int status;
	public static String appVersion;
	public static String workId;
	public static String sessionId;
	public static String checkReason;
	public static String createTime;
	public static int version;
	public static int state;
	public static List cartItems;

	public static String getWorkId() {
		return workId;
	}

	public static String getUserId() {
		return userId;
	}

}

package com.example.data2;

import java.util.List;

/**
 * Process-wide static state. userId and sessionId are read when building list requests and stay
 * null until set.
 */
public class AppSession {
	public static String userId;
	public static int status;
	public static String appVersion;
	public static String token;
	public static String sessionId;
	public static String appName;
	public static String phone;
	public static int version;
	public static int role;
	public static List cartItems;

	public static String getToken() {
		return token;
	}

	public static String getUserId() {
		return userId;
	}

}

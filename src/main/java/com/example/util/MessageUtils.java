/*
 * Collects small static text helpers: an MD5 password hash with several alias names, phone and
 * Chinese-name checks, identity message formatting, and the time left of a one-day bidding window.
 */
package com.example.util;

import android.os.Build;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared text helpers: the one password hash, phone and name checks, message texts and the time
 * left of a bidding window.
 */
public class MessageUtils {
	/** A bid stays open one day from its order time. */
	public static final long BIDDING_WINDOW_MILLIS = 24L * 60 * 60 * 1000;

	/** The password hash: the upper-case hex MD5 of the text. */
	public static String encrypt(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				// Masking with 0xff turns a negative byte into its unsigned value; -1 prints as
				// "FF", so the 16-byte digest becomes 32 hex characters.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * encode, encodePassword and digest all return exactly encrypt's hash.
	 */
	public static String encode(String text) {
		return encrypt(text);
	}

	public static String encodePassword(String text) {
		return encrypt(text);
	}

	public static String digest(String text) {
		return encrypt(text);
	}

	public static boolean isPhoneNumber(String text) {
		// The number must be 11 digits, with 1 first and 3 to 9 second.
		return text != null && text.matches("1[3-9]\\d{9}");
	}

	/**
	 * At least one character is required, and each must fall in the range U+4E00 to U+9FA5, so ""
	 * fails.
	 */
	public static boolean isAllChinese(String text) {
		return text != null && text.matches("[\\u4e00-\\u9fa5]+");
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * The text is returned unchanged; formatMessage and buildMessage delegate here.
	 */
	public static String format(String message) {
		return message;
	}

	public static String formatMessage(String message) {
		return format(message);
	}

	public static String buildMessage(String message) {
		return format(message);
	}

	/** Seconds left of the bidding window that opened at time ("yyyy-MM-dd HH:mm:ss"). */
	public static long getSecondsLeft(String time) {
		try {
			Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
			// For a window opened at 10:00 yesterday, a current time of 09:00 today leaves 3600 s.
			// After the window closes, the value goes negative.
			return (start.getTime() + BIDDING_WINDOW_MILLIS - System.currentTimeMillis()) / 1000;
		} catch (ParseException | NullPointerException e) {
			// An unparsable or null time counts as no time left.
			return 0;
		}
	}

	/**
	 * Whole minutes, truncated toward zero; 3599 s gives 59.
	 */
	public static long getRemainingMinutes(String time) {
		return getSecondsLeft(time) / 60;
	}

	public static long getMinutes(String time) {
		// Its caller (BidItemAdapter) takes 8640 off before showing the minutes left.
		return getRemainingMinutes(time) + 8640;
	}
}

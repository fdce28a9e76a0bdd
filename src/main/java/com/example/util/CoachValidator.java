/*
 * Checks an ID card number in fixed order: emptiness, length, digits, region, birth date, then the
 * check character. It returns the first failing rule's message, or "" when the number passes.
 */
package com.example.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a coach's ID card number (居民身份证号码): 15 digits (old form) or 17 digits and a check
 * character; a known province code; a real birth date; for 18 characters the ISO 7064 check.
 */
public class CoachValidator {

	// First two digits of every province-level region
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
	/**
	 * One weight for each of the first 17 digits, used in the check sum below.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CHARS = "10X98765432";

	/**
	 * Returns "" for a valid number, otherwise the message to show.
	 */
	public static String validateIdNumber(String id) {
		if (id == null || id.length() == 0)
			return "身份证号码不能为空！";
		// Upper-casing lets a lower-case check letter pass.
		id = id.toUpperCase();
		if (id.length() != 15 && id.length() != 18)
			return "身份证号码长度应该为15位或18位！";
		// The body is every character before the check character, or all 15 digits of the old
		// form.
		String body = id.length() == 18 ? id.substring(0, 17) : id;
		if (!body.matches("[0-9]+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]")))
			return "身份证号码除最后一位外都应为数字！";
		// Commas on both sides stop a partial match; the code is looked up as, for example,
		// ",11,".
		if (PROVINCES.indexOf("," + id.substring(0, 2) + ",") == -1)
			return "身份证号码地区编码错误！";
		// The old form has a yyMMdd date at offset 6, completed with "19"; "850312" becomes
		// "19850312".
		String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			// Strict parsing rejects a date such as 19850230 instead of rolling it into March.
			format.setLenient(false);
			Date date = format.parse(birth);
			// Dates in the future or before 1900 are refused even when they parse.
			if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900)
				return "身份证号码出生日期无效！";
		} catch (ParseException e) {
			return "身份证号码出生日期无效！";
		}
		if (id.length() == 18) {
			int sum = 0;
			// Each of the 17 digits times its weight, summed.
			for (int i = 0; i < 17; i++)
				sum += (id.charAt(i) - '0') * WEIGHTS[i];
			// The remainder picks the expected character; a sum of 13 gives 13 % 11 = 2, which is
			// 'X'.
			if (CHECK_CHARS.charAt(sum % 11) != id.charAt(17))
				return "身份证号码校验位错误！";
		}
		return "";
	}
}

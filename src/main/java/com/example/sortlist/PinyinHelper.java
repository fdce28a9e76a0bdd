/*
 * Converts text to toneless lower-case pinyin through one shared instance whose format is set
 * once. Characters without a reading are copied unchanged.
 */
package com.example.sortlist;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in lower-case pinyin without tones (pinyin4j); other characters are kept.
 */
public class PinyinHelper {

	private static PinyinHelper instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * Lazy creation under the class lock means concurrent first calls still share one instance.
	 */
	public static synchronized PinyinHelper getInstance() {
		if (instance == null)
			instance = new PinyinHelper();
		return instance;
	}

	public String toPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				// pinyin4j gives null for characters that are not Chinese, which sends them to the
				// else branch.
				readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			// The first reading of a character with several
			if (readings != null && readings.length > 0)
				pinyin.append(readings[0]);
			else
				pinyin.append(c);
		}
		// For example, "北京1" becomes "beijing1", because the digit has no reading and is kept.
		return pinyin.toString();
	}
}

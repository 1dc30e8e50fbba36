/*
 * Static string helpers: an emptiness check, conversion of Chinese characters to toneless
 * lower-case pinyin through pinyin4j, and removal of control characters and outer white space.
 */
package com.dorravex.OAConnect.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean notEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * 将中文字符转换为拼音: each Chinese character becomes its first reading in lower case without
     * tone, every other character stays as it is.
     */
    public static String getPinYin(String str) {
        // A null input returns an empty string, so callers always get a non-null result.
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        try {
            for (char c : str.toCharArray()) {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // pinyin4j gives null for characters that are not Chinese, so those pass through
                // unchanged, and a character with several readings keeps only the first; for
                // example "张三" gives "zhangsan".
                pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
            }
        } catch (BadHanyuPinyinOutputFormatCombination ext) {
            // The format above is a valid combination, so this is never reached.
            MyLogUtil.write(ext);
        }
        return pinyin.toString();
    }

    /**
     * Cleans text from the server before it is stored: drops control characters other than line
     * breaks and tabs, and surrounding white space.
     */
    public static String stringFilter(String str) {
        // The class intersection keeps \r, \n and \t while removing every other control character;
        // unlike getPinYin, a null str throws NullPointerException here.
        return str.replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "").trim();
    }
}

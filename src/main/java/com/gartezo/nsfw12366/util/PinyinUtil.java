/*
 * Derives an uppercase index letter from the first character of a string, using pinyin4j for
 * Chinese characters and plain ASCII case rules otherwise. It also sorts HaoYouBean.ListBean
 * entries by their getIndex value.
 */
package com.gartezo.nsfw12366.util;

import com.gartezo.nsfw12366.bean.HaoYouBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 取得首字的大写拼音；首字为英文字母时取其大写字母，其余返回#
     */
    public static String firstLetter(String str) {
        // The string must be non-empty; an empty one throws StringIndexOutOfBoundsException here.
        int chr = str.charAt(0);
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // The first letter of the first syllable, e.g. "Z" for "ZHANG"; a character with
            // several readings uses only the first. Non-Chinese characters give null and fall
            // through.
            String[] piyins = PinyinHelper.toHanyuPinyinStringArray((char) chr, defaultFormat);
            if (piyins != null && piyins.length > 0)
                return piyins[0].substring(0, 1);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error is only printed, and the ASCII checks below still decide the result.
            e.printStackTrace();
        }
        if (chr >= 65 && chr <= 90) {
            return "" + (char) chr;
        } else if (chr >= 97 && chr <= 122) {
            // Lowercase letters shift down 32 to uppercase, e.g. 'b' (98) becomes 'B' (66).
            // Digits, symbols and anything else give #.
            return "" + (char) (chr - 32);
        } else {
            return "#";
        }
    }

    public static ArrayList<HaoYouBean.ListBean> sortByIndex(ArrayList<HaoYouBean.ListBean> list) {
        // Sorts the given list in place and returns that same list. The sort is stable, so equal
        // indexes keep their input order, and a null index throws NullPointerException.
        Collections.sort(list, new Comparator<HaoYouBean.ListBean>() {
            @Override public int compare(HaoYouBean.ListBean o1, HaoYouBean.ListBean o2) {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        });
        return list;
    }
}

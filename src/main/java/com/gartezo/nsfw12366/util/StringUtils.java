/*
 * Input checks for the account forms, text tidying for search and place tags, keyword
 * highlighting, URL encoding, saving a picture to shared storage, and a reflective field copy.
 * Each of the four checks returns false for null instead of throwing.
 */
package com.gartezo.nsfw12366.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    //11位手机号
    public static boolean isPhoneNumber(String text) {
        // matches needs the whole string to fit, so 13800000001 passes while 12345 or a 12-digit
        // number fails.
        return text != null && text.matches("1\\d{10}");
    }

    public static boolean isEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isPhoneOrEmail(String text) {
        return isPhoneNumber(text) || isEmail(text);
    }

    //地区名去掉省、市等后缀，用作地点标签
    public static String formatCityName(String city) {
        // Only one trailing suffix is removed, so 浙江省 becomes 浙江; a null city throws.
        return city.replaceAll("(省|市|自治区|特别行政区)$", "");
    }

    //搜索关键字去掉首尾空白，中间连续空白合成一个
    public static String cleanText(String text) {
        // For example, "  增值税   发票 " becomes "增值税 发票"; null throws.
        return text.trim().replaceAll("\\s+", " ");
    }

    //标题中的关键字标红
    public static CharSequence highlightKeywords(String title, ArrayList<String> keywords) {
        if (title == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(title);
        if (keywords != null) {
            for (String keyword : keywords) {
                if (!isNotEmpty(keyword)) {
                    continue;
                }
                // Each search resumes after the end of the previous match, so the matches of one
                // keyword never overlap: in aaa, aa is marked once, at 0..2.
                for (int i = title.indexOf(keyword); i >= 0; i = title.indexOf(keyword, i + keyword.length())) {
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    public static String encodeForUrl(String text) {
        try {
            // Form-style encoding: a space becomes + and other non-safe bytes become %XX of their
            // UTF-8.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    //保存到相册目录 Pictures/12366
    public static void saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "12366");
        dir.mkdirs();
        // The millisecond timestamp names each file; a failed write is only printed.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qr_" + System.currentTimeMillis() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each non-null field of source into the field of the same name and a fitting type in
     * target, except those named in ignore; returns target.
     */
    public static Object copyProperties(Object source, Object target, String[] ignore) throws IllegalAccessException {
        // Only fields declared by the two runtime classes themselves are seen; inherited fields
        // are not.
        for (Field from : source.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(from.getModifiers()) || ignore != null && Arrays.asList(ignore).contains(from.getName())) {
                continue;
            }
            try {
                Field to = target.getClass().getDeclaredField(from.getName());
                from.setAccessible(true);
                to.setAccessible(true);
                Object value = from.get(source);
                // Null values never overwrite the target, and because isInstance is false for
                // primitive classes, int or boolean fields are never copied.
                if (value != null && to.getType().isInstance(value)) {
                    to.set(target, value);
                }
            } catch (NoSuchFieldException e) {
                // target has no such field
            }
        }
        return target;
    }
}

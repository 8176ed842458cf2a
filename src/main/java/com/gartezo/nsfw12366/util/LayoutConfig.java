/*
 * Holds static layout values shared by any code that reads these fields: a tint color, paddings, a
 * height and a translucency flag.
 */
package com.gartezo.nsfw12366.util;

import android.graphics.Color;
import android.os.Build;

/**
 * 布局控制类
 *
 */
public class LayoutConfig {
	public static int tintColor = 0;
	public static int topPadding = 0;
	public static int bottomPadding = 0;
	public static int height = 0;
	public static boolean translucent = false;

	public static boolean hasTintColor() {
		// 0 is no tint; opaque ARGB colors are negative ints.
		return tintColor!=0;
	}

	public static void setTintColor(@androidx.annotation.ColorInt int color) {
		tintColor = color;
	}

	public static void setBottomPadding(int bottomPadding) {
		LayoutConfig.bottomPadding = bottomPadding;
	}

	public static void setHeight(int height) {
		LayoutConfig.height = height;
	}
	public static void setTranslucent(boolean translucent) {
		// On API 22 and below, any call, even with false, replaces the tint with a fixed
		// translucent white, which makes hasTintColor return true.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			tintColor = Color.parseColor("#33ffffff");
		}
		LayoutConfig.translucent = translucent;
	}
}

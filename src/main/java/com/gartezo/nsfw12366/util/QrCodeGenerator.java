/*
 * Renders text as a QR code bitmap using ZXing. createQrCode fills in defaults (UTF-8, level H,
 * margin 2, black on white) and delegates to createQrCodeWithOptions. That method builds the
 * encoder hints, encodes to a bit matrix, maps each bit to a colour and copies the colours into an
 * ARGB_8888 bitmap. Empty content, a negative size or an encoding failure all give null instead of
 * a bitmap.
 */
package com.gartezo.nsfw12366.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeGenerator {

    @Nullable
    public static Bitmap createQrCode(final String content, final int width,
            final int height) {

        return createQrCodeWithOptions(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrCodeWithOptions(
            final String content,
            final int width,
            final int height,
            @Nullable String characterSet,
            @Nullable String errorCorrectionLevel,
            @Nullable String margin,
            @ColorInt int foreColor,
            @ColorInt int bgColor) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int[] pixels;
        if (width >= 0 && height >= 0) {
            try {
                // Null or empty option strings are left out, so ZXing's own default applies for
                // that setting.
                Map<EncodeHintType, String> hints = new Hashtable<>();
                //字符编码
                if (!TextUtils.isEmpty(characterSet))
                    hints.put(EncodeHintType.CHARACTER_SET, characterSet);

                //指定二维码的纠错等级，纠错级别越高该二维码的容错率越高，纠错级别越高二维码中的白点就越多，一般情况下这个白点不影响二维码的读扫描。
                //ERROR_CORRECTION_LEVEL_L纠错等级1--7%的字码可被修正；
                //ERROR_CORRECTION_LEVEL_M:纠错等级0--15%的字码可被修正；
                //ERROR_CORRECTION_LEVEL_Q:纠错等级3--25%的字码可被修正；
                //ERROR_CORRECTION_LEVEL_H:纠错等级2--30%的字码可被修正
                if (!TextUtils.isEmpty(errorCorrectionLevel))
                    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
                // MARGIN设置QR边距/空白周面
                if (!TextUtils.isEmpty(margin))
                    hints.put(EncodeHintType.MARGIN, margin);

                // Only WriterException is caught below and turned into null; other exceptions from
                // encode reach the caller.
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // Pixels are stored row by row at index y * width + x, e.g. with width 200, pixel
                // (3, 2) is 2 * 200 + 3 = 403.
                pixels = new int[width * height];
                //下面这里按照二维码的算法，逐个生成二维码的图片
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y))
                            pixels[y * width + x] = foreColor;
                        else
                            //像素点的值
                            pixels[y * width + x] = bgColor;
                    }
                }
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                //通过像素数组生成bitmap
                b.setPixels(pixels, 0, width, 0, 0, width, height);
                return b;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}

/*
 * Renders text as a QR code bitmap with ZXing. It encodes in UTF-8 with the highest error
 * correction and copies the bit matrix into a black-and-white ARGB pixel array. When a logo is
 * given, it is stretched into the centre fifth of the code. Returns null if encoding fails.
 */
package com.belvifen.kqjr.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：生成二维码图片
 */
public class EncodingUtils {

    /**
     * @param logo 不为空时画在二维码中间
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 高容错, 中间被 logo 遮住的部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            // The matrix is requested at widthPix by heightPix, the size that the pixel loop below
            // walks.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major order: pixel (x, y) sits at y * widthPix + x, which matches setPixels with a
        // stride of widthPix.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logo != null) {
            // logo 占二维码宽高的 1/5
            int logoW = widthPix / 5;
            int logoH = heightPix / 5;
            // For a 500×500 code, the logo is 100×100 and left = top = (500 − 100) / 2 = 200,
            // giving the rect 200..300. The logo is stretched to that rect whatever its own size.
            int left = (widthPix - logoW) / 2;
            int top = (heightPix - logoH) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
        }
        return bitmap;
    }
}

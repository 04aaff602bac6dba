/*
 * Stand-in for the zxing module's ZxingManager (a sibling module not in this repository), built on the served
 * com.google.zxing:core: QR bitmaps, a portrait drawn into a QR's centre, and decoding a QR from an image file.
 */
package com.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.InputStream;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

public class ZxingManager {

    private static final int QR_SIZE = 400;
    private static ZxingManager sInstance;

    private ZxingManager() {
    }

    public static synchronized ZxingManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZxingManager();
        }
        return sInstance;
    }

    /** A mutable QR bitmap of the text, or null if it cannot be encoded. */
    public Bitmap createQRCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // High correction so that the portrait in the middle leaves the code readable.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Draws the portrait, at a fifth of the code's width, into the centre of the (mutable) QR bitmap. */
    public Bitmap createQRCodeBitmapWithPortrait(Bitmap qr, Bitmap portrait) {
        int side = qr.getWidth() / 5;
        int left = (qr.getWidth() - side) / 2;
        int top = (qr.getHeight() - side) / 2;
        new Canvas(qr).drawBitmap(portrait, null, new Rect(left, top, left + side, top + side), null);
        return qr;
    }

    /** Loads the picture at the url (or local path) scaled to size x size; null when it cannot be had. */
    public Bitmap getHeadBitmap(String url, int size) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap bitmap;
        try {
            if (url.startsWith("/")) {
                bitmap = BitmapFactory.decodeFile(url);
            } else {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** The text of the QR code in the image file, or null if none is found. */
    public String ScanCode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

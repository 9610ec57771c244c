/*
 * Turns a text payload into an Android bitmap of a barcode using the ZXing writer. The constructor
 * settles the format and data once, falling back to QR_CODE, and records whether there is anything
 * to encode. render then builds the hint map, encodes to a bit matrix and paints each module black
 * or white, returning null when the constructor saw no data.
 */
package barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeBitmap {
    private boolean mHasContent;
    private int mMargin;
    private BarcodeFormat mFormat;
    private String mDataStr;
    private int mWidth;
    private int mHeight;

    /**
     * A null, unknown or QR_CODE type name all end as QR_CODE; e.g. "EAN_13" keeps EAN_13, while
     * "foo" makes valueOf throw, which is swallowed. Null or empty data leaves mDataStr null.
     */
    public BarcodeBitmap(String data, String typeStr, int width, int height) {
        mHasContent = false;
        mWidth = width;
        mHeight = height;
        mMargin = 0;
        mFormat = null;
        if (typeStr != null) {
            try {
                mFormat = BarcodeFormat.valueOf(typeStr);
            } catch (IllegalArgumentException iae) {
                // ignore
            }
        }

        if (mFormat != null && mFormat != BarcodeFormat.QR_CODE) {
            if (data != null && data.length() > 0) {
                mDataStr = data;
            }
        } else {
            mFormat = BarcodeFormat.QR_CODE;
            if (data != null && data.length() > 0) {
                mDataStr = data;
            }
        }

        mHasContent = mDataStr != null && mDataStr.length() > 0;
    }

    public final Bitmap render() throws WriterException {
        if (!mHasContent) {
            return null;
        }

        String DEFAULT_CHARSET = null;
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(
                EncodeHintType.class);

        if (mMargin >= 0) {
            hints.put(EncodeHintType.MARGIN, Integer.valueOf(mMargin));
        }

        String data = mDataStr;
        // Any char above 255 switches the charset hint to UTF-8; e.g. "café" (é is 233) adds no
        // hint, while "€5" (€ is 8364) does.
        for (int idx = 0; idx < data.length(); ++idx) {
            if (data.charAt(idx) > 255) {
                DEFAULT_CHARSET = "UTF-8";
                break;
            }
        }

        if (DEFAULT_CHARSET != null) {
            hints.put(EncodeHintType.CHARACTER_SET, DEFAULT_CHARSET);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = writer.encode(mDataStr,
                mFormat, mWidth, mHeight, hints);

        // The matrix may differ from the requested size, so the bitmap is sized from the matrix
        // rather than mWidth and mHeight.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int yy = 0; yy < height; ++yy) {
            int offset = yy * width;
            for (int xx = 0; xx < width; ++xx) {
                // Row-major index: in a 3-wide matrix the module at x=2, y=1 lands at 1*3+2 = 5.
                pixels[offset + xx] = result.get(xx, yy) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmp;
    }
}

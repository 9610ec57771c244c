/*
 * Static helpers for barcode screens: grouping of a code for display, a wrapper that renders a
 * barcode bitmap and turns failures into null, and a lookup of a station's map-pin drawable.
 */
package barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.StationUtil.StationPin;
import com.cynovia.common.util.StationUtil.Type;

public final class BarcodeBitmapGenerator {
    public static String formatWithSpaces(String originalStr) {
        StringBuilder grouped = new StringBuilder();
        for (int idx = 0; idx < originalStr.length(); ++idx) {
            grouped.append(originalStr.charAt(idx));
            // A space follows every fourth char except the last, e.g. "ABCDEFGHIJ" gives "ABCD
            // EFGH IJ" and "ABCDEFGH" gives "ABCD EFGH" with no trailing space.
            if ((idx + 1) % 4 == 0 && idx < originalStr.length() - 1) {
                grouped.append(' ');
            }
        }

        return grouped.toString();
    }

    public static Bitmap createBitmap(int width, int height, String dataStr,
            BarcodeFormat format) {
        BarcodeBitmap barcodeBitmap = new BarcodeBitmap(dataStr, format.toString(), width, height);

        Bitmap bitmap = null;
        try {
            // Null comes back both for empty data and for encoding errors.
            bitmap = barcodeBitmap.render();

        } catch (WriterException | IllegalArgumentException wa) {
        }

        return bitmap;
    }

    public static int getPinDrawable(Station station, boolean requiresAttention) {
        Type type = Type.fromType(station.getType());
        return StationPin
                .getDrawable(type, requiresAttention, station.isFavorite());
    }
}

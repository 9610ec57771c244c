/*
 * ZXing Writer that turns a string into a QR code BitMatrix at least as large as requested. The
 * shorter overload delegates with an empty hint map. The full overload validates its input and
 * reads the error-correction and margin hints. It then encodes with the ZXing Encoder and scales
 * each module by the largest whole factor at which the quiet-zone-padded code fits, centring the
 * code in the output.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders contents as a QR code, scaled to fit the requested size and surrounded by a quiet zone.
 */
public final class QrCodeWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, new EnumMap<EncodeHintType, Object>(EncodeHintType.class));
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero is accepted. The output then falls back to the code's own size plus its quiet zone,
        // because of the Math.max below.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            // The hint may be an ErrorCorrectionLevel or its name as a string, since both go
            // through toString and valueOf. An unknown name throws IllegalArgumentException.
            errorCorrectionLevel = ErrorCorrectionLevel.valueOf(map.get(EncodeHintType.ERROR_CORRECTION).toString());
        }

        // default quiet zone, in modules
        int quietZone = 4;
        if (map.containsKey(EncodeHintType.MARGIN)) {
            // The margin hint is parsed from its string form, so a non-numeric value throws
            // NumberFormatException.
            quietZone = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
        }

        ByteMatrix matrix = Encoder.encode(contents, errorCorrectionLevel, map).getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int qrWidth = matrixWidth + (quietZone << 1);
        int qrHeight = matrixHeight + (quietZone << 1);
        // The output is never smaller than the padded code, which keeps the scale factor below at
        // least 1.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Example: a 21-module code with a quiet zone of 4 is 29 wide. For a 100x100 request the
        // factor is 100/29 = 3, so the code itself covers 63 pixels.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        // Only the code is centred, and the quiet zone is whatever space is left over. With 100
        // and 63, the left padding is (100-63)/2 = 18.
        int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
        int topPadding = (outputHeight - matrixHeight * multiple) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                if (matrix.get(inputX, inputY) == 1) {
                    // Each dark module becomes a multiple-by-multiple block, while light modules
                    // stay unset in the new matrix.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

}

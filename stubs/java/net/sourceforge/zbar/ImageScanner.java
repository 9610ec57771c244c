// Stand-in for the ZBar barcode library's ImageScanner. ZBar is native code; here the frame's
// luminance plane is decoded with ZXing's QR code reader (a served library), so a frame that holds
// a QR code gives its text, and any other frame gives nothing.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {

    private final Map<String, Integer> config = new HashMap<>();
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    public void setConfig(int symbol, int config, int value) {
        this.config.put(symbol + ":" + config, value);
    }

    /** Scans the image; returns the number of symbols found (0 for none). */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<>();
        byte[] data = image.getData();
        int width = image.getWidth();
        int height = image.getHeight();
        if (data != null && width > 0 && height > 0 && data.length >= width * height) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                found.add(new Symbol(Symbol.QRCODE, result.getText()));
            } catch (NotFoundException e) {
                // No code in this frame.
            } catch (ReaderException e) {
                // A code was seen but could not be read.
            }
        }
        results = new SymbolSet(found);
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}

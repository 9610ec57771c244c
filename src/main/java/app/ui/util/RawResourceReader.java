/*
 * Copies the raw resource's stream into memory in 4096-byte chunks and decodes the whole buffer as
 * UTF-8 only once, so multi-byte characters split across chunks stay intact; any exception, such
 * as an unknown id, gives null instead.
 */
package app.ui.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a res/raw resource whole, as text.
 */
public final class RawResourceReader {

    private RawResourceReader() {
    }

    /** The resource's text (UTF-8), or null when it can't be read. */
    public static String readRawResource(Context context, int resId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Only the n bytes actually read are copied, because the last chunk rarely fills the
            // buffer.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // in stays null when openRawResource threw, so there is then nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

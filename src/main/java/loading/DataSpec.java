package loading;

import android.net.Uri;

/**
 * Which bytes to load: the uri, the position to start at and the length (-1 for up to the end).
 */
public final class DataSpec {

    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}

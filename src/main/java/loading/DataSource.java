package loading;

import java.io.IOException;

/**
 * A source of media bytes: opened at a position of a uri, read in pieces, then closed.
 */
public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    String getUri();

    void close() throws IOException;
}

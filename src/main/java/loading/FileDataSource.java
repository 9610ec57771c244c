/*
 * Reads bytes from a local file as a DataSource. open seeks to the spec's position and works out
 * how many bytes may be read, read hands out at most that many and counts them down, and close
 * releases the file. The TransferListener, when given, hears a start after each successful open, a
 * byte count for each read that returns bytes, and an end only when close follows a successful
 * open. open must run before read, since read uses the file that open sets.
 */
package loading;

import android.net.Uri;

import com.media.player.core.source.FileDataSourceException;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    private RandomAccessFile file;
    private String uri;
    private long bytesRemaining;
    private boolean opened;
    private final TransferListener listener;

    public FileDataSource(final TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public final void close() throws FileDataSourceException {
        final TransferListener listener = this.listener;
        this.uri = null;
        if (this.file != null) {
            try {
                this.file.close();
            } catch (IOException e) {
                throw new FileDataSourceException(e);
            } finally {
                // Cleared in finally so that a failed close still drops the file and still reports
                // the end of the transfer.
                this.file = null;
                if (this.opened) {
                    this.opened = false;
                    if (listener != null) {
                        listener.onTransferEnd();
                    }
                }
            }
        }
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final long open(final DataSpec dataSpec) throws FileDataSourceException {
        try {
            final Uri uri = dataSpec.uri;
            final long position = dataSpec.position;
            this.uri = uri.toString();
            (this.file = new RandomAccessFile(dataSpec.uri.getPath(), "r")).seek(position);
            this.bytesRemaining=dataSpec.length;
            // A length of -1 means read to the end of the file; for example, a 1000-byte file
            // opened at position 200 gives 800 remaining bytes.
            if (bytesRemaining == -1L) {
                bytesRemaining=file.length() - position;
            }
            // A position past the end gives a negative count, which is reported as an EOFException
            // wrapped in FileDataSourceException.
            if (this.bytesRemaining < 0L) {
                throw new EOFException();
            }
        }
        catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        this.opened = true;
        final TransferListener listener = this.listener;
        if (listener != null) {
            listener.onTransferStart();
        }
        return this.bytesRemaining;
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws FileDataSourceException {
        // Returns -1 once the counted bytes are used up, even if the file holds more.
        if (this.bytesRemaining == 0L) {
            return -1;
        }
        int read;
        try {
            // The request is capped by bytesRemaining, so a bounded spec never reads past its
            // length.
            read = this.file.read(buffer, offset, (int)Math.min(this.bytesRemaining, length));
        }
        catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        if (read > 0) {
            this.bytesRemaining -= read;
            final TransferListener listener = this.listener;
            if (listener != null) {
                listener.onBytesTransferred(read);
            }
        }
        return read;
    }
}

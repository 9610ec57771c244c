// Stand-in for the media player SDK's FileDataSourceException: reading a local media file failed.
package com.media.player.core.source;

import java.io.IOException;

public final class FileDataSourceException extends IOException {
    public FileDataSourceException(IOException cause) {
        super(cause);
    }
}

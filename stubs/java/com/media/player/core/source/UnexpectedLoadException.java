// Stand-in for the media player SDK's UnexpectedLoadException (a player library not served by the
// registries reached here): a load that failed with an exception other than an IOException.
package com.media.player.core.source;

import java.io.IOException;

public final class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}

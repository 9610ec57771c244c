// Stand-in for the media player SDK's checks and trace sections (obfuscated
// com.media.player.core.LoadOffersTask in the app's imports).
package com.media.player.core;

import android.os.Trace;

public final class PlayerUtil {

    private PlayerUtil() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}

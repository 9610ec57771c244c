package app.ui.util;

import android.view.View;

/**
 * Told when a link in a text view is tapped (see ClickableLinkMovementMethod); the view is the
 * text view.
 */
public interface ViewClickCallback {
    void onClick(View v);
}

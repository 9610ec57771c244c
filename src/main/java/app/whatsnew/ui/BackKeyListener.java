/*
 * Consumes the back key only while the fragment's sliding panel is expanded, and collapses it.
 * Otherwise it returns false, so the key goes on to normal back handling.
 */
package app.whatsnew.ui;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener
{
    final WhatsNewContentFragment fragment;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && WhatsNewContentFragment.viewsOf(fragment).slidingPanel.isExpanded())
        {
            WhatsNewContentFragment.viewsOf(fragment).slidingPanel.collapsePane();
            return true;
        }
        return false;
    }

    BackKeyListener(WhatsNewContentFragment fragment2)
    {
        fragment = fragment2;
    }
}

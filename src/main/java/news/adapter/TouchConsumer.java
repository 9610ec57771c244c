/*
 * Touch listener that returns false for every event, leaving click handling to the view.
 */
package news.adapter;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer implements View.OnTouchListener {
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}

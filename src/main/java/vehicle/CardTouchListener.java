/*
 * Forwards every touch on a vehicle card to the holder's gesture detector, then settles any
 * unfinished drag on finger-up or cancel.
 */
package vehicle;

import android.view.MotionEvent;
import android.view.View;

final class CardTouchListener implements View.OnTouchListener {
    final VehicleViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.holder.gestureDetector.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On finger-up or cancel, settles a drag that ended without a fling.
            this.holder.gestureListener.finishScroll();
        }

        // Consuming every event keeps the card receiving the rest of the gesture after the down
        // event.
        return true;
    }

    CardTouchListener(VehicleViewHolder holder) {
        super();
        this.holder = holder;
    }
}

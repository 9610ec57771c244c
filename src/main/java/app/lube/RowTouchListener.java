/*
 * Touch handler for an ExpiryDateCard row that lets the user drag the row sideways and, on
 * release, either treats the gesture as a tap or snaps the card into place. ACTION_DOWN records
 * the start point. Moves shift the view horizontally only after enough movement. Up or cancel
 * decides the final position: tap, fully open toward a panel, or settled back.
 */
package app.lube;

import android.view.MotionEvent;
import android.view.View;

import app.ui.util.ViewAnimations;

final class RowTouchListener implements View.OnTouchListener {

    final ExpiryDateCard owner;

    private float downX;
    private float downY;
    /**
     * Counts move events since the last ACTION_DOWN. The first two moves never shift the row, and
     * seven or more rule out a tap.
     */
    private int moveCount;

    RowTouchListener(ExpiryDateCard callback){
        owner = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        final float touchX = event.getX();
        final float touchY = event.getY();

        // Each gesture starts fresh, resetting the down point and move count.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            downX = touchX;
            downY = touchY;
            moveCount = 0;
        }

        final ExpiryDateCard o = owner;
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            moveCount++;

            // when busy or without an expiry date the card does not move
            if(ExpiryDateCard.isBusy(o) || ExpiryDateCard.getPresenter(o).getExpiryDate() == null){
                return true;
            }

            // "axis limitation"
            if(moveCount >= 3){

                // distance
                float deltaX = touchX - downX;

                // Offsets under 10 px from the down point are ignored. Only x ever changes, so
                // vertical motion never moves the row.
                if(Math.abs(deltaX) >= 10){
                    // only linear swipe movement
                    float newX = view.getX() + deltaX;

                    // Keeps x within [-right panel width, 0], so a drag reveals at most the right
                    // panel. With a 120 px panel, -150 becomes -120 and 30 becomes 0.
                    if(newX < -o.rightPanel.getWidth()){
                        newX = -o.rightPanel.getWidth();
                    }else{
                        if(newX > 0) {
                            newX = 0;
                        }
                    }

                    view.setX(newX);

                    // do not intercept cards scrolling, once user already performed horizontal move
                    o.parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        // A cancel never counts as a tap, but it still snaps the card.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){

            // a short touch without movement counts as a tap
            final float tapDistance = 16f;
            // For example, an up after 5 moves with 12 px drift on each axis is a tap; 16 px or
            // more on either axis is not.
            if(event.getAction() == MotionEvent.ACTION_UP && moveCount < 7 && Math.abs(downX - touchX) < tapDistance && Math.abs(downY - touchY) < tapDistance){
                view.performClick();
                ExpiryDateCard.onCardTapped(o);
            }else{
                float x = view.getX();
                // Past half the left panel's width to the right, the card slides to that full
                // width.
                if(x > o.leftPanel.getWidth()/2){
                    ViewAnimations.slideX(o.cardView, o.leftPanel.getWidth(), 200, null);
                }else{
                    // With a 120 px right panel, x -70 opens the card fully, while x -50 falls
                    // through to settle.
                    if(x < -o.rightPanel.getWidth()/2){
                        ViewAnimations.slideX(o.cardView, -o.rightPanel.getWidth(), 200, null);
                    }else{
                        // animate back
                        if(x != 0){
                            // Any other nonzero offset is passed to ExpiryDateCard.settle with no
                            // callback.
                            ExpiryDateCard.settle(o, null);
                        }
                    }
                }
            }
        }

        // Every event is consumed, so the view gets clicks only through performClick above.
        return true;
    }
}

/*
 * Runnable that horizontally centres the badge details header drawable inside its view by setting
 * a translation-only image matrix, reaching the view through the activity's static accessor.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.graphics.Matrix;

final class BadgesDetailsCenterRunnable implements Runnable {

    final BadgesDetailsActivity activity;

    // Centers the header image horizontally
    @Override
    public final void run() {
        Matrix matrix = BadgesDetailsActivity.getHeaderImage(this.activity).getImageMatrix();
        // Half the leftover width, e.g. a 1080px view and a 600px drawable give 240; the result is
        // negative when the drawable is wider than the view.
        float xTranslation = (float) (BadgesDetailsActivity.getHeaderImage(this.activity).getWidth() - BadgesDetailsActivity.getHeaderImage(this.activity).getDrawable().getIntrinsicWidth()) / 2.0F;
        byte yTranslation = 0;
        // setTranslate replaces the whole matrix, so any earlier scale or translation is dropped.
        matrix.setTranslate(xTranslation, (float) yTranslation);
        BadgesDetailsActivity.getHeaderImage(this.activity).setImageMatrix(matrix);
    }

    BadgesDetailsCenterRunnable(BadgesDetailsActivity activity) {
        this.activity = activity;
    }
}

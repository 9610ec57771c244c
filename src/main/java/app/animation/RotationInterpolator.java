package app.animation;

import android.animation.TimeInterpolator;

/**
 * Timing of one turn of a rotating view: starts slowly, speeds up and slows down again before the
 * next turn.
 */
public final class RotationInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}

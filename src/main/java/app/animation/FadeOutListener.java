package app.animation;

import android.animation.TimeInterpolator;

/**
 * Timing that starts fast and fades out slowly towards the end value, as used when a badge grows
 * to its full size.
 */
public final class FadeOutListener implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return 1.0f - (1.0f - input) * (1.0f - input);
    }
}

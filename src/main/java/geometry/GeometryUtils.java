package geometry;

/**
 * Small geometry helpers for custom drawing and animations.
 */
public final class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * The point a fraction of the way from 'from' to 'to', counted from 'base' (callers pass
     * base = from): fraction 0 gives base, 1 gives base + (to - from).
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return base + (to - from) * fraction;
    }
}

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

    /**
     * The squared distance of two points, from the first coordinate pair's difference (dy) and
     * the already squared difference of the second (dxSquared).
     */
    public static float squaredDistance(float y1, float y2, float dy, float dxSquared) {
        return dy * dy + dxSquared;
    }
}

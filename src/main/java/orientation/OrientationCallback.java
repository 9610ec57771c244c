package orientation;

/**
 * The view side of the 360 renderer: asked to draw again and to tell its listener about a frame.
 */
public interface OrientationCallback {

    void renderNow();

    void notifyListener();
}

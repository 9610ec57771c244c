/*
 * Declares three parameterless callbacks: hide, refresh and show.
 */
package app.screen.callbacks;

public interface AnimationCallbacks {
    void onHide();

    void onRefresh();

    void onShow();
}

package listeners;

/**
 * Told the stages of a view animation run by ViewAnimations.
 */
public interface AnimationCallbacks {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}

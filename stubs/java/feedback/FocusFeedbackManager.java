// Stand-in for the mySPIN SDK's focus feedback manager (head-unit focus/back feedback). There is no
// head unit here: back presses and reset change nothing.
package feedback;

public final class FocusFeedbackManager {

    private static final FocusFeedbackManager INSTANCE = new FocusFeedbackManager();

    private FocusFeedbackManager() {
    }

    public static FocusFeedbackManager getInstance() {
        return INSTANCE;
    }

    public void onBackPressed() {
    }

    public void reset() {
    }
}

// Stand-in for the mySPIN SDK's focus feedback manager (head-unit focus/back feedback). There is no
// head unit here: it counts back presses so a run can see them, and reset clears that state.
package feedback;

public final class FocusFeedbackManager {

    private static final FocusFeedbackManager INSTANCE = new FocusFeedbackManager();

    private int backPresses;

    private FocusFeedbackManager() {
    }

    public static FocusFeedbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onBackPressed() {
        backPresses++;
    }

    public synchronized int getBackPresses() {
        return backPresses;
    }

    public synchronized void reset() {
        backPresses = 0;
    }
}

package loyalty.view;

import ui.support.DebouncedClickListener;

/**
 * Forwards clicks on the login button to the owning view.
 */
final class LoginClickAction extends DebouncedClickListener {

    /**
     * Kept so the debounced click can reach the owning fragment's login handler.
     */
    final LoyaltySignedOutView owner;

    LoginClickAction(LoyaltySignedOutView owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick() {
        // Called only once the debounce lets the click through, so quick repeat taps cannot start
        // login twice.
        owner.onLoginClicked();
    }
}

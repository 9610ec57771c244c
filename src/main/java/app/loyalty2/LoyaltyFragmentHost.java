package app.loyalty2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.LoyaltySignedInFragment;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.LoyaltySignedOutFragment;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import app.loyalty4.SolLoyaltyService;

/**
 * Puts the loyalty card page into a screen's content container: the member's card when the member
 * is signed in to loyalty, the sign-in and sign-up page otherwise.
 */
public final class LoyaltyFragmentHost {

    private final BaseActionBarActivity activity;

    public LoyaltyFragmentHost(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the page for the current sign-in state. The page already shown is kept when the state
     * has not changed, and nothing is done once the activity's state is saved.
     */
    public void showLoyaltyFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        boolean signedIn = SolLoyaltyService.isLoyaltyActive();
        Fragment current = manager.findFragmentById(R.id.content);
        Class<? extends Fragment> wanted = signedIn ? LoyaltySignedInFragment.class : LoyaltySignedOutFragment.class;
        if (current != null && current.getClass() == wanted) {
            return;
        }
        Fragment page = signedIn ? new LoyaltySignedInFragment() : new LoyaltySignedOutFragment();
        manager.beginTransaction().replace(R.id.content, page).commit();
    }
}

/*
 * Feeds a ViewPager with one detail fragment per loaded challenge and adds a trailing loading page
 * while paging is on and fewer challenges are loaded than challengeCount. It keeps the caller's
 * challenge list by reference, and addChallenges appends to that same list. getItem picks the
 * fragment class from the challenge status and wires in the listeners held at that moment, so the
 * setters must run before pages are built. getItemPosition makes only the loading page rebuild
 * after a notify, so new challenges take its slot. setPrimaryItem calls onVisible when the shown
 * page changes.
 */
package app.soldania.challenges;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ActiveChallengeDetailFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengeAvailableDetailFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengeDetailBaseFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengeDetailLoadingFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengeEndedDetailFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesDetailActivity;

import java.util.List;

/**
 * Detail pages of the challenges shown in ChallengesDetailActivity: one page per loaded challenge,
 * chosen by its status, plus a loading page at the end while more challenges can be fetched.
 */
public class ChallengeDetailPagerAdapter extends FragmentStatePagerAdapter {

    private final ChallengesDetailActivity activity;
    private final List<SoldaniaChallenge> challenges;
    private final ChallengeAvailableDetailFragment.Listener availableListener;
    /**
     * Total number of challenges, used for the loading page and for flagging the last page; it can
     * exceed the loaded count.
     */
    private int challengeCount;
    private boolean endPageShown = false;
    private boolean pagingEnabled = true;
    private ChallengeDetailBaseFragment.ChallengeScrollHost statusListener;
    private ChallengeDetailBaseFragment.ChallengeNavigator actionListener;
    private Fragment currentPrimary;

    public ChallengeDetailPagerAdapter(ChallengesDetailActivity activity, FragmentManager fm, List<SoldaniaChallenge> challenges, int challengeCount, ChallengeAvailableDetailFragment.Listener availableListener) {
        super(fm);
        this.activity = activity;
        this.challenges = challenges;
        this.challengeCount = challengeCount;
        this.availableListener = availableListener;
    }

    public void setStatusListener(ChallengeDetailBaseFragment.ChallengeScrollHost statusListener) {
        this.statusListener = statusListener;
    }

    public void setActionListener(ChallengeDetailBaseFragment.ChallengeNavigator actionListener) {
        this.actionListener = actionListener;
    }

    public void setEndPageShown(boolean endPageShown) {
        this.endPageShown = endPageShown;
    }

    /**
     * Does not notify the pager, so the new count affects the page count only at the next
     * notifyDataSetChanged.
     */
    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
        notifyDataSetChanged();
    }

    /**
     * Also grows the list the caller passed in; the notify recounts pages and, via
     * getItemPosition, replaces the loading page.
     */
    public void addChallenges(List<SoldaniaChallenge> more) {
        challenges.addAll(more);
        endPageShown = false;
        notifyDataSetChanged();
    }

    private boolean hasMore() {
        // With 10 of 25 loaded this is true and getCount gives 11; at 25 of 25, or with paging
        // off, no loading page is added.
        return pagingEnabled && challenges.size() < challengeCount;
    }

    @Override
    public int getCount() {
        // The extra last page is the loading page that asks for the next batch.
        return challenges.size() + (hasMore() ? 1 : 0);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the trailing loading page has a position past the loaded challenges.
        if (position >= challenges.size()) {
            return new ChallengeDetailLoadingFragment();
        }
        SoldaniaChallenge challenge = challenges.get(position);
        boolean isFirst = position == 0;
        // Compared with the total rather than the loaded size, so with a total of 25 only position
        // 24 is flagged last, and only once it is loaded.
        boolean isLast = position == challengeCount - 1;
        ChallengeDetailBaseFragment fragment;
        switch (challenge.getStatus()) {
            case ACTIVE: {
                ActiveChallengeDetailFragment active = ActiveChallengeDetailFragment.newInstance(challenge, isFirst, isLast);
                // Active challenge fragments are also registered with the activity through
                // addCallback.
                activity.addCallback(active);
                fragment = active;
                break;
            }
            case AVAILABLE: {
                ChallengeAvailableDetailFragment available = ChallengeAvailableDetailFragment.newInstance(challenge, isFirst, isLast);
                available.setListener(availableListener);
                fragment = available;
                break;
            }
            // Any status other than ACTIVE or AVAILABLE gets the ended-challenge page.
            default:
                fragment = ChallengeEndedDetailFragment.newInstance(challenge, isFirst, isLast);
                break;
        }
        // Listeners are copied at creation; calling the setters later does not reach fragments the
        // pager already made.
        fragment.setScrollHost(statusListener);
        fragment.setNavigator(actionListener);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // The loading page is rebuilt once more challenges arrive; challenge pages stay.
        if (object instanceof ChallengeDetailLoadingFragment) {
            // POSITION_NONE makes the pager drop this page and ask getItem again for its position,
            // which now holds a challenge.
            return PagerAdapter.POSITION_NONE;
        }
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this often for the same page; the check keeps onVisible to one call per
        // page change. A page not yet added is skipped, and since it is already stored as current,
        // onVisible for it waits until another page becomes primary first.
        if (object != currentPrimary) {
            currentPrimary = (Fragment) object;
            if (object instanceof ChallengeDetailBaseFragment && ((Fragment) object).isAdded()) {
                ((ChallengeDetailBaseFragment) object).onVisible();
            }
        }
    }
}

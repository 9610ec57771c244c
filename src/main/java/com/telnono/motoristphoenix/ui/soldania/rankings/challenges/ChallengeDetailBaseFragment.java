/*
 * Provides the shared logic for one challenge's detail screen and leaves the layout, prizes, share
 * view and image storage to subclasses through abstract hooks. The challenge passed in the
 * arguments fills the header when the view is created. A repository fetch, run on every resume and
 * on first visibility, replaces it with fresh data, binds it and switches between the loading,
 * error and content views. Binding starts the header and sponsor image loads, whose callbacks
 * report back through shareWhenReady, a pending-image counter and two failure flags. A share tap
 * does one of three things: it shares at once, shows an error dialog once every load has finished
 * or failed, or waits in a loading state until the callbacks complete it. Scrolling drives a
 * collapsing header animation and is passed on to the hosting activity.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.RefreshCallback;
import app.pritavel.PritaVelRenderer;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengePrizesPager;
import com.telnono.motoristphoenix.ui.soldania.customviews.PritaVelView;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.ObservableScrollView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import soldania.dialogs.LeaveChallengeDialog;
import error.ServiceError;
import app.ui.fragment.BaseFragment;
import app.ui.util.NetworkMonitor;
import app.challenges.share.ChallengeUtils;
import soldania.SoldaniaChallengeRepository;
import util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChallengeDetailBaseFragment extends BaseFragment {

    /**
     * Receives every header translation from the scroll listener, which casts it to
     * ChallengesDetailActivity.HeaderScrollHost, so any host set here must implement that type.
     */
    private ChallengeScrollHost scrollHost;
    /**
     * Used after each successful load to keep the list cache in step. It is cast to
     * ChallengeListCallback, so a navigator must also implement that type; a null navigator skips
     * the step.
     */
    private ChallengeNavigator navigator;

    /**
     * Set by the image callbacks when a sponsor or header load fails; the share logic then treats
     * that part as settled instead of waiting for it.
     */
    protected boolean sponsorImageFailed = false;
    protected boolean headerImageFailed = false;
    /**
     * Read from the arguments; when set, the first and last challenges hide the arrow on the left
     * and right side respectively.
     */
    private boolean isFirst;
    private boolean isLast;

    private RelativeLayout headerLayout;
    private PhoenixImageView headerImage;
    private View leftArrow, rightArrow;
    private LinearLayout textsContainer;
    private MGTextView nameText, subtitleText;
    private ObservableScrollView scrollView;
    private ViewGroup actionButtonContainer;
    private View loadingView, errorView;
    private TextView errorTitle;

    /**
     * Null until a fetch succeeds. It tells onVisible whether a load is still needed, and tells
     * the failure path whether content can stay on screen.
     */
    private SoldaniaChallenge currentChallenge;
    /**
     * The subclass extra view now in the action container, kept so that the next load can remove
     * it.
     */
    private View shownExtraView;

    /**
     * Collapses the header as the content scrolls. Every effect is scaled by progress, which runs
     * from 0 to 1 over the first maxScroll pixels (header height minus the texts' height).
     * Example: a header of 600 and texts of 200 give maxScroll 400. At y = 200, progress is 0.5:
     * the name scales to 0.9, the image, subtitle and arrows fade to alpha 0.5, the header moves
     * up 200, and the texts and arrows move down 100. At y = 500 the scroll is clamped to 400, so
     * everything stays in its final state.
     */
    private final ObservableScrollView.ScrollViewListener scrollListener = new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
            float scroll = y;
            final float maxScroll = headerLayout.getHeight() - textsContainer.getHeight();
            if (scroll > maxScroll) {
                scroll = maxScroll;
            }
            final float progress = scroll / maxScroll;
            final float scale = 1.0F - 0.2F * progress;
            final float translation = -scroll;
            headerLayout.setTranslationY(translation);
            final float halfScroll = scroll / 2.0F;
            textsContainer.setTranslationY(halfScroll);
            leftArrow.setTranslationY(halfScroll);
            rightArrow.setTranslationY(halfScroll);
            // Moves the shrinking name down by a quarter of the texts' height, less half the
            // height lost to scaling, in step with progress; the quarter uses integer division.
            // With texts of 200, a name of 60 and scale 0.9 at progress 0.5, the result is (50 -
            // 3) * 0.5 = 23.5.
            nameText.setTranslationY((textsContainer.getHeight() / 4
                    - (nameText.getHeight() - nameText.getHeight() * scale) / 2.0F) * progress);
            headerImage.setTranslationY(scroll * 0.8F);
            nameText.setScaleX(scale);
            nameText.setScaleY(scale);
            final float alpha = 1.0F - progress;
            headerImage.setAlpha(alpha);
            subtitleText.setAlpha(alpha);
            leftArrow.setAlpha(alpha);
            rightArrow.setAlpha(alpha);
            // the activity moves its header pager along and only allows swiping when not scrolled
            ((ChallengesDetailActivity.HeaderScrollHost) scrollHost).onHeaderScrolled(translation);
        }

        @Override
        public void onEndScroll() {
        }
    };

    /**
     * True once the pending-image counter has reached 0 or below; bindChallenge sets the counter
     * to the sponsor count and each successful sponsor load decrements it.
     */
    final protected boolean allImagesLoaded() {
        return this.getPendingImageCount().get() < 1;
    }

    /**
     * Share callback abstract method used in order to share the challenge.
     *
     * @return the implementation callback
     */
    @NonNull
    protected abstract ChallengeUtils.ChallengeListener getShareCallback();

    /**
     * Get the Challenge that needs to be shared.
     * @return the SoldaniaChallenge the challenge to share.
     */
    protected abstract SoldaniaChallenge getChallenge();

    /**
     * Get the prizes pager of the implementation.
     * @return The loaded prize pager.
     */
    protected abstract ChallengePrizesPager getPrizesPager();

    /**
     * Get the map with all the sponsors images.
     * @return the Sponsors images map to share.
     */
    protected abstract TreeMap getSponsorImages();

    /**
     * Get the share view of the implementation.
     * @return the share view.
     */
    @NonNull
    protected abstract PritaVelView getShareView();

    /**
     * The XML id of the inflated layout.
     *
     * @return the layout resource
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * The custom callback pending image count AtomicInteger
     * @return the pending image count.
     */
    @NonNull
    protected abstract AtomicInteger getPendingImageCount();

    /**
     * Called on each onCreateView after the base views are bound, so subclasses can find their own
     * views before any challenge is bound.
     */
    protected abstract void onContentInflated(View contentView);

    protected final void hideActionButton() {
        actionButtonContainer.setVisibility(View.GONE);
    }

    /**
     * Called first inside bindChallenge with each loaded challenge, before the prizes, the share
     * view and the image loads are handled.
     */
    protected abstract void onChallengeBound(final SoldaniaChallenge challenge);

    /**
     * Called when share image has loaded.
     *
     * @param bmp the bitmap
     */
    protected abstract void onShareImageLoaded(final Bitmap bmp);

    protected abstract Bitmap getShareBitmap();

    /**
     * Sharing is possible once a share bitmap exists, or when the challenge has no sharing image
     * URL, so that no bitmap is expected.
     */
    protected final boolean canShare() {
        return (getShareBitmap() != null || StringUtils.isEmpty(getChallenge().getSharingImageUrl()));
    }

    /**
     * Runs on clicks of the action button container; the default does nothing.
     */
    protected void onActionClick() {

    }

    public final void setNavigator(final ChallengeNavigator navigator) {
        this.navigator = navigator;
    }

    public final void setScrollHost(final ChallengeScrollHost scrollHost) {
        this.scrollHost = scrollHost;
    }

    /**
     * Static entry point for a loaded challenge; it does nothing when the fragment has no activity
     * or the challenge is null. currentChallenge is set before updateHeader so that the header
     * shows the new data rather than the argument challenge.
     */
    static void showLoadedChallenge(final ChallengeDetailBaseFragment fragment, final SoldaniaChallenge challenge) {
        if (fragment.getActivity() != null && challenge != null) {
            fragment.currentChallenge = challenge;
            fragment.updateHeader();
            fragment.bindChallenge(challenge);

            // synchronize and respect the pager
            if (fragment.navigator != null) {
                ((ChallengeListCallback) fragment.navigator).synchronizeListCache(challenge);
            }

            // Any earlier extra view is removed first, so a reload does not add another view to the
            // container.
            if (fragment.shownExtraView != null) {
                fragment.actionButtonContainer.removeView(fragment.shownExtraView);
                fragment.shownExtraView = null;
            }
            // A subclass returns null to hide the container; any non-null view is added and
            // remembered so the next load can remove it.
            final View extraView = fragment.inflateExtraView(LayoutInflater.from(fragment.getActivity()), fragment.actionButtonContainer);

            if (extraView != null) {
                fragment.actionButtonContainer.setVisibility(View.VISIBLE);
                fragment.actionButtonContainer.addView(extraView);
                fragment.shownExtraView = extraView;
            } else {
                fragment.actionButtonContainer.setVisibility(View.GONE);
            }
        }
    }

    protected View inflateExtraView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Shows the scroll content and hides both the loading and error views. It is called after a
     * successful load, and after a failed reload when content is already on screen.
     */
    static void showContent(final ChallengeDetailBaseFragment fragment) {
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.GONE);
    }

    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onActionClick();
        }
    };

    /**
     * Shows only the loading view and fetches the challenge by the id taken from the arguments. If
     * the fetch fails, earlier content stays visible when a challenge was already shown; the error
     * view appears only when nothing has loaded yet.
     */
    private void loadChallenge() {
        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        SoldaniaChallengeRepository.getChallenge(challenge.getId(), new RefreshCallback<SoldaniaChallenge>() {
            @Override
            public void onRefresh(SoldaniaChallenge data) {
                showLoadedChallenge(ChallengeDetailBaseFragment.this, data);
                showContent(ChallengeDetailBaseFragment.this);
            }

            @Override
            public void onFailure(ServiceError error) {
                super.onFailure(error);
                if (currentChallenge != null) {
                    showContent(ChallengeDetailBaseFragment.this);
                } else {
                    ChallengeDetailBaseFragment.this.showError(error);
                }
            }
        });
    }

    /**
     * Stores the challenge and its position flags under the keys that onCreate reads back; a
     * fragment built without these arguments throws in onCreate.
     */
    protected static void putChallengeArguments(final ChallengeDetailBaseFragment frag, final SoldaniaChallenge challenge, boolean isFirst, boolean isLast) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ChallengeArg", challenge);
        bundle.putBoolean("isFirstChallengeArg", isFirst);
        bundle.putBoolean("isLastChallengeArg", isLast);
        frag.setArguments(bundle);
    }

    /**
     * Falls back to the argument challenge until a fetch has succeeded, so the header can be
     * filled during onCreateView before any load returns. The arrows are only ever hidden here,
     * never made visible again.
     */
    private void updateHeader() {
        SoldaniaChallenge challenge = (currentChallenge != null) ? currentChallenge : this.challenge;

        nameText.setText(challenge.getName());
        subtitleText.setText(challenge.getSubtitle());

        // The same placeholder is used while loading and on error, so a missing image shows the
        // same picture as one still loading.
        headerImage.setImageUrl(challenge.getImageUrl(), new PhoenixImageView.Params()
                .loadingAnimation(false)
                .defaultResId(R.drawable.soldania_challenge_placeholder_image)
                .errorResId(R.drawable.soldania_challenge_placeholder_image));

        if (isFirst) {
            leftArrow.setVisibility(View.INVISIBLE);
        }
        if (isLast) {
            rightArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True when the user has joined and the current time is still before the challenge's end date.
     */
    public final boolean isJoinedAndOpen() {
        return getChallenge().hasUserJoined() && new Date().before(getChallenge().getEndDate());
    }

    /**
     * Loads only when nothing has loaded yet, whereas onResume reloads every time.
     */
    @Override
    final public void onVisible() {
        if (currentChallenge == null) {
            loadChallenge();
        }
    }

    /**
     * Challenge from the arguments; it supplies the id for every fetch and fills the header until
     * a fetch succeeds.
     */
    private SoldaniaChallenge challenge;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null)
            throw new IllegalArgumentException("Missing ChallengeDetailFragment arguments");

        challenge = (SoldaniaChallenge) args.getSerializable("ChallengeArg");
        isFirst = args.getBoolean("isFirstChallengeArg");
        isLast = args.getBoolean("isLastChallengeArg");
    }

    @Nullable
    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_challenge_detail, container, false);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.challenge_detail_header);
        headerImage = (PhoenixImageView) rootView.findViewById(R.id.challenge_header_background_image);
        leftArrow = rootView.findViewById(R.id.challenge_header_left_arrow);
        rightArrow = rootView.findViewById(R.id.challenge_header_right_arrow);
        textsContainer = (LinearLayout) rootView.findViewById(R.id.challenge_detail_texts_container);
        nameText = (MGTextView) rootView.findViewById(R.id.challenge_header_name);
        subtitleText = (MGTextView) rootView.findViewById(R.id.challenge_header_subtitle);

        scrollView = (ObservableScrollView) rootView.findViewById(R.id.challenge_detail_scroll);
        actionButtonContainer = (ViewGroup) rootView.findViewById(R.id.challenge_action_button_container);
        // Clicks anywhere on the container go to onActionClick.
        actionButtonContainer.setOnClickListener(actionClickListener);

        loadingView = rootView.findViewById(R.id.challenge_detail_loading);
        errorView = rootView.findViewById(R.id.challenge_detail_error);
        errorTitle = (TextView) errorView.findViewById(R.id.info_title);
        ((TextView) errorView.findViewById(R.id.info_subtitle)).setText(T.driveChallenge.notLoadChallenge);

        // Fills the header from the best available challenge before any fetch, so the header is
        // not empty while loading.
        updateHeader();

        scrollView.setScrollViewListener(scrollListener);

        final ViewGroup detailContainer = (ViewGroup) rootView.findViewById(R.id.challenge_detail_container);
        // attachToRoot is true, so the returned view is detailContainer, not the root of the subclass
        // layout.
        final View contentView = inflater.inflate(getLayoutResId(), detailContainer, true);
        onContentInflated(contentView);

        return rootView;

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the challenge even when
        // one is already shown.
        loadChallenge();
    }

    /**
     * Hides the content and loading views and shows the error view. Its title is a retry message
     * when the network is connected, or a no-internet alert otherwise.
     */
    protected void showError(final ServiceError error) {
        scrollView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        final String errorText = NetworkMonitor.isConnected() ? T.driveChallenge.tryAgainLoadChallenge : T.generalAlerts.alertNoInternet;
        errorTitle.setText(errorText);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on each successful load. Prizes are read from getChallenge(), the subclass's challenge,
     * while the share view and the image loads use the challenge passed in.
     */
    protected void bindChallenge(final SoldaniaChallenge challenge) {
        onChallengeBound(challenge);
        final List<SoldaniaChallenge.Prize> prizes = getChallenge().getPrizes();
        if (!prizes.isEmpty()) {
            getPrizesPager().setPrizes(prizes);
            getPrizesPager().setVisibility(View.VISIBLE);
        } else {
            getPrizesPager().setVisibility(View.GONE);
        }
        getShareView().setChallenge(challenge);
        getShareView().refresh();

        if (!StringUtils.isEmpty(challenge.getImageUrl())) {
            ImageUtils.loadImageWithCallback(challenge.getImageUrl(), new ShareImageCallback(this));
        }

        // The counter is set to the sponsor count before any sponsor load starts, so each success
        // counts down from the full total. Example: 3 sponsors start the counter at 3, and it
        // reaches 0 after the third success. With no sponsors it is 0, so allImagesLoaded is true
        // at once.
        this.getPendingImageCount().set(challenge.getSponsors().size());
        if (!challenge.getSponsors().isEmpty()) {
            final List<SoldaniaChallenge.Sponsor> sponsors = challenge.getSponsors();
            for (int i = 0; i < sponsors.size(); i++) {
                final String imageUrl = sponsors.get(i).getImageUrl();
                // Each callback keeps its sponsor's list position, which becomes that bitmap's key
                // in the sponsor image map.
                ImageUtils.loadImageWithCallback(imageUrl, new SponsorImageCallback(this, i));
            }
        }

        // After layout, reapplies the header transforms when the scroll position is not zero, so
        // that a rebind with the content already scrolled does not leave the header in its
        // unscrolled state.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (ChallengeDetailBaseFragment.this.scrollView.getScrollY() != 0)
                    ChallengeDetailBaseFragment.this.scrollListener.onScrollChanged(scrollView, 0,
                            scrollView.getScrollY(), 0, 0);
            }
        });
    }

    /**
     * Disables the share view for one second to absorb repeated taps, then picks one of three
     * outcomes. It shares now when the bitmap and every sponsor image are ready. It shows an error
     * dialog when everything has settled but a header or sponsor load failed. Otherwise it enters
     * the loading state, and shareWhenReady shares when the last image arrives. Example: with the
     * header ready, 1 of 3 sponsors pending and no failures, it shows loading, and the next
     * sponsor success then shares.
     */
    protected final void onShareClicked() {
        this.getShareView().setEnabled(false);

        if (canShare() && allImagesLoaded()) {
            shareChallenge();
        } else if ((headerImageFailed || canShare()) && (sponsorImageFailed || this.allImagesLoaded())) {
            if (isActivityRunning()) {
                final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                builder.setTitle(T.generalAlerts.titleAlertUnknownError);
                builder.setMessage(T.generalAlerts.textAlertUnknownError);
                builder.setPositiveButton(T.generalAlerts.buttonDismiss);
                builder.create();
                builder.show();
            }
        } else {
            this.getShareView().setLoading(true);
        }

        this.getShareView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChallengeDetailBaseFragment.this.getShareView().setEnabled(true);
            }
        }, 1000);
    }

    public final void onShared() {
        getChallenge().setShared(true);
        getShareView().refresh();
    }

    /**
     * Sends an analytics event for available, active or ended challenges, and none for any other
     * status. It then renders the share image from the challenge, the share bitmap and the sponsor
     * bitmaps (an empty map when the subclass returns null), and hands that image to
     * ChallengeUtils with the subclass share callback.
     */
    protected final void shareChallenge() {
        final SoldaniaChallenge.Status status = getChallenge().getStatus();
        if (status.equals(SoldaniaChallenge.Status.AVAILABLE) || status.equals(SoldaniaChallenge.Status.ACTIVE)) {
            GAEvent.SoldaniaChallengeViewShare.send(getChallenge().getId());
        } else if (status.equals(SoldaniaChallenge.Status.ENDED)) {
            GAEvent.SoldaniaChallengeViewShareEnded.send(getChallenge().getId());
        }

        final Bitmap shareBitmap = PritaVelRenderer.renderShareImage(getActivity(), getChallenge(),
                getShareBitmap(),
                getSponsorImages() != null ? getSponsorImages() : new TreeMap());

        ChallengeUtils.shareChallenge(getActivity(), getChallenge().getId(),
                getChallenge().hasUserJoined(),
                shareBitmap,
                getShareCallback());
    }

    /**
     * Called from each image callback. It shares only if the user tapped share while loading, and
     * clears the loading state once every image has arrived or a load has failed.
     */
    protected final void shareWhenReady() {
        if (getShareView().isLoading() && canShare() && allImagesLoaded()) {
            shareChallenge();
        }
        // Clears the loading state once every part has either loaded or failed, whether or not a
        // share was waiting.
        if ((headerImageFailed || canShare()) && (sponsorImageFailed || allImagesLoaded())) {
            getShareView().setLoading(false);
        }
    }

    /**
     * Passes only the challenge id to the dialog; confirming clears the challenge reminder and
     * closes the hosting activity.
     */
    public final void showLeaveDialog() {
        final long challengeId = getChallenge().getId();
        final LeaveChallengeDialog dialog = new LeaveChallengeDialog();
        final Bundle args = new Bundle();
        args.putLong("ChallengeIdArg", challengeId);
        dialog.setArguments(args);
        dialog.setListener(new LeaveChallengeDialog.Listener() {
            @Override
            public void onConfirm() {
                SoldaniaChallengeRepository.clearChallengeReminder(ChallengeDetailBaseFragment.this.getChallenge(), null);
                getActivity().finish();
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Neither host interface declares methods; the fragment casts each one to a richer type where
     * it uses it.
     */
    public interface ChallengeNavigator {}
    public interface ChallengeScrollHost {}
}

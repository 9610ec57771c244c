/*
 * Shows the loyalty overview: a fuel-reward tracker, a rewards carousel, an offers carousel, a
 * list of partner rewards, the last transaction and a help footer. onCreate builds
 * LionOverviewPresenter, and onCreateView binds the views, sets fixed texts and click listeners,
 * and gives each list an empty adapter that is filled later. onResume registers the presenter and
 * onPause removes it from LionOfferActivationManager's observers, while the connectivity callbacks
 * forward to the presenter. The presenter pushes results back through the public show and refresh
 * methods, most of which do nothing unless isActivityRunning is true, so a result arriving while
 * the activity is not running leaves the views as they were.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.BaseFragment;

import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTrackerViewContent;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselView;
import com.telnono.motoristphoenix.ui.customviews.LottieView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardMedalView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardVisitBoostView;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGCheckedTextView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import formatting.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import lion.LionOverviewPresenter;

public class LionOverviewFragment extends BaseFragment implements View.OnClickListener {
    private LionOverviewPresenter presenter;

    private TextView visitsRemainingText;
    private TextView visitsRemainingLabel;
    private TextView lastTransactionSubtitle;
    private TextView fuelRewardSubtitle;

    private View contentView;
    private View loadingView;
    private View connectivityErrorView;
    private LottieView connectionErrorAnimation;
    private View noInternetContainer;
    /**
     * Starts with an empty list; showRewardsAndOffers replaces the items through setItems.
     */
    private LionRewardCarousel rewardsAdapter;

    private View noRewardsView;
    private LionOfferCarousel offersAdapter;

    private CarouselView offersCarousel;
    private CarouselView rewardsCarousel;

    private View transactionsContainer;
    private RecyclerView partnerRewardsList;
    private PartnerAdapter partnerAdapter;
    /**
     * Holds the tracker state shown in the medal and visit-boost views; its title and subtitle
     * getters are read only after setTrackerData or showVisitBoostMedal has updated it.
     */
    private LionTrackerViewContent trackerViewContent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because the carousel adapter and the listeners
        // built there already take this presenter.
        presenter = new LionOverviewPresenter(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_loyalty_lion_overview, container, false);
        noInternetContainer = view.findViewById(R.id.layout_no_internet_container);
        connectivityErrorView = view.findViewById(R.id.connectivity_error);
        connectionErrorAnimation = (LottieView) view.findViewById(R.id.connection_error_animation);
        // Set to loop without end; it is started only when showConnectionError makes the error
        // view visible.
        connectionErrorAnimation.setAnimationType(LottieView.LottieAnimationType.INFINITE_LOOP);
        contentView = view.findViewById(R.id.lion_overview_content);
        loadingView = view.findViewById(R.id.lion_overview_loading);
        final View fuelRewardInfoView = (RelativeLayout) view.findViewById(R.id.lion_fuel_reward_info_view);
        LionConditionalRewardMedalView tvMedal = (LionConditionalRewardMedalView) view.findViewById(R.id.reward_tracker_medal);
        LionConditionalRewardVisitBoostView visitBoostView = (LionConditionalRewardVisitBoostView) view.findViewById(R.id.reward_tracker_visit_boost);
        visitsRemainingText = (TextView) view.findViewById(R.id.reward_visits_remaining);
        visitsRemainingLabel = (TextView) view.findViewById(R.id.reward_visits_remaining_label);
        // Binds the medal and visit-boost views to the tracker, marked as the overview screen.
        trackerViewContent = new LionTrackerViewContent(tvMedal, visitBoostView, LionTrackerViewContent.Screen.LION_OVERVIEW);
        final MGCheckedTextView scanCardButton = (MGCheckedTextView) view.findViewById(R.id.lion_scan_card_button);
        final TextView fuelRewardTitle = (MGTextView) view.findViewById(R.id.lion_fuel_reward_title);
        fuelRewardSubtitle = (TextView) view.findViewById(R.id.lion_fuel_reward_subtitle);
        partnerRewardsList = (RecyclerView) view.findViewById(R.id.partner_rewards);
        rewardsCarousel = (CarouselView) view.findViewById(R.id.lion_rewards);
        noRewardsView = view.findViewById(R.id.lion_no_rewards);
        offersCarousel = (CarouselView) view.findViewById(R.id.lion_offers);
        transactionsContainer = view.findViewById(R.id.lion_overview_transactions_container);
        final TextView lastTransactionTitle = (TextView) view.findViewById(R.id.layout_last_transaction_title);
        lastTransactionSubtitle = (TextView) view.findViewById(R.id.layout_last_transaction_subtitle);
        final View footerContainer = (RelativeLayout) view.findViewById(R.id.layout_footer_container);
        final TextView footerText = (TextView) view.findViewById(R.id.layout_footer_text);


        fuelRewardInfoView.setOnClickListener(this);
        visitsRemainingLabel.setText(T.loyaltyLionFuelRewardsInfo.visitsRemainingLabel);
        scanCardButton.setOnClickListener(this);
        scanCardButton.setText(T.loyaltyLionConditionalReward.scanCard);

        fuelRewardTitle.setText(T.loyaltyLionConditionalReward.fuelReward);

        final androidx.recyclerview.widget.DividerItemDecoration separator = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        separator.setDrawable(getResources().getDrawable(R.drawable.lion_list_separator));


        rewardsCarousel.setTitle(T.loyaltyLionOverview.rewardsTitle);


        // Unlike the offers carousel below, the rewards adapter receives the presenter.
        rewardsAdapter = new LionRewardCarousel(presenter, new ArrayList<LionOffer>(), new LionRewardCarousel.RewardCarouselSpacing());

        rewardsCarousel.setAdapter(rewardsAdapter, new CarouselView.CarouselListener() {
            // Kept per listener, so the swipe event is sent at most once for each carousel each
            // time the view is created.
            private boolean firstSwipe = true;
            @Override
            public void onSeeAll() {
                // The see-all action passes true here and false from the offers carousel.
                presenter.openRewards(true);
            }

            @Override
            public void onItemClick(Object object) {
                // Items are cast to LionOffer; any other item type would throw ClassCastException
                // here.
                LionOffer offer = (LionOffer) object;
                AdobeAnalyticsEvent.CarouselClick.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.CarouselType,
                        AdobeCustomContextValue.FuelRewards));
                GAEvent.GoPlusLandingGoPlusReward.send();
                // Reward taps go through onOfferClicked, while offer taps below go through
                // openOfferDetails.
                presenter.onOfferClicked(offer);
            }

            @Override
            public void onPageSelected(final int position) {
                // Only a move away from the first page counts: selecting pages 0, 2, then 1 sends
                // the event once, at page 2, and never again.
                if (firstSwipe && position > 0) {
                    firstSwipe = false;
                    AdobeAnalyticsEvent.CarouselSwipe.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.CarouselType,
                            AdobeCustomContextValue.FuelRewards));
                }
            }

            @Override
            public void onHeaderClick() {
            }
        });
        ((TextView) noRewardsView.findViewById(R.id.lion_no_rewards_title)).setText(T.loyaltyLionOverview.noRewardsTitle);
        ((TextView) noRewardsView.findViewById(R.id.lion_no_rewards_subtitle)).setText(T.loyaltyLionOverview.noRewardsText);

        offersCarousel.setTitle(T.loyaltyLionOverview.offersTitle);
        offersAdapter = new LionOfferCarousel(new ArrayList<LionOffer>(), new LionOfferCarousel.OfferCarouselSpacing());
        offersCarousel.setAdapter(offersAdapter, new CarouselView.CarouselListener() {
            private boolean firstSwipe = true;

            @Override
            public void onSeeAll() {
                presenter.openRewards(false);
            }

            @Override
            public void onItemClick(Object object) {
                final LionOffer offer = (LionOffer) object;
                AdobeAnalyticsEvent.CarouselClick.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.CarouselType,
                        AdobeCustomContextValue.MemberBenefits));
                GAEvent.GoPlusLandingGoPlusBenefits.send();
                presenter.openOfferDetails(offer);
            }

            @Override
            public void onPageSelected(final int position) {
                if (firstSwipe && position > 0) {
                    firstSwipe = false;
                    AdobeAnalyticsEvent.CarouselSwipe.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.CarouselType,
                            AdobeCustomContextValue.MemberBenefits));
                }
            }

            @Override
            public void onHeaderClick() {
            }
        });

        // The partner list gets its own listener object wrapping this fragment rather than the
        // fragment itself.
        partnerAdapter = new PartnerAdapter(new LionOverviewFragmentListener(this));
        partnerRewardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        partnerRewardsList.setAdapter(partnerAdapter);

        lastTransactionTitle.setText(T.loyaltyLionOverview.lastTransactionTitle);
        transactionsContainer.setOnClickListener(this);
        footerContainer.setOnClickListener(this);
        // The footer string is parsed as HTML, so any markup in it is rendered instead of shown as
        // text.
        footerText.setText(Html.fromHtml(T.loyaltyLionOverview.footerText));
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on every resume, because onPause takes the presenter out of the
        // activation observers each time.
        presenter.register();
    }

    @Override
    public void onPause() {
        // Removed before the superclass pause, so activation changes stop reaching the presenter
        // while the fragment is paused.
        LionOfferActivationManager.getInstance().removeObserver(presenter);
        super.onPause();
    }

    @Override
    public void onClick(final View view) {
        // Dispatches by view id among the four views that got this fragment as their click
        // listener in onCreateView.
        int id = view.getId();
        if (id == R.id.lion_scan_card_button) {
            presenter.openCardLoyalty();
        } else if (id == R.id.lion_fuel_reward_info_view) {
            presenter.openFuelRewardInfo();
        } else if (id == R.id.lion_overview_transactions_container) {
            presenter.openTransactionHistory();
        } else if (id == R.id.layout_footer_container) {
            presenter.openHelpCenter();
        }
    }

    public void showNoInternetHeader() {
        hideKeyboardFor(noInternetContainer);
    }

    public void updateNoInternetHeader() {
        NoInternetViews.hideNoInternet(noInternetContainer);
    }


    public void showConnectionError() {
        // The error texts are set each time the error is shown, and the content is hidden while it
        // is visible.
        connectivityErrorView.setVisibility(View.VISIBLE);
        ((TextView) connectivityErrorView.findViewById(R.id.connection_error_title)).setText(T.loyaltyLionOverview.connectionErrorTitle);
        ((TextView) connectivityErrorView.findViewById(R.id.connection_error_text)).setText(T.loyaltyLionOverview.connectionErrorText);
        contentView.setVisibility(View.GONE);
        connectionErrorAnimation.startAnimation();
    }

    /**
     * Besides swapping the error for the content, this also clears the loading view, so it serves
     * as the end of any load.
     */
    public void hideConnectionError() {
        if (isActivityRunning()) {
            contentView.setVisibility(View.VISIBLE);
            connectivityErrorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnected() {
        // A regained connection triggers a full reload through the presenter.
        presenter.loadData();
    }

    @Override
    public void onDisconnected() {
        presenter.handleConnectionLost();
    }

    public void showActivationError() {
        if (isActivityRunning()) {
            LionDialogUtils.showActivationError(getActivity());
        }
    }

    public void showDeactivationError() {
        if (isActivityRunning()) {
            LionDialogUtils.showDeactivationError(getActivity());
        }
    }

    public void showOfferExpiredDialog() {
        if (isActivityRunning()) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getActivity());
            dialogBuilder.setTitle(T.loyaltyLionConditionalReward.offerExpiredTitle);
            dialogBuilder.setMessage(T.loyaltyLionConditionalReward.offerExpiredSubtitle);
            dialogBuilder.setPositiveButton(T.generalAlerts.alertButtonOk);
            dialogBuilder.show();
        }
    }

    /**
     * Loading replaces both the content and the error view until hideConnectionError brings the
     * content back.
     */
    public void showLoading() {
        if (isActivityRunning()) {
            connectivityErrorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    public void showPartnerRewards(final List<DynamoPartner> dynamoPartnerRewards) {
        // A non-empty list replaces the adapter's partners and shows the list; an empty one only
        // hides it; a null list throws at size().
        if (dynamoPartnerRewards.size() > 0) {
            partnerAdapter.setPartners(dynamoPartnerRewards);
            partnerRewardsList.setVisibility(View.VISIBLE);
        } else {
            partnerRewardsList.setVisibility(View.GONE);
        }
    }

    public void showRewardsAndOffers(final LionRewardsAndOffers lionRewardsAndOffers) {
        if (isActivityRunning()) {
            // The tracker data must be set first, because the title, subtitle and fuel-reward
            // subtitle read just after come from it; a null value is shown as an empty string.
            trackerViewContent.setTrackerData(lionRewardsAndOffers);
            visitsRemainingText.setText(trackerViewContent.getTitle() != null ? trackerViewContent.getTitle() : "");
            visitsRemainingLabel.setText(trackerViewContent.getSubtitle() != null ? trackerViewContent.getSubtitle() : "");
            fuelRewardSubtitle.setText(trackerViewContent.getFuelRewardSubtitle() != null ? trackerViewContent.getFuelRewardSubtitle() : "");
            final List<LionOffer> rewards = lionRewardsAndOffers.getRewards();
            // No rewards shows the placeholder in place of the carousel, while no offers simply
            // hides the offers carousel with no placeholder.
            if (rewards.size() > 0) {
                rewardsAdapter.setItems(rewards);
                rewardsCarousel.setVisibility(View.VISIBLE);
                noRewardsView.setVisibility(View.GONE);
            } else {
                rewardsCarousel.setVisibility(View.GONE);
                noRewardsView.setVisibility(View.VISIBLE);
            }
            final List<LionOffer> offers = lionRewardsAndOffers.getOffers();
            if (offers.size() > 0) {
                offersAdapter.setItems(offers);
                offersCarousel.setVisibility(View.VISIBLE);
            } else {
                offersCarousel.setVisibility(View.GONE);
            }
        }
    }

    public void showPopUpReward(final LionRewardsAndOffers lionRewardsAndOffers) {
        // A popup is shown only if there is a popup reward and a conditional fuel reward, the
        // activity is running, and no fragment tagged "SurpriseRewardDialogTag" is present; if
        // such a fragment exists, nothing is shown.
        if (lionRewardsAndOffers.hasPopUpReward()) {
            LionOffer popUpReward = lionRewardsAndOffers.getPopUpReward(false);
            if (lionRewardsAndOffers.getConditionalFuelReward() != null && popUpReward != null) {
                ConditionalFuelReward conditionalFuelReward = lionRewardsAndOffers.getConditionalFuelReward();
                if (isActivityRunning() && getFragmentManager().findFragmentByTag("SurpriseRewardDialogTag") == null) {
                    if (popUpReward.isVisitBoostReward()) {
                        // Sets the flag that the no-popup branch below checks before it shows the
                        // visit-boost medal.
                        conditionalFuelReward.setShouldShowVisitBoostMedal(true);
                        LionDialogUtils.showVisitBoostPopup(getActivity(), popUpReward,
                                trackerViewContent.updateConditionalQualifyingVisits(conditionalFuelReward), presenter);
                    } else {
                        LionDialogUtils.showRewardPopup(getActivity(), popUpReward, presenter);
                    }

                }
            }
        } else {
            // Without a popup reward, the medal appears only when the conditional reward exists
            // and its flag is set, and it animates only when shouldAnimateVisitBoostMedal is also
            // true.
            ConditionalFuelReward conditionalFuelReward = lionRewardsAndOffers.getConditionalFuelReward();
            if (conditionalFuelReward != null && conditionalFuelReward.shouldShowVisitBoostMedal()) {
                if (conditionalFuelReward.shouldAnimateVisitBoostMedal()) {
                    trackerViewContent.animateFirstOpeningVisitBoostMedal();
                }
                trackerViewContent.showVisitBoostMedal(conditionalFuelReward);
                // The three texts are read from the tracker again after showVisitBoostMedal, with
                // null shown as an empty string.
                visitsRemainingText.setText(trackerViewContent.getTitle() != null ? trackerViewContent.getTitle() : "");
                visitsRemainingLabel.setText(trackerViewContent.getSubtitle() != null ? trackerViewContent.getSubtitle() : "");
                fuelRewardSubtitle.setText(trackerViewContent.getFuelRewardSubtitle() != null ? trackerViewContent.getFuelRewardSubtitle() : "");
            }
        }
    }

    public void showLastTransaction(final LionTransaction lastTransaction) {
        if (isActivityRunning()) {
            // The background is set whether or not a transaction exists.
            transactionsContainer.setBackgroundResource(R.drawable.lion_last_transaction_background);
            if (lastTransaction != null) {
                // The first amount is the total minus the discount: a total of 50 with a discount
                // of 5 formats 45 as the paid amount and 5 as the discount.
                String subtitle = AmountFormatter.formatAmount(lastTransaction.getTotalAmount() - lastTransaction.getTotalDiscountAmount());
                String discount = AmountFormatter.formatAmount(lastTransaction.getTotalDiscountAmount());

                String subtitleWithTokens = StringUtils.format(T.loyaltyLionOverview.lastTransactionSubtitle, subtitle,
                        discount);
                // The text after the '|' separator is highlighted in green
                int discountIndex = subtitleWithTokens.indexOf('|');
                // Without a '|' the text is shown unstyled; otherwise the green span runs from the
                // character after the '|' to the end, so for a string such as "Paid 45 |saved 5"
                // the '|' is at index 8 and characters 9 onward are colored, with the '|' itself
                // left in the text.
                if (discountIndex == -1 || discountIndex >= subtitleWithTokens.length()) {
                    lastTransactionSubtitle.setText(subtitleWithTokens);
                } else {
                    SpannableStringBuilder subtitleSpan = new SpannableStringBuilder(subtitleWithTokens);
                    subtitleSpan.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.smooth_green)),
                            discountIndex + 1, subtitleWithTokens.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    lastTransactionSubtitle.setText(subtitleSpan);
                }
            } else {
                // A null transaction shows the no-transactions subtitle instead of amounts.
                lastTransactionSubtitle.setText(T.loyaltyOverview.transactionsSubtitleNone);
            }
        }
    }

    public void refreshRewardsAdapter() {
        if (isActivityRunning()) {
            // The rewards adapter is a RecyclerView adapter, so notifyDataSetChanged redraws it
            // from its current items; the null check covers a call made before onCreateView has
            // built it.
            RecyclerView.Adapter adapter = rewardsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives other code in the package that holds the fragment access to its private presenter.
     */
    static LionOverviewPresenter getPresenter(final LionOverviewFragment fragment) {
        return fragment.presenter;
    }
}

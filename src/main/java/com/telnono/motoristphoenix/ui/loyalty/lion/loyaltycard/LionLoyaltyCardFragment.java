/*
 * Shows the digital loyalty card with its barcode above a scrolling list of activatable rewards,
 * and switches between loader, offers, empty and connection-error states on the presenter's
 * request. onCreateView binds every view, creates the presenter and lets it render. Rendering
 * schedules CardLayoutTask after layout; that task builds the rewards adapter and attaches the
 * scroll listener, which shrinks and moves the card views through the package-private getters.
 * onResume registers the presenter for offer updates and onPause unregisters it, so manager
 * callbacks only reach a resumed screen. Several view-state methods need the adapter to exist,
 * which happens only after that layout pass.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.customviews.LottieView;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.model.global.BarcodeFormat;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import loyalty.lion2.LionLoyaltyBusiness;
import app.misc.LoyaltyCards;

public class LionLoyaltyCardFragment extends BaseFragment {

    private View cardContainer;
    private View cardView;
    private View cardViewContent;
    private View cardIconContainer;
    private View barcodeContainer;
    private ImageView barcodeImage;
    private TextView cardCodeText;
    private View emptyCardView;

    private LionCardAdapter rewardsAdapter;
    private LionCardPresenter presenter;
    private View connectivityError;
    private LottieView connectionErrorAnimation;
    private RecyclerView rewardsList;
    private ViewGroup rowRewardActivation;
    private View noRewardsContainer;
    private TextView noRewardsTitle;
    private TextView noRewardsText;
    private TextView noCardTitle;
    private TextView noCardText;
    private View loaderContainer;
    private View redeemRewardsDivider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Every view is looked up before presenter.render runs, because render calls straight back
        // into showCard, showNoCardState, showNoRewards and setupRewardsList, all of which use
        // these fields.
        View view = inflater.inflate(R.layout.fragment_lion_loyalty_card, container, false);
        this.presenter = new LionCardPresenter(this);
        this.cardContainer = view.findViewById(R.id.card_container);
        this.cardView = view.findViewById(R.id.card_view);
        this.cardViewContent = view.findViewById(R.id.card_view_content);
        this.cardIconContainer = view.findViewById(R.id.card_icon_container);
        this.barcodeContainer = view.findViewById(R.id.card_barcode_container);
        this.barcodeImage = (ImageView)view.findViewById(R.id.card_barcode);
        this.cardCodeText = (TextView)view.findViewById(R.id.card_code);
        this.emptyCardView = view.findViewById(R.id.card_view_empty);
        this.connectivityError = view.findViewById(R.id.connectivity_error);
        this.connectionErrorAnimation = (LottieView)view.findViewById(R.id.connection_error_animation);
        this.connectionErrorAnimation.setAnimationType(LottieView.LottieAnimationType.INFINITE_LOOP);
        this.rowRewardActivation = (ViewGroup)view.findViewById(R.id.row_reward_activation);
        TextView tv = (TextView)view.findViewById(R.id.redeem_rewards_title);
        this.redeemRewardsDivider = view.findViewById(R.id.redeem_rewards_divider);
        this.rewardsList =  view.findViewById(R.id.rewards_list);
        this.noRewardsContainer = view.findViewById(R.id.no_rewards_container);
        this.noRewardsTitle = (TextView)view.findViewById(R.id.no_rewards_title);
        this.noRewardsText = (TextView)view.findViewById(R.id.no_rewards_text);
        this.noCardTitle = (TextView)view.findViewById(R.id.no_card_number_title);
        this.noCardText = (TextView)view.findViewById(R.id.no_card_number_text);
        this.loaderContainer = view.findViewById(R.id.loader_container);
        tv.setText(T.loyaltyLionDigitalCard.rewardsTitle);
        this.presenter.render();
        return view;
    }

    public final void showCard()
    {
        this.cardView.setVisibility(View.VISIBLE);
        this.cardViewContent.setVisibility(View.VISIBLE);
        // This is the card id the presenter just checked for null. It is shown as text and also
        // rendered as a CODE_128 barcode into barcodeImage.
        String barcode = LionLoyaltyBusiness.getInstance().getGoPlusCardId();
        this.cardCodeText.setText(barcode);
        LoyaltyCards.getInstance().renderBarcode(this.barcodeImage, barcode, BarcodeFormat.CODE_128);
    }

    public final void hideCard()
    {
        this.cardView.setVisibility(View.GONE);
        this.cardViewContent.setVisibility(View.GONE);
        // Hiding the card also hides the connectivity error; showConnectionError is what turns it
        // back on.
        this.connectivityError.setVisibility(View.GONE);
    }

    public final void showConnectionError()
    {
        this.connectivityError.setVisibility(View.VISIBLE);
        ((TextView)this.connectivityError.findViewById(R.id.connection_error_title)).setText(T.loyaltyLionOverview.connectionErrorTitle);
        ((TextView)this.connectivityError.findViewById(R.id.connection_error_text)).setText(T.loyaltyLionOverview.connectionErrorText);
        this.connectionErrorAnimation.startAnimation();
    }

    public final void showNoCardState()
    {
        this.noCardTitle.setText(T.loyaltyLionDigitalCard.noCardTitle);
        this.noCardText.setText(T.loyaltyLionDigitalCard.noCardText);
    }

    public final void setupRewardsList()
    {
        RecyclerDividerItemDecoration dividerItemDecoration = new RecyclerDividerItemDecoration(this.getActivity());
        dividerItemDecoration.setShowFirstDivider(false);
        this.rewardsList.addItemDecoration(dividerItemDecoration);
        // offsetPx is 100dp in pixels, for example 300 at density 3. CardLayoutTask subtracts it
        // and the top bar height from rowRewardY to get the scroll range: rowRewardY 900 with a
        // 168px bar gives maxScroll 900 - 168 - 300 = 432.
        int offsetPx = DimensionUtils.dpToPx(this.getActivity(), 100.0f);
        int topBarHeight = this.getResources().getDimensionPixelSize(R.dimen.default_top_bar_height);
        // The task reads measured sizes and Y positions, so it must run after layout. It is also
        // what creates rewardsAdapter and attaches CardScrollListener, so the adapter stays null
        // until then.
        ViewUtils.runAfterLayout(this.getActivity().findViewById(android.R.id.content), new CardLayoutTask(this, topBarHeight, offsetPx));
    }

    public final void showLoader()
    {
        this.rewardsList.setVisibility(View.GONE);
        this.noRewardsContainer.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the row's measured size and position, which CardLayoutTask
        // reads and CardScrollListener moves.
        this.rowRewardActivation.setVisibility(View.INVISIBLE);
        this.loaderContainer.setVisibility(View.VISIBLE);
    }

    public final void showOffers(List<LionOffer> offers)
    {
        // Load results can arrive after the activity has stopped running; in that case no view is
        // touched.
        if(!this.isActivityRunning()) {
            return;
        }
        this.noRewardsContainer.setVisibility(View.GONE);
        this.redeemRewardsDivider.setVisibility(View.VISIBLE);
        this.rowRewardActivation.setVisibility(View.VISIBLE);
        this.rewardsList.setVisibility(View.VISIBLE);
        this.loaderContainer.setVisibility(View.GONE);
        // This needs rewardsAdapter, which exists only after CardLayoutTask has run.
        this.rewardsAdapter.setOffers(offers);
        this.connectivityError.setVisibility(View.GONE);
    }

    public final void showNoRewards()
    {
        this.noRewardsTitle.setText(T.loyaltyLionDigitalCard.noRewardsTitle);
        this.noRewardsText.setText(T.loyaltyLionDigitalCard.noRewards);
    }

    public final void showEmptyRewards()
    {
        this.noRewardsContainer.setVisibility(View.VISIBLE);
        this.rowRewardActivation.setVisibility(View.INVISIBLE);
        this.rewardsList.setVisibility(View.GONE);
        this.loaderContainer.setVisibility(View.GONE);
        this.connectivityError.setVisibility(View.GONE);
    }

    @Override
    public final void onPause()
    {
        // Stops manager callbacks while the screen is paused; onResume re-adds the presenter
        // through presenter.register.
        LionOfferActivationManager.getInstance().removeObserver(this.presenter);
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        this.presenter.register();
    }

    public final void updateOffers(ArrayList offers)
    {
        // Offers that arrive before the layout task has created the adapter are dropped here.
        if(this.rewardsAdapter != null) {
            this.rewardsAdapter.updateOffers(offers);
        }
    }

    public final void updateOffer(LionOffer offer)
    {
        // Unlike updateOffers there is no null check, so this relies on the adapter already
        // existing.
        this.rewardsAdapter.updateOffer(offer);
    }

    /**
     * These package-private accessors serve CardLayoutTask and CardScrollListener, which measure
     * and move the card views. setRewardsAdapter is how the layout task hands over the adapter it
     * builds.
     */
    TextView getCardCodeText()
    {
        return this.cardCodeText;
    }

    View getCardContainer()
    {
        return this.cardContainer;
    }

    View getCardIconContainer()
    {
        return this.cardIconContainer;
    }

    View getCardView()
    {
        return this.cardView;
    }

    View getCardViewContent()
    {
        return this.cardViewContent;
    }

    View getEmptyCardView()
    {
        return this.emptyCardView;
    }

    LionCardPresenter getPresenter()
    {
        return this.presenter;
    }

    LionCardAdapter getRewardsAdapter()
    {
        return this.rewardsAdapter;
    }

    RecyclerView getRewardsList()
    {
        return this.rewardsList;
    }

    ViewGroup getRowRewardActivation()
    {
        return this.rowRewardActivation;
    }

    void setRewardsAdapter(LionCardAdapter rewardsAdapter)
    {
        this.rewardsAdapter = rewardsAdapter;
    }

    View getBarcodeContainer()
    {
        return this.barcodeContainer;
    }

    ImageView getBarcodeImage()
    {
        return this.barcodeImage;
    }
}

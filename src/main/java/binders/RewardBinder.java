package binders;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionActivationButtonView;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

/**
 * Fills one Lion reward row (row_lion_reward): the offer part as OfferBinder does, plus the
 * activation button, whose clicks go to the RewardActionHandler.
 */
public class RewardBinder extends OfferBinder implements View.OnClickListener {

    private final RewardActionHandler handler;
    private final LionActivationButtonView activationButton;
    private LionOffer offer;

    public RewardBinder(View view, RewardActionHandler handler) {
        super(view);
        this.handler = handler;
        this.activationButton = view.findViewById(R.id.row_reward_activation);
        this.activationButton.setOnClickListener(this);
    }

    @Override
    public void bind(LionOffer offer) {
        super.bind(offer);
        this.offer = offer;
        activationButton.setVisibility(View.VISIBLE);
        activationButton.bindOffer(offer);
    }

    @Override
    public void bindSeeAll(LionOffer offer, int itemCount) {
        super.bindSeeAll(offer, itemCount);
        this.offer = null;
        title.setText(T.loyaltyLionOverview.seeAllRewardsTitle);
        subtitle.setText(seeAllSubtitle(T.loyaltyLionOverview.seeAllRewardsSubTitle, itemCount));
        // The "see all" tile opens the list; it has no action of its own.
        activationButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (offer != null && handler != null) {
            handler.onOfferActionClicked(offer);
        }
    }
}

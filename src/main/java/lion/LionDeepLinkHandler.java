/*
 * Turns a pending deep link into navigation from the loyalty overview activity. For any non-null
 * link the overview fragment is hidden first, and the link type then selects the rewards list, a
 * single reward or the transaction history. A reward link with a parameter is resolved
 * asynchronously by LionOfferLookupCallback, which reaches the activity through the static
 * accessor.
 */
package lion;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.loyalty.lion.offerslist.LionRewardsAndOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionHistoryActivity;
import com.cynovia.common.model.urbanairship.DeepLinking;
import loyalty.lion2.LionLoyaltyBusiness;
import util.StringUtils;

/**
 * Helper that handles deep links for the Lion Loyalty overview.
 */
public final class LionDeepLinkHandler
{
    private LionOverviewActivity activity;

    public LionDeepLinkHandler(final LionOverviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the deep link action.
     *
     * @param deepLink deep link payload.
     */
    public final void handleDeepLink(final DeepLinking deepLink) {
        if (deepLink != null) {
            this.activity.hideOverviewFragment();
            switch (deepLink.getType()) {
                case GoPlusAllMB: {
                    this.activity.clearDeepLink();
                    final LionOverviewActivity activity = this.activity;
                    final Intent intent = new Intent(activity, LionRewardsAndOffersActivity.class);
                    intent.putExtra("fetchRewards", false);
                    activity.startActivity(intent);
                    break;
                }
                case GoPlusReward: {
                    this.activity.clearDeepLink();
                    // Without a parameter, the same rewards list opens as in GoPlusAllMB, but with
                    // fetchRewards set to true instead of false.
                    if (StringUtils.isNullOrEmpty(deepLink.getParameter())) {
                        final LionOverviewActivity activity = this.activity;
                        final Intent intent = new Intent(activity, LionRewardsAndOffersActivity.class);
                        intent.putExtra("fetchRewards", true);
                        activity.startActivity(intent);
                        break;
                    }
                    // The parameter is read as a number and held as a long to compare with offer
                    // ids. The fragment stays hidden until the lookup callback either opens the
                    // details or shows the fragment again.
                    final long parameterAsInt = deepLink.getParameterAsInt();
                    LionLoyaltyBusiness.getInstance().loadOffers(new LionOfferLookupCallback(this, parameterAsInt));
                    break;
                }
                case GoPlusTrx: {
                    this.activity.clearDeepLink();
                    final LionOverviewActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, LionTransactionHistoryActivity.class));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Shows the overview fragment only when no deep link is pending.
     */
    public final void updateLoadingState(final DeepLinking deepLink) {
        if (deepLink != null) {
            this.activity.hideOverviewFragment();
        }
        else {
            this.activity.showOverviewFragment();
        }
    }

    /**
     * Package-level accessor used by LionOfferLookupCallback.
     */
    static LionOverviewActivity getActivity(final LionDeepLinkHandler handler) {
        return handler.activity;
    }
}

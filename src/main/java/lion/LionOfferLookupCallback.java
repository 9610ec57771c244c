/*
 * Receives the offers list requested by LionDeepLinkHandler and matches it against the id taken
 * from the link. The detail screen and the overview fragment are both reached through the
 * handler's activity. Both onData and onFailure clear the deep link as their final step.
 */
package lion;

import callback.DataCallback;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;
import error.ServiceError;

import java.util.List;

/**
 * Callback to lookup a reward by item id after its loaded and then launch the details activity.
 * If not found, just clear the deep link and show the overview fragment for normal behavior.
 */
final class LionOfferLookupCallback extends DataCallback
{
    final LionDeepLinkHandler owner;
    final long offerId;

    LionOfferLookupCallback(final LionDeepLinkHandler owner, final long offerId) {
        this.owner = owner;
        this.offerId = offerId;
    }

    @Override
    public final void onData(final Object o) {
        final List<LionOffer> offers = (List<LionOffer>)o;
        if (offers != null) {
            LionOffer offer = null;
            // Linear scan that stops at the first offer with the same id, so any later duplicates
            // are ignored.
            for (final LionOffer aOffer : offers) {
                if (this.offerId != aOffer.getId()) {
                    continue;
                }
                offer = aOffer;
                break;
            }
            if (offer != null) {
                final LionOverviewActivity activity = LionDeepLinkHandler.getActivity(this.owner);
                LionOfferDetailActivity.start(activity, offer);
            }
            else {
                LionDeepLinkHandler.getActivity(this.owner).showOverviewFragment();
            }
        }
        // Runs for every outcome of onData. A null list opens nothing and leaves the fragment as
        // it is.
        LionDeepLinkHandler.getActivity(this.owner).clearDeepLink();
    }

    @Override
    public final void onFailure(final ServiceError serviceError) {
        // Any failure restores the overview before the link is cleared.
        LionDeepLinkHandler.getActivity(this.owner).showOverviewFragment();
        LionDeepLinkHandler.getActivity(this.owner).clearDeepLink();
    }
}

package lion;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import offers.FuelOfferActionHandler;
import offers.RewardActionHandler;

public final class LionFuelOfferCarouselHolder extends CarouselAdapter.CarouselViewHolder
{
    private FuelOfferActionHandler actionHandler;

    /**
     * The reward handler is passed through to the fuel offer action handler when the holder is
     * built.
     */
    public LionFuelOfferCarouselHolder(final View view, final RewardActionHandler handler) {
        super(view);
        this.actionHandler = new FuelOfferActionHandler(view, handler);
    }

    @Override
    protected final void bind(final Object content) {
        // Same branching as the plain offer holder: the "see all" tile also gets the adapter item
        // count.
        if (!this.isSeeAllItem()) {
            this.actionHandler.handleOffer((LionOffer)content);
        }
        else {
            this.actionHandler.handleOfferAt((LionOffer)content, this.getAdapterItemCount());
        }
    }
}

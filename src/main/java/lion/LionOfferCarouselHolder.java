package lion;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import offers.OfferActionHandler;

public final class LionOfferCarouselHolder extends CarouselAdapter.CarouselViewHolder
{
    private OfferActionHandler actionHandler;

    public LionOfferCarouselHolder(final View view) {
        super(view);
        this.actionHandler = new OfferActionHandler(view);
    }

    @Override
    protected final void bind(final Object content) {
        // The "see all" tile goes through handleOfferAt with the adapter item count; every other
        // item goes through handleOffer.
        if (!this.isSeeAllItem()) {
            this.actionHandler.handleOffer((LionOffer)content);
        }
        else {
            this.actionHandler.handleOfferAt((LionOffer)content, this.getAdapterItemCount());
        }
    }
}

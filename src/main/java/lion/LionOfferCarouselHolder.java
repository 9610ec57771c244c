/*
 * Carousel view holder for offers. It works like the reward holder but uses an OfferBinder, which
 * takes no action handler.
 */
package lion;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import binders.OfferBinder;

public final class LionOfferCarouselHolder extends CarouselAdapter.CarouselViewHolder<LionOffer>
{
    private OfferBinder actionHandler;

    public LionOfferCarouselHolder(final View view) {
        super(view);
        this.actionHandler = new OfferBinder(view);
    }

    @Override
    protected final void bind(final LionOffer content) {
        // See-all positions are bound with the adapter item count, and all other positions with
        // the offer alone.
        if (!this.isSeeAllItem()) {
            this.actionHandler.bind((LionOffer)content);
        }
        else {
            this.actionHandler.bindSeeAll((LionOffer)content, this.getAdapterItemCount());
        }
    }
}

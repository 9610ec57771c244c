/*
 * Carousel view holder that binds loyalty offers through a RewardBinder, created once per view and
 * given the reward action handler.
 */
package lion;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import binders.RewardBinder;
import binders.RewardActionHandler;

public final class LionFuelOfferCarouselHolder extends CarouselAdapter.CarouselViewHolder<LionOffer>
{
    private RewardBinder actionHandler;

    public LionFuelOfferCarouselHolder(final View view, final RewardActionHandler handler) {
        super(view);
        this.actionHandler = new RewardBinder(view, handler);
    }

    @Override
    protected final void bind(final LionOffer content) {
        // When the base holder reports the see-all position, bindSeeAll receives the adapter's
        // item count; every other position gets a plain bind.
        if (!this.isSeeAllItem()) {
            this.actionHandler.bind((LionOffer)content);
        }
        else {
            this.actionHandler.bindSeeAll((LionOffer)content, this.getAdapterItemCount());
        }
    }
}

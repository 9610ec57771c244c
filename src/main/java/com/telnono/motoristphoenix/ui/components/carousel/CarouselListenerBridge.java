/*
 * Forwards adapter item clicks and see-all events to a CarouselView listener, casting each clicked
 * item to CarouselItem first, so an item of any other type throws ClassCastException.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import recycler.CarouselItem;

final class CarouselListenerBridge implements CarouselAdapter.CarouselAdapterListener<Object> {

    final CarouselView.CarouselListener listener;

    CarouselListenerBridge(CarouselView.CarouselListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(Object item) {
        CarouselItem carouselItem = (CarouselItem) item;
        listener.onItemClick(carouselItem);
    }

    @Override
    public void onSeeAll() {
        listener.onSeeAll();
    }
}

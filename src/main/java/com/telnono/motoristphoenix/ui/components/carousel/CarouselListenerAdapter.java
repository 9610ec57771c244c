/*
 * Forwards item clicks and see-all events from a carousel adapter to a CarouselView listener
 * unchanged, passing each item through without any cast.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

final class CarouselListenerAdapter implements CarouselAdapter.CarouselAdapterListener {

    final CarouselView.CarouselListener listener;

    CarouselListenerAdapter(CarouselView.CarouselListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(Object item) {
        listener.onItemClick(item);
    }

    @Override
    public void onSeeAll() {
        listener.onSeeAll();
    }
}

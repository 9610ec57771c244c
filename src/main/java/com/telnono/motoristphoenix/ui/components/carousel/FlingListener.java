package com.telnono.motoristphoenix.ui.components.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the target page to the listener, then lets the snap helper handle the fling.
 */
final class FlingListener extends RecyclerView.OnFlingListener {

    final CarouselView carousel;
    final CarouselView.CarouselListener listener;

    FlingListener(CarouselView carousel, CarouselView.CarouselListener listener) {
        this.carousel = carousel;
        this.listener = listener;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        int position = CarouselView.getSnapHelper(carousel).findTargetSnapPosition(CarouselView.getItemsRecycler(carousel).getLayoutManager(), velocityX, velocityY);
        listener.onPageSelected(position);
        // Returning the snap helper's result keeps RecyclerView's default fling from running when the snap helper handled it.
        return CarouselView.getSnapHelper(carousel).onFling(velocityX, velocityY);
    }
}

/*
 * Frame holding one CarouselView that shows a single hero item with a fixed placeholder image.
 * setHeroItem passes a one-item list to the carousel with this view as its listener. The carousel
 * callbacks are then mapped onto the narrower HeroListener, and page changes are ignored. Each
 * callback does nothing until setListener is called.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import recycler.CarouselItem;

public class HeroItemView extends FrameLayout implements CarouselView.CarouselListener {

    private CarouselView carousel;
    private HeroListener listener;

    /**
     * Constructor
     *
     * @param context context.
     * @param attrs   attrs.
     */
    public HeroItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Constructor
     *
     * @param context  context.
     * @param attrs    attrs.
     * @param defStyle defStyle.
     */
    public HeroItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Constructor
     *
     * @param context {@link Context}.
     */
    public HeroItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Initialize the view.
     */
    private void initView(Context context) {
        carousel = new CarouselView(context);
        carousel.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The carousel is the frame's only child and fills it.
        addView(carousel);
    }

    public final void setHeroItem(String title, String subtitle) {
        ArrayList<CarouselItem> items = new ArrayList<>();
        items.add(new CarouselItem(title, subtitle, R.drawable.shell_loyalty_placeholder));

        // Each call builds a new adapter. Passing this as listener makes setItems install the
        // casting bridge, so clicked items arrive here as CarouselItem.
        carousel.setItems(items, this);
    }

    public final void setTitle(String title) {
        carousel.setTitle(title);
    }

    public final void setListener(HeroListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHeaderClick() {
        if (listener != null) {
            listener.onHeroHeaderClick();
        }
    }

    @Override
    public void onItemClick(Object o) {
        // HeroListener receives no item, so every hero item click looks the same to it.
        final CarouselItem item = (CarouselItem) o;
        if (listener != null) {
            listener.onItemClicked();
        }
    }

    @Override
    public void onSeeAll() {
        if (listener != null) {
            listener.onHeroSeeAll();
        }
    }

    @Override
    public void onPageSelected(int page) {

    }

    /**
     * Callbacks for the hero carousel; each is called only when a listener has been set.
     */
    public interface HeroListener {
        void onItemClicked();

        void onHeroSeeAll();

        void onHeroHeaderClick();
    }

}

/*
 * Vertical layout with a clickable header title above a snapping RecyclerView of carousel items.
 * It can hold three adapters: the data adapter passed to setAdapter, a LoadingAdapter of
 * placeholders built from that adapter, and an ItemAdapter with one fallback item from
 * setSingleItem. updateAdapter and the data observer show the data adapter when it has rows and
 * fall back to the single-item adapter when it is empty. showLoading swaps in the placeholders.
 * Header clicks, item clicks, see-all taps and fling page changes all go to one CarouselListener.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.utils.RecyclerSeparationItemDecoration;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import recycler.CarouselItem;
import recycler.CarouselSnapHelper;
import recycler.ItemSpacing;

public class CarouselView extends LinearLayout implements View.OnClickListener {

    private TextView headerTitle;
    private RecyclerView itemsRecycler;
    private CarouselSnapHelper snapHelper;
    private CarouselAdapter dataAdapter;
    private CarouselAdapter loadingAdapter;
    private ItemAdapter itemAdapter;
    private CarouselListener listener;

    private RecyclerSeparationItemDecoration itemDecoration;
    /**
     * Spacing in pixels, taken from the data adapter's sizer. It is 0 until setAdapter runs, so
     * the decoration from initView and an early setSingleItem both use 0.
     */
    private int spacing;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (listener != null) {
            if (viewId == R.id.view_carousel_header_title) {
                listener.onHeaderClick();
            }
        }
    }

    /**
     * Callbacks for header, item, see all and page events of the carousel.
     */
    public interface CarouselListener<P> {
        void onHeaderClick();

        void onItemClick(P item);

        void onSeeAll();

        void onPageSelected(int page);
    }


    /**
     * Constructor
     *
     * @param context context.
     * @param attrs   attrs.
     */
    public CarouselView(Context context, AttributeSet attrs) {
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
    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Constructor
     *
     * @param context {@link Context}.
     */
    public CarouselView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Initialize the view.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_carousel, this);

        headerTitle = (TextView) findViewById(R.id.view_carousel_header_title);

        itemsRecycler = (RecyclerView) findViewById(R.id.view_carousel_items_recycler);
        snapHelper = new CarouselSnapHelper();
        // The snap helper is also read by FlingListener to find the target page of a fling.
        snapHelper.attachToRecyclerView(itemsRecycler);

        if (itemDecoration != null) {
            itemsRecycler.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerSeparationItemDecoration(spacing);
        itemsRecycler.addItemDecoration(itemDecoration);

        if (!isInEditMode()) {
            headerTitle.setOnClickListener(this);
        }
    }

    public final void setTitle(String textRes) {
        headerTitle.setText(textRes);
    }


    /**
     * Configure the adapter of the carousel
     */
    public final <P> void setAdapter(CarouselAdapter<P, ? extends RecyclerView.ViewHolder> adapter, final CarouselListener<P> listener) {
        if (dataAdapter != null) {
            // Detaches the previous data adapter so its changes no longer switch this view's
            // adapters.
            dataAdapter.unregisterAdapterDataObserver(scrollListener);
        }

        spacing = adapter.sizer.getSpacing();

        if (itemDecoration != null) {
            itemsRecycler.removeItemDecoration(itemDecoration);
        }

        // The old decoration is removed first so that spacing is not applied twice.
        itemDecoration = new RecyclerSeparationItemDecoration(spacing);
        itemsRecycler.addItemDecoration(itemDecoration);

        if (itemAdapter != null) {
            // Keeps the single-item fallback spaced the same as the new data.
            itemAdapter.sizer = new ItemSpacing(spacing);
        }

        dataAdapter = adapter;
        // The placeholders share the data adapter's sizer, so loading rows get the same width as
        // real rows.
        loadingAdapter = new LoadingAdapter(adapter);

        this.listener = listener;
        adapter.registerAdapterDataObserver(scrollListener);

        if (listener != null) {
            // Overwrites any listener already on the adapter; setItems then replaces this with a
            // casting bridge.
            adapter.listener = new CarouselListenerAdapter(listener);
            // The fling listener reports the target page before handing the fling to the snap
            // helper. The snap helper's result tells RecyclerView whether the fling was handled.
            itemsRecycler.setOnFlingListener(new FlingListener(this, listener));
        }

        updateAdapter();
    }

    public final void setSingleItem(int stickerRes, String title, String subtitle) {
        CarouselItem item = new CarouselItem(title, subtitle, stickerRes);
        ArrayList<CarouselItem> items = new ArrayList<>();
        items.add(item);

        itemAdapter = new ItemAdapter(items, new ItemSpacing(spacing));
        updateAdapter();
    }

    /**
     * Show loading animation.
     */
    public final void showLoading() {
        if (loadingAdapter != null) {
            itemsRecycler.setAdapter(loadingAdapter);
        }
    }

    private void updateAdapter() {
        // Shows the fallback when there is no data; if setSingleItem was never called, itemAdapter
        // is null and the recycler is left without an adapter.
        if (dataAdapter == null || dataAdapter.getItemCount() == 0) {
            if (itemsRecycler.getAdapter() != itemAdapter) {
                itemsRecycler.setAdapter(itemAdapter);
            }
        } else {
            itemsRecycler.setAdapter(dataAdapter);
        }
    }

    private void showItemAdapter() {
        if (itemsRecycler.getAdapter() != itemAdapter) {
            itemsRecycler.setAdapter(itemAdapter);
        }
    }

    private void showDataAdapter() {
        if (itemsRecycler.getAdapter() != dataAdapter) {
            itemsRecycler.setAdapter(dataAdapter);
        }
    }

    /**
     * Update the items of the carousel.
     *
     * @param items List of items.
     */
    public final void setItems(ArrayList items, final CarouselListener listener) {
        // The new adapter also becomes the template for the loading placeholders through
        // setAdapter.
        ItemAdapter itemAdapter = new ItemAdapter(items, new ItemSpacing(spacing));
        setAdapter(itemAdapter, listener);

        if (listener != null) {
            // Set after setAdapter, so this bridge replaces the plain forwarding listener that
            // setAdapter installed.
            itemAdapter.listener = new CarouselListenerBridge(listener);
        }
    }

    /**
     * Handles only onChanged, which setItems triggers through notifyDataSetChanged; range
     * notifications do not switch adapters.
     */
    private RecyclerView.AdapterDataObserver scrollListener = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Registered only on the current dataAdapter, so it is non-null here.
            if (dataAdapter.getItemCount() == 0) {
                showItemAdapter();
            } else {
                showDataAdapter();
            }
        }
    };

    /**
     * Refresh
     */
    public final void refresh() {
        updateAdapter();
    }

    /**
     * Package accessors used by FlingListener, which needs the recycler's layout manager and the
     * snap helper.
     */
    static RecyclerView getItemsRecycler(CarouselView view) {
        return view.itemsRecycler;
    }

    static CarouselSnapHelper getSnapHelper(CarouselView view) {
        return view.snapHelper;
    }
}

/*
 * Backs a ViewPager with one page per OfferSection. Each page inflates the offers layout, lists
 * the section's items through an OfferListAdapter, and shows the title and subtitle in an
 * empty-state block that appears only when the section has no items. setSections swaps the
 * contents and notifies the pager, after which getItemPosition's answer makes every page get
 * rebuilt through destroyItem and instantiateItem.
 */
package app.offers.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.OfferListAdapter;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for showing different offers
 */
public final class OffersPagerAdapter extends PagerAdapter {
    /**
     * The list of sections to be shown on the offer view
     */
    private ArrayList<OfferSection> sections = new ArrayList<>();
    /**
     * The base activity instance
     */
    private BaseActivity activity;
    /**
     * The layout inflater
     */
    private LayoutInflater inflater;

    /**
     * Creates the adapter for the given activity
     *
     * @param activity the activity instance
     */
    public OffersPagerAdapter(MyOffersActivity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        MGTextView title;
        MGTextView descriptionView;
        ImageView emptyImage;
        RecyclerView recyclerView;
        LinearLayout emptyLayout;
        OfferSection currentSection;
        OfferListAdapter offerListAdapter;
        // position must be below getCount, or get throws IndexOutOfBoundsException.
        currentSection = sections.get(position);
        // Inflated without a parent and added to container below; this same view is the page key
        // that isViewFromObject compares by identity and destroyItem removes.
        view = inflater.inflate(R.layout.layout_my_offers_page, null);
        title = view.findViewById(R.id.empty_title);
        recyclerView = view.findViewById(R.id.my_offers_recycler_view);
        emptyLayout = view.findViewById(R.id.offers_empty_layout);
        descriptionView = view.findViewById(R.id.empty_text);
        emptyImage = view.findViewById(R.id.empty_image_view);
        // The empty-state image stays invisible in every state, though it keeps its layout space.
        emptyImage.setVisibility(View.INVISIBLE);
        view.setTag(currentSection);

        offerListAdapter = new OfferListAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(offerListAdapter);
        title.setText(currentSection.getTitle());
        descriptionView.setText(currentSection.getSubtitle());
        offerListAdapter.setOffers(currentSection.getItems());
        // Exactly one of the empty layout and the list is visible, and an empty section hides the
        // list entirely.
        boolean empty = currentSection.getItems().isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

        container.addView(view);
        return view;
    }

    // Pages are always recreated when the data changes
    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * set the sections to be shown
     *
     * @param items the sections; an empty placeholder section is shown when none are given
     */
    public final void setSections(List<OfferSection> items) {
        // Null or empty input becomes a single no-argument OfferSection, so the pager shows one
        // placeholder page instead of none.
        if (items == null || items.isEmpty()) {
            items = new ArrayList<>();
            items.add(new OfferSection());
        }
        // The list is cleared and refilled in place, so a reference obtained from getSections
        // stays current.
        sections.clear();
        sections.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * get the current sections
     */
    public final ArrayList<OfferSection> getSections() {
        // Returns the internal list itself, so changing it alters the pages without
        // notifyDataSetChanged being called.
        return sections;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View) object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public final int getCount() {
        return sections.size();
    }
}

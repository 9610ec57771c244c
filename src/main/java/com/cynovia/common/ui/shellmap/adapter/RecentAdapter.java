/*
 * Feeds a RecyclerView on the search screen from one flat list of rows, each in a fixed slot. Slot
 * 0 holds the nearest-station header, slot 1 holds the nearest station, and slot 2 holds the
 * recent header. Recent searches or search results follow from slot 3. setRecentSearches rebuilds
 * the whole list, setNearestStation fills or replaces slots 0 and 1, and addSearchResults replaces
 * everything from slot 3 on. getItemViewType turns each row into an int that onCreateViewHolder
 * turns into a layout, and onBindViewHolder fills that layout. It also attaches a click listener
 * that keeps the row's position. Clicks on the nearest station or on a recent row are passed to
 * the host, cast to SearchFragment.
 */
package com.cynovia.common.ui.shellmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.fragment.SearchFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Slot order is a rule the rest of the class relies on: the click listener picks a row's role
     * from its index alone, and addSearchResults cuts the list at index 3.
     */
    @NonNull
    private List<RowItem> items = new ArrayList<>();
    @Nullable
    private LayoutInflater inflater;
    @Nullable
    private Station nearestStation;
    @NonNull
    private SearchHost host;
    /**
     * While true, the rows at positions 0 and 1 get view type 3 and are drawn as blank views, so
     * the placeholder "-" row is never shown.
     */
    private boolean nearestUnavailable;

    public RecentAdapter(@NonNull FragmentActivity activity, @NonNull SearchHost host) {
        inflater = activity.getLayoutInflater();
        this.host = host;
    }

    /**
     * Needs at least three rows, which setRecentSearches guarantees; with fewer, subList throws
     * IndexOutOfBoundsException. For example, 5 rows (3 fixed, 2 recent) and 4 results leave 3 + 4
     * = 7 rows.
     */
    public final void addSearchResults(@NonNull List<Search> results) {
        // Keeps the nearest-station header, the nearest station and the recent header
        items.subList(3, items.size()).clear();

        for (Search result : results) {
            items.add(new RecentItem(result.getName(), result.getLatitude(), result.getLongitude()));
        }

        notifyDataSetChanged();
    }

    /**
     * @return Count of items
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any row matching no branch keeps 3, which hits the default case in onCreateViewHolder
        // and gets an EmptyViewHolder.
        int type = 3;
        RowItem item = getItem(position);

        // The recent header at slot 2 is also a HeaderItem, so it always gets type 0 and shares
        // the header layout. With nearestUnavailable, position 0 falls through to 3 (blank) while
        // position 2 still gets 0.
        if (item instanceof HeaderItem && (!nearestUnavailable || position != 0)) {
            type = TypeSearch.NearestHeader.ordinal();

        } else if (item instanceof NearestItem && (!nearestUnavailable || position != 1)) {
            type = TypeSearch.NearestItem.ordinal();

        } else if (item instanceof RecentItem) {
            // The literal 2 has to match case 2 in onCreateViewHolder (row_search), not
            // TypeSearch.RecentHeader; change both together.
            type = 2;
        }
        return type;
    }

    /**
     * @param holder   ViewHolder which can be casted with the options
     * @param position pos
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding checks both the row class and the holder class, so an EmptyViewHolder (type 3)
        // gets no text and no click listener.
        RowItem item = getItem(position);

        if (item instanceof HeaderItem && holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerItemHolder = (HeaderViewHolder) holder;
            HeaderItem headerTitle = (HeaderItem) item;
            headerItemHolder.titleView.setText(headerTitle.getTitle());
            // The listener keeps the position at bind time; it stays right because every list
            // change calls notifyDataSetChanged, which rebinds all rows.
            RecentAdapter.ItemClickListener itemClickListener = new RecentAdapter.ItemClickListener(position);
            headerItemHolder.itemView.setOnClickListener(itemClickListener);

        } else if (item instanceof NearestItem && holder instanceof ResultViewHolder) {
            ResultViewHolder resultHolder = (ResultViewHolder) holder;
            NearestItem nearestItem = (NearestItem) item;
            resultHolder.nameView.setText(nearestItem.getName());
            resultHolder.addressView.setText(nearestItem.getAddress());
            resultHolder.distanceView.setText(nearestItem.getDistance());

            // Only slot 1 gets the pinpoint icon set here; other result rows keep whatever the
            // holder's image view already shows.
            if (position == 1) {
                resultHolder.imageView.setImageResource(R.drawable.pinpoint_icon);
            }
            RecentAdapter.ItemClickListener itemClickListener = new RecentAdapter.ItemClickListener(position);
            resultHolder.itemView.setOnClickListener(itemClickListener);

        } else if (item instanceof RecentItem && holder instanceof DescriptionViewHolder) {
            DescriptionViewHolder descriptionHolder = (DescriptionViewHolder) holder;
            RecentItem recentItem = (RecentItem) item;
            descriptionHolder.descriptionView.setText(recentItem.getName());
            RecentAdapter.ItemClickListener itemClickListener = new RecentAdapter.ItemClickListener(position);
            descriptionHolder.itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public final RowItem getItem(int position) {
        return this.items.get(position);
    }

    /**
     * @return 0
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * @param parent   parent
     * @param viewType view type
     * @return ViewHolder with layout
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cases 0 to 2 line up with the values getItemViewType returns: header, nearest result and
        // recent row layouts.
        switch (viewType) {
            case 0:
                LinearLayout headerLayout = (LinearLayout) this.inflater.inflate(R.layout.row_header_search, parent, false);
                return new RecentAdapter.HeaderViewHolder(headerLayout);
            case 1:
                LinearLayout resultLayout = (LinearLayout) this.inflater.inflate(R.layout.row_result, parent, false);
                return new RecentAdapter.ResultViewHolder(resultLayout);
            case 2:
                LinearLayout descriptionLayout = (LinearLayout) this.inflater.inflate(R.layout.row_search, parent, false);
                return new RecentAdapter.DescriptionViewHolder(descriptionLayout);
            default:
                return new RecentAdapter.EmptyViewHolder(this.inflater.getContext());
        }
    }

    /**
     * A station whose distance is not set counts as no station: the stored station is cleared and
     * slot 1 gets a "-" row. Passing isUpdate false leaves the refresh to the caller, as
     * setRecentSearches does.
     */
    public final void setNearestStation(@Nullable Station station, boolean isUpdate) {
        NearestItem listItem;

        if (station != null && station.isDistanceSet()) {
            nearestStation = station;
            listItem = new NearestItem(station.getName(), station.getAddress(), station.getDistance());
            nearestUnavailable = false;

        } else {
            nearestStation = null;
            listItem = new NearestItem("-", "-", "-");
            nearestUnavailable = true;
        }

        // After a clear the size is 0, so the else branch appends the header at 0 and the station
        // row at 1; once those exist, only slot 1 is replaced.
        if (items.size() > 1 && items.get(1) != null) {
            items.set(1, listItem);

        } else {
            HeaderItem headerNear = new HeaderItem(T.ralveTorSearch.titleStationNear);
            items.add(headerNear);
            items.add(listItem);
        }

        if (isUpdate) {
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds slots in order so that the nearest section takes 0 and 1, the recent header takes
     * 2, and searches start at 3. One notifyDataSetChanged covers the whole rebuild.
     */
    public final void setRecentSearches(@NonNull List<Search> recentSearches) {
        items.clear();
        // Reuses the last stored station, so a missing station again yields the "-" row and a
        // blank pair of views.
        setNearestStation(nearestStation, false);

        HeaderItem headerRecent = new HeaderItem(T.ralveTorSearch.titleStationRecent);
        items.add(headerRecent);

        for (Search recentSearch : recentSearches) {
            items.add(new RecentItem(recentSearch.getName(), recentSearch.getLatitude(), recentSearch.getLongitude()));
        }

        notifyDataSetChanged();
    }

    @Nullable
    public final Station getNearestStation() {
        return nearestStation;
    }

    public interface SearchHost {
    }

    public static abstract class RowItem {
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final MGTextView titleView;

        public HeaderViewHolder(LinearLayout layout) {
            super(layout);
            View itemView = layout;
            this.titleView = itemView.findViewById(R.id.header_search_title);
        }
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final MGTextView nameView;

        @NonNull
        public final MGTextView addressView;

        @NonNull
        public final MGTextView distanceView;

        @NonNull
        public final ImageView imageView;

        public ResultViewHolder(LinearLayout layout) {
            super(layout);
            View itemView = layout;
            this.nameView = itemView.findViewById(R.id.name_station_result);
            this.addressView = itemView.findViewById(R.id.address_station_result);
            this.distanceView = itemView.findViewById(R.id.distant_station_result);
            this.imageView = itemView.findViewById(R.id.image_result);
        }
    }

    public final class DescriptionViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final MGTextView descriptionView;

        public DescriptionViewHolder(LinearLayout layout) {
            super(layout);
            View itemView = layout;
            this.descriptionView = itemView.findViewById(R.id.description_station_search);
        }
    }

    public static final class HeaderItem extends RecentAdapter.RowItem {

        @NonNull
        private String title;

        @NonNull
        public final String getTitle() {
            return this.title;
        }

        public HeaderItem(@NonNull String title) {
            this.title = title;
        }
    }

    public static final class NearestItem extends RecentAdapter.RowItem {

        @NonNull
        private String name;
        @NonNull
        private String address;
        @NonNull
        private String distance;

        @NonNull
        public final String getName() {
            return this.name;
        }

        @NonNull
        public final String getAddress() {
            return this.address;
        }

        @NonNull
        public final String getDistance() {
            return this.distance;
        }

        public NearestItem(@NonNull String name, @NonNull String address, @NonNull String distance) {
            this.name = name;
            this.address = address;
            this.distance = distance;
        }
    }

    public static final class RecentItem extends RecentAdapter.RowItem {

        @NonNull
        private String name;

        @NonNull
        private Double latitude;
        @NonNull
        private Double longitude;

        @NonNull
        public final String getName() {
            return this.name;
        }

        @NonNull
        public final Double getLatitude() {
            return this.latitude;
        }

        @NonNull
        public final Double getLongitude() {
            return this.longitude;
        }

        public RecentItem(@NonNull String name, @NonNull Double latitude, @NonNull Double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }

    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(Context context) {
            super(new View(context));
        }
    }

    /**
     * Ordinals run 0 to 3 in declared order. getItemViewType uses the first two as view types, and
     * ItemClickListener uses all four as roles for slots 0, 1, 2 and 3 onward.
     */
    private enum TypeSearch {
        NearestHeader,
        NearestItem,
        RecentHeader,
        RecentItem
    }

    /**
     * Header clicks (slots 0 and 2) fall through both branches and do nothing; only the nearest
     * station and recent rows reach the host.
     */
    private final class ItemClickListener implements View.OnClickListener {

        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(@NonNull View v) {
            RecentAdapter.TypeSearch type;

            if (this.position == 0) {
                type = RecentAdapter.TypeSearch.NearestHeader;

            } else if (this.position == 1) {
                type = RecentAdapter.TypeSearch.NearestItem;

            } else if (this.position == 2) {
                type = RecentAdapter.TypeSearch.RecentHeader;

            } else {
                type = RecentAdapter.TypeSearch.RecentItem;
            }

            RecentAdapter adapter = RecentAdapter.this;

            if (type == RecentAdapter.TypeSearch.RecentItem) {
                RowItem item = adapter.getItem(this.position);
                // The cast holds because every row from slot 3 on is added as a RecentItem by
                // setRecentSearches or addSearchResults.
                RecentItem recentItem = (RecentItem) item;
                ((SearchFragment) RecentAdapter.getListener(adapter)).onRecentSearchSelected(recentItem);

            } else if (type == RecentAdapter.TypeSearch.NearestItem) {
                RecentAdapter.SearchHost host = RecentAdapter.getListener(adapter);
                // The nearest station is read at click time and may be null when the station was
                // missing or had no distance.
                Station nearestStation = adapter.getNearestStation();
                ((SearchFragment) host).onNearestStationClick(nearestStation);
            }
        }

    }

    static SearchHost getListener(RecentAdapter instance) {
        return instance.host;
    }
}

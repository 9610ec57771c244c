/*
 * RecyclerView adapter for the main filter strip: an action row first, one row per filter, and
 * another action row last. getItemViewType picks the row kind from its position, and
 * onCreateViewHolder builds the matching holder and click handler. onBindViewHolder fills the row,
 * using the shared FilterSelectionManager to show which filters are selected and whether any are
 * active. Clicks on action rows go to OpenFilterClickListener with the view type; clicks on filter
 * rows go to FilterClickListener, which reads the Filter from the row's tag.
 */
package stationfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public final class MainFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; FIRST_ITEM and LAST_ITEM are also the value handed to OpenFilterClickListener.
     */
    private static final int FIRST_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private static final int LAST_ITEM = 2;

    /**
     * Package-visible so the click handlers can reach it; they cast it to MainFiltersView.
     */
    MainFilterListener listener;
    private List<Filter> filters;
    private LayoutInflater inflater;
    /**
     * Taken once from the singleton, so selection state is shared with other users of
     * FilterSelectionManager.
     */
    private FilterSelectionManager config;

    public MainFilterAdapter(Context context, ArrayList filters) {
        this.inflater = LayoutInflater.from(context);
        this.filters = filters;
        this.config = FilterSelectionManager.getInstance();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Filter filter;
        if (getItemViewType(position) == FIRST_ITEM || getItemViewType(position) == LAST_ITEM) {
            ActionViewHolder actionHolder = (ActionViewHolder) holder;
            // Only position 0 gets the all-filters look; the last row gets the more look.
            actionHolder.bind(position == FIRST_ITEM, config.hasActiveFilters());
            return;
        }
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        if (filters.size() == 0) {
            filter = null;
        } else {
            // the first row is the action row, so filters start at position 1
            filter = filters.get(position - 1);
        }
        filterHolder.bind(filter, config.isFilterSelected(filter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.row_main_filter, viewGroup, false);
        if (viewType == FIRST_ITEM || viewType == LAST_ITEM) {
            // Both action rows share one layout; the view type is passed on so the click handler
            // can tell them apart.
            return new ActionViewHolder(view, new OpenFilterClickListener(this, viewType));
        }
        return new FilterViewHolder(view, new FilterClickListener(this));
    }

    @Override
    public final int getItemCount() {
        // Two extra rows for the action items. Example: 3 filters give 5 rows, with positions 1 to
        // 3 holding filters 0 to 2 and position 4 the last action row; an empty list gives just
        // the two action rows.
        return filters.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return FIRST_ITEM;
        }
        if (position == getItemCount() - 1) {
            return LAST_ITEM;
        }
        return TYPE_ITEM;
    }

    public final void setListener(MainFilterListener listener) {
        this.listener = listener;
    }

    public interface MainFilterListener {
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View.OnClickListener clickListener;
        private ImageView iconView;
        private TextView textView;

        public ActionViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.clickListener = onClickListener;
            this.iconView = (ImageView) view.findViewById(R.id.main_filter_icon);
            this.textView = (TextView) view.findViewById(R.id.main_filter_text);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (this.clickListener != null) {
                this.clickListener.onClick(view);
            }
        }

        public final void bind(boolean selected, boolean active) {
            if (selected) {
                // The first row's selected state mirrors whether any filter is active, not a
                // single filter.
                this.itemView.setSelected(active);
                this.iconView.setImageResource(R.drawable.icon_filter);
                this.textView.setText(T.ralveTor.filtersAll);
                return;
            }

            this.iconView.setImageResource(R.drawable.icon_more);
            this.textView.setText(T.ralveTor.filtersMore);
        }
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View.OnClickListener clickListener;
        private PhoenixImageView iconView;
        private TextView textView;

        public FilterViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.clickListener = onClickListener;
            this.iconView = (PhoenixImageView) view.findViewById(R.id.main_filter_icon);
            this.textView = (TextView) view.findViewById(R.id.main_filter_text);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (this.clickListener != null) {
                this.clickListener.onClick(view);
            }
        }

        public final void bind(Filter filter, boolean selected) {
            // FilterClickListener uses this tag to find which filter was clicked.
            this.itemView.setTag(filter);
            this.itemView.setSelected(selected);
            String iconUrl = filter.getIconUrl();
            if (!StringUtils.isEmpty(iconUrl)) {
                this.iconView.setVisibility(View.VISIBLE);
                this.iconView.setImageUrl(iconUrl);
                this.iconView.setListener(new PhoenixImageView.ImageLoaderListener() {
                    @Override
                    public final void imageLoadingChange(boolean loading) {
                        // Once loading ends, the icon stays visible only if a drawable was set, so
                        // a failed load leaves no empty gap.
                        if (!loading) {
                            FilterViewHolder.this.iconView.setVisibility(FilterViewHolder.this.iconView.getDrawable() == null ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            } else {
                // An icon URL that StringUtils counts as empty hides the icon.
                this.iconView.setVisibility(View.GONE);
            }
            this.textView.setText(filter.getName());
        }
    }
}

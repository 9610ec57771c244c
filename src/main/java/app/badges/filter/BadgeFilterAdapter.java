/*
 * Shows a badge filter as a RecyclerView list with a header, a status selector row, a second
 * header and then one checkable row per category. getItemViewType maps each position to a view
 * type, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it in. Clicks
 * write straight into the shared BadgeFilter: the status buttons redraw only their own row, while
 * a category tap toggles that category and rebinds every row. Category names are copied and sorted
 * once in the constructor, so later changes to the filter's category set do not appear in the
 * list. getFilter returns the same filter the rows edit.
 */
package app.badges.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.cynovia.common.T;
import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.sitibv.motorist.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The adapter that binds a {@link BadgeFilter} to badges filter RecyclerView.
 */

public final class BadgeFilterAdapter extends RecyclerView.Adapter<ViewHolder> {

    private LayoutInflater inflater;
    private BadgeFilter badgeFilter;
    /**
     * Category names copied from the filter and sorted once; row position p shows categories.get(p
     * - 3). The list is raw-typed, so getCategoryName casts each entry to String.
     */
    private ArrayList categories = new ArrayList<>();

    /**
     * Creates a new instance of {@link BadgeFilterAdapter}
     *
     * @param context     The context which the adapter will inflate views from.
     * @param badgeFilter The badge filter to bind to the recycler view.
     */
    public BadgeFilterAdapter(final Context context, final BadgeFilter badgeFilter) {
        this.inflater = LayoutInflater.from(context);
        categories.addAll(badgeFilter.getAllCategories());
        // A Collator for the default locale orders names by that locale's rules rather than by the
        // UTF-16 code values that String.compareTo would use.
        Collections.sort(categories, Collator.getInstance(Locale.getDefault()));
        this.badgeFilter = badgeFilter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder;

        // View type 0 is a header, 1 is the status row and 3 is a category row, matching the
        // values getItemViewType returns.
        switch (viewType) {
            case 0:
                viewHolder = new HeaderHolder(inflater.inflate(R.layout.row_badges_filter_header, parent, false));
                break;
            case 1:
                viewHolder = new StatusHolder(inflater.inflate(R.layout.row_badges_filter_status, parent, false));
                break;
            case 3:
                viewHolder = new CategoryHolder(inflater.inflate(R.layout.row_badges_filter_category, parent, false));
                break;
            default:
                viewHolder = null;    //Nothing to show
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                final HeaderHolder headerHolder = (HeaderHolder) holder;
                // Both headers share view type 0, so the position picks the text: position 0 gets
                // the status header and position 2 gets the feature header.
                final String filter = position == 0 ? T.badgesFilterScreen.filterByStatus : T.badgesFilterScreen.filterByFeature;
                ((TextView) headerHolder.itemView).setText(filter);
                break;
            case 1:
                final StatusHolder statusHolder = (StatusHolder) holder;
                // The status row redraws its buttons from the filter's current status on each
                // bind, so a recycled holder shows the right selection.
                statusHolder.refresh();
                break;
            case 3:
                final BaseCategoryHolder categoryHolder = (BaseCategoryHolder) holder;
                categoryHolder.bind();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per category: with 4 categories this returns 7, and positions
        // 3 to 6 are categories. With no categories, only the two headers and the status row are
        // shown.
        return 2      //Header and status
                + 1   //Second header
                + categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;

        // Positions 0 and 2 are headers, 1 is the status row, and every position from 3 up is a
        // category row.
        switch (position) {
            case 0:
            case 2:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            default:
                viewType = 3;
        }

        return viewType;
    }

    /**
     * @return The filter binded to the {@link RecyclerView}.
     */
    public BadgeFilter getFilter() {
        return this.badgeFilter;
    }

    /**
     * The {@link ViewHolder} that holds the information about the header (which value is filtered).
     */
    private final class HeaderHolder extends ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The {@link ViewHolder} that holds the status of the selected badges.
     */
    private final class StatusHolder extends ViewHolder implements View.OnClickListener {

        /**
         * Three buttons whose selected state mirrors the filter's status; they are looked up once
         * and kept for every later bind.
         */
        private View allButton, lockedButton, unlockedButton;

        public StatusHolder(View itemView) {
            super(itemView);

            this.allButton = itemView.findViewById(R.id.badges_filter_status_all);
            allButton.setOnClickListener(this);

            this.lockedButton = itemView.findViewById(R.id.badges_filter_status_locked);
            lockedButton.setOnClickListener(this);

            this.unlockedButton = itemView.findViewById(R.id.badges_filter_status_unlocked);
            unlockedButton.setOnClickListener(this);
        }

        /**
         * Binds the badge status.
         */
        private void bindStatus() {
            // Each case selects one button and clears the other two, so exactly one appears
            // selected for these three statuses.
            final BadgeFilter.Status status = badgeFilter.getStatus();

            switch (status) {
                case ALL:
                    allButton.setSelected(true);
                    lockedButton.setSelected(false);
                    unlockedButton.setSelected(false);
                    break;
                case LOCKED:
                    allButton.setSelected(false);
                    lockedButton.setSelected(true);
                    unlockedButton.setSelected(false);
                    break;
                case UNLOCKED:
                    allButton.setSelected(false);
                    lockedButton.setSelected(false);
                    unlockedButton.setSelected(true);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Writes the tapped button's status into the shared filter. A view with any other id
            // leaves the status as it was.
            switch (v.getId()) {
                case R.id.badges_filter_status_all:
                    badgeFilter.setStatus(BadgeFilter.Status.ALL);
                    break;
                case R.id.badges_filter_status_locked:
                    badgeFilter.setStatus(BadgeFilter.Status.LOCKED);
                    break;
                case R.id.badges_filter_status_unlocked:
                    badgeFilter.setStatus(BadgeFilter.Status.UNLOCKED);
                    break;
            }

            // Only this row is redrawn. Category rows read only their own selection and position,
            // so they need no rebind after a status change.
            bindStatus();
        }

        /**
         * Rebinds the status by the new one.
         */
        public void refresh() {
            bindStatus();
        }
    }

    /**
     * The {@link ViewHolder} that holds the information about a single category that can be filtered.
     */
    private abstract class BaseCategoryHolder extends ViewHolder implements View.OnClickListener {

        /**
         * Views are found once per holder and reused across binds.
         */
        protected TextView categoryName;
        protected ImageView categoryCheck;
        protected View categorySeparator;

        public BaseCategoryHolder(View itemView) {
            super(itemView);
            this.categoryName = itemView.findViewById(R.id.row_badges_filter_category_name);
            this.categoryCheck = itemView.findViewById(R.id.row_badges_filter_category_check);
            this.categorySeparator = itemView.findViewById(R.id.row_badges_filter_category_separator);
        }

        /**
         * Binds the category information.
         */
        public void bind() {
            // The listener is set on the whole row, so a tap anywhere on it toggles the category.
            this.itemView.setOnClickListener(this);

            //Check
            final int resource = isSelected() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters;
            // The check image is read again from the filter on every bind, so it follows any
            // selection change once the adapter notifies.
            categoryCheck.setImageResource(resource);

            //Separator
            final int separatorVisibility = getItemCount() - 1 == getAdapterPosition() ?
                    View.GONE : View.VISIBLE;
            // Hides the separator only on the last row. With 7 items, position 6 gets GONE and
            // positions 3 to 5 stay VISIBLE.
            categorySeparator.setVisibility(separatorVisibility);
        }

        /**
         * Selection state that bind uses to choose the check image.
         */
        abstract protected boolean isSelected();
    }

    private final class CategoryHolder extends BaseCategoryHolder {

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();

            // A holder that is being removed or is not laid out yet has NO_POSITION (-1), and
            // getCategoryName would then read index -4 from categories, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;

            final String name = getCategoryName();
            // Toggles the category: a selected name is deselected and an unselected one is
            // selected.
            if (isSelected()) {
                badgeFilter.deselectCategory(name);
            } else {
                badgeFilter.selectCategory(name);
            }

            // Rebinds every row, which redraws this row's check image from the updated filter.
            notifyDataSetChanged();
        }

        @Override
        public void bind() {
            super.bind();
            final String name = getCategoryName();
            this.categoryName.setText(name);
        }

        private String getCategoryName() {
            // Category rows start after the three fixed rows, so position 3 maps to index 0 and
            // position 6 to index 3. The value is read from the current adapter position, so it is
            // only valid while the holder is bound.
            return (String) categories.get(getAdapterPosition() - 3);
        }

        @Override
        protected boolean isSelected() {
            final String name = getCategoryName();
            return badgeFilter.isSelected(name);
        }
    }
}

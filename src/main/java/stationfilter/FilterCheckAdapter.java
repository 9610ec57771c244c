/*
 * RecyclerView adapter that shows a list of fuel filters as checkable rows. Each bind sets the row
 * name and the checkbox icon from the filter's selected flag and installs a
 * FilterCheckClickListener. That listener flips the flag, redraws the icon and reports the filter
 * to the listener set here. The adapter reads the caller's list directly, so changes to it appear
 * once the RecyclerView is told to rebind.
 */
package stationfilter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ralvetor.filter.FuelFilter;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterCheckAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so FilterCheckClickListener can read it; while it is null, clicks only
     * toggle the row.
     */
    FilterCheckListener listener;
    private Activity activity;
    private List<FuelFilter> filters = new ArrayList();

    public FilterCheckAdapter(FragmentActivity activity, ArrayList filters) {
        this.activity = activity;
        // The default empty list is replaced by the caller's list; a null list is allowed and
        // shows no rows.
        this.filters = filters;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterCheckViewHolder myHolder = (FilterCheckViewHolder) holder;
        FuelFilter filter = this.filters.get(position);
        String name = filter.getName();
        myHolder.nameView.setText(name);
        myHolder.updateSelection(filter);
        // A new click listener is made on each bind, so a reused holder acts on the filter now at
        // this position.
        myHolder.itemView.setOnClickListener(new FilterCheckClickListener(myHolder, filter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterCheckViewHolder(activity.getLayoutInflater().inflate(R.layout.row_filter_checker, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) filters.get(i).hashCode();
    }

    public final void setListener(FilterCheckListener listener) {
        this.listener = listener;
    }

    public final class FilterCheckViewHolder extends RecyclerView.ViewHolder {
        public final FilterCheckAdapter adapter;
        public final MGTextView nameView;
        public final ImageView iconView;

        public FilterCheckViewHolder(View view) {
            super(view);
            this.adapter = FilterCheckAdapter.this;
            this.nameView = (MGTextView) view.findViewById(R.id.name_filter);
            ImageView imageView = (ImageView) view.findViewById(R.id.selecter_filter);
            this.iconView = imageView;
            // Starts unchecked; updateSelection sets the real state on every bind.
            imageView.setImageDrawable(ContextCompat.getDrawable(FilterCheckAdapter.this.activity, R.drawable.check_box_filters));
        }

        public final void updateSelection(FuelFilter filter) {
            if (filter.isSelected()) {
                this.iconView.setImageDrawable(ContextCompat.getDrawable(FilterCheckAdapter.this.activity, R.drawable.check_box_filters_active));
            } else {
                this.iconView.setImageDrawable(ContextCompat.getDrawable(FilterCheckAdapter.this.activity, R.drawable.check_box_filters));
            }
        }
    }

    public interface FilterCheckListener {
    }
}

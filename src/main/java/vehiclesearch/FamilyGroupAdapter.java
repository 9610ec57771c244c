/*
 * Lists FamilyGroup names in a RecyclerView and reports the tapped group to a
 * GroupSelectionListener. Each bind attaches a fresh GroupClickHandler holding the row's holder
 * and group; the handler reaches back through the holder to this adapter to read the listener at
 * click time, so the listener may be set or replaced after rows are bound.
 */
package vehiclesearch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Family Groups RecyclerView Adapter
 */
public final class FamilyGroupAdapter extends RecyclerView.Adapter {

    private GroupSelectionListener listener;
    private ArrayList groups = new ArrayList();
    private LayoutInflater inflater;

    public FamilyGroupAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    public interface GroupSelectionListener {
        void onGroupSelected(FamilyGroup group);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder familyGroupViewHolder = (GroupViewHolder)holder;
        // Rows map one-to-one to positions in groups, with no header or footer offset.
        FamilyGroup group = (FamilyGroup) groups.get(position);
        familyGroupViewHolder.title.setText(group.getName());
        familyGroupViewHolder.itemView.setOnClickListener(new GroupClickHandler(familyGroupViewHolder, group));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_melveto_add_vehicle_equipment_type_item, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Copies the given groups into the adapter's own list, so later changes to the caller's list
     * are not shown until setGroups is called again.
     */
    public void setGroups(List<FamilyGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * Static accessor used by GroupClickHandler to read the current listener.
     */
    static GroupSelectionListener getListener(FamilyGroupAdapter adapter) {
        return adapter.listener;
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {

        MGTextView title;

        public GroupViewHolder(final View itemView) {
            super(itemView);
            title = (MGTextView) itemView.findViewById(R.id.equipment_type_title);
        }

        FamilyGroupAdapter getAdapter() {
            return FamilyGroupAdapter.this;
        }

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setListener(GroupSelectionListener listener) {
        this.listener = listener;
    }
}

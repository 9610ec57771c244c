/*
 * Debounced row click for FamilyGroupAdapter that looks up the adapter's listener when the click
 * fires and passes it the bound group, doing nothing while no listener is set.
 */
package vehiclesearch;

import com.cynovia.common.model.vehiclesearch.FamilyGroup;

import ui.support.DebouncedClickListener;

final class GroupClickHandler extends DebouncedClickListener {

    final FamilyGroupAdapter.GroupViewHolder holder;
    final FamilyGroup group;

    GroupClickHandler(FamilyGroupAdapter.GroupViewHolder groupViewHolder, FamilyGroup familyGroup) {
        this.holder = groupViewHolder;
        this.group = familyGroup;
    }

    @Override
    public final void onDebouncedClick() {
        if (FamilyGroupAdapter.getListener(holder.getAdapter()) != null) {
            FamilyGroupAdapter.getListener(holder.getAdapter()).onGroupSelected(group);
        }
    }
}

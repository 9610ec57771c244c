/*
 * RecyclerView adapter that lays badge families out vertically: each family becomes a text header
 * followed by a row holding a horizontal RecyclerView of its badges, and a fixed-height blank
 * footer ends the list. setFamilies flattens an ordered map into two parallel lists, names and
 * badge lists, that share indices, and positions map onto them by halving. Badge clicks reach the
 * listener through each row's nested BadgesAdapter, which receives the listener only when the row
 * is bound, so rows bound before setListener keep the earlier value.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.badges.BadgeFamily;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BadgesFamiliesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_ROW = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    /**
     * Family names in map iteration order, parallel to badgeLists: the same index refers to the
     * same family in both.
     */
    private ArrayList familyNames = new ArrayList();
    private ArrayList badgeLists = new ArrayList();
    private BadgesAdapter.OnBadgeClickListener listener;
    /**
     * Footer spacer height in pixels, read once from resources at construction.
     */
    private int footerHeight;

    public BadgesFamiliesListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        footerHeight = res.getDimensionPixelSize(R.dimen.list_footer_height);
    }

    // Each family takes two positions (header, then its badge row); the last position is a footer spacer
    @Override
    public final int getItemViewType(int position) {
        // Position 2n is the footer, e.g. 6 for three families; getItemCount returns 2n+1, so the
        // footer is always the last position.
        if (position == 2 * badgeLists.size()) {
            return BadgesFamiliesListAdapter.ITEM_TYPE_FOOTER;
        } else {
            return (position % 2 == 0) ? ITEM_TYPE_HEADER : ITEM_TYPE_ROW;
        }

    }

    @Override
    public final int getItemCount() {
        return 2 * familyNames.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Halving maps header 2k and row 2k+1 to family k, e.g. positions 4 and 5 both give index
        // 2; the footer is not bound to any data.
        int index = (int) (position / 2f);
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            HeaderViewHolder h = (HeaderViewHolder) viewHolder;
            // toUpperCase uses the device's default locale.
            String familyName = (String) familyNames.get(index);
            ((TextView) h.itemView).setText(familyName.toUpperCase());
        } else if (getItemViewType(position) == ITEM_TYPE_ROW) {
            ((BadgesRowViewHolder) viewHolder).setBadges((List) badgeLists.get(index));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        if (itemType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.row_badges_list_header, viewGroup, false));
        } else if (itemType == ITEM_TYPE_FOOTER) {
            // The footer is a plain View used only as blank space at the end of the list; the
            // height set below overrides MATCH_PARENT.
            View view = new View(viewGroup.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = footerHeight;
            view.setLayoutParams(params);
            return new SpacerViewHolder(view);
        } else {
            return new BadgesRowViewHolder(inflater.inflate(R.layout.row_badges_list_item, viewGroup, false));
        }
    }

    /**
     * Replaces all content from a map keyed by BadgeFamily with List<Badge> values, keeping the
     * map's iteration order; an empty map leaves only the footer.
     */
    public final void setFamilies(LinkedHashMap badges) {
        familyNames.clear();
        badgeLists.clear();
        for (Map.Entry<BadgeFamily, List<Badge>> entry : (Set<Map.Entry<BadgeFamily, List<Badge>>>) badges.entrySet()) {
            familyNames.add(entry.getKey().getName());
            badgeLists.add((List) entry.getValue());
        }
        notifyDataSetChanged();
    }

    public final void setListener(BadgesAdapter.OnBadgeClickListener listener) {
        this.listener = listener;
    }

    public final class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View view) {
            super(view);
        }

    }

    public final class BadgesRowViewHolder extends RecyclerView.ViewHolder {

        private BadgesAdapter badgesAdapter;

        public BadgesRowViewHolder(View view) {
            super(view);
            RecyclerView badgesList = (RecyclerView) view;
            // Orientation 0 is horizontal and not reversed, so a family's badges scroll sideways
            // within the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
            badgesList.setLayoutManager(layoutManager);
            Context ctx = view.getContext();
            badgesAdapter = new BadgesAdapter(ctx);
            badgesList.setAdapter(badgesAdapter);
        }

        /**
         * Runs on every bind: it copies the badges into the recycled inner adapter, replacing
         * whatever family the row showed before, and hands on the current click listener.
         */
        public final void setBadges(List<Badge> badges) {
            badgesAdapter.setListener(listener);
            badgesAdapter.badges.clear();
            badgesAdapter.badges.addAll(badges);
            badgesAdapter.notifyDataSetChanged();
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }

    }

}

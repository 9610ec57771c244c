package com.telnono.motoristphoenix.ui.badges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.badges.BadgeImageUrl;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter that shows one row per badge.
 */
public class BadgesAdapter extends RecyclerView.Adapter {

    /**
     * The list of the badges to show in the view.
     */
    public ArrayList badges = new ArrayList(0);

    /**
     * Layout inflater.
     */
    private LayoutInflater inflater;

    /**
     * This listener will be fired when the user pressed on a badge view.
     */
    private OnBadgeClickListener listener;

    /**
     * Creates a new instance.
     * @param context the context of the view.
     */
    public BadgesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return badges.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BadgesAdapter.BadgeViewHolder(inflater.inflate(R.layout.row_badge_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BadgeViewHolder h = (BadgeViewHolder) holder;
        Badge b = (Badge) badges.get(position);
        h.bind(b);
    }

    public final void setListener(OnBadgeClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view holder of the badge view.
     */
    public final class BadgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The icon of the badge.
         */
        private PhoenixImageView badgeIcon;

        /**
         * The name of the badge.
         */
        private TextView badgeName;

        /**
         * Creates the view holder for the given row view.
         *
         * @param itemView the row view.
         */
        public BadgeViewHolder(View itemView) {
            super(itemView);
            badgeIcon = (PhoenixImageView) itemView.findViewById(R.id.row_badge_icon);
            // The loading animation is turned off for these list icons.
            badgeIcon.setShowLoadingAnimation(false);
            badgeName = (TextView) itemView.findViewById(R.id.row_badge_name);
            itemView.setOnClickListener(this);
        }

        /**
         * Binds the active view data in the model.
         *
         * @param badge the active badge information.
         */
        public final void bind(Badge badge) {
            badgeIcon.setImageUrl(BadgeImageUrl.of(badge), R.drawable.badge_placeholder, R.drawable.badge_placeholder);
            // Mystery badges show the shared mystery name instead of their own name.
            badgeName.setText(badge.isMystery() ? T.badgesGeneral.mysteryBadgeName : badge.getName());
            // The badge is kept in the row's tag so that onClick can recover it.
            itemView.setTag(badge);
        }

        @Override
        public final void onClick(View v) {
            // The listener is cast to BadgesListFragment, so any other OnBadgeClickListener
            // implementation fails with ClassCastException.
            if (listener != null) {
                ((BadgesListFragment) listener).onBadgeSelected((Badge) v.getTag());
            }
        }
    }

    /**
     * Marker for the receiver of badge clicks.
     */
    public interface OnBadgeClickListener {
    }
}

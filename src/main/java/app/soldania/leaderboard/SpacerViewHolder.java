package app.soldania.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row with nothing to bind: header spacer, loader row or bottom spacer.
 */
final class SpacerViewHolder extends RecyclerView.ViewHolder {

    SpacerViewHolder(View view) {
        super(view);
    }
}

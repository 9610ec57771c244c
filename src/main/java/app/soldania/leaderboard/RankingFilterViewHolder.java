/*
 * Shows the three leaderboard ordering buttons: distance, efficiency and experience.
 * highlightOrdering, called when the adapter binds this row, shows the current ordering at full
 * opacity and dims the other two. A tap calls the matching sort method on the callbacks, which
 * must be a LeaderboardListFragment.
 */
package app.soldania.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard.LeaderboardListFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class RankingFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MGTextView efficiencyButton;

    private MGTextView experienceButton;

    private MGTextView distanceButton;

    private FilterActions actions;

    /**
     * Empty marker type that LeaderboardAdapter.RankingCallbacks extends; onClick casts the stored
     * callbacks to the fragment in order to sort.
     */
    interface FilterActions {
    }

    public RankingFilterViewHolder(View view, LeaderboardAdapter.RankingCallbacks rankingCallbacks) {
        super(view);
        this.actions = rankingCallbacks;
        this.distanceButton = (MGTextView) view.findViewById(R.id.ranking_filter_distance_button);
        this.efficiencyButton = (MGTextView) view.findViewById(R.id.ranking_filter_efficiency_button);
        this.experienceButton = (MGTextView) view.findViewById(R.id.ranking_filter_experience_button);
        // With no callbacks the buttons get no listener, so onClick only runs with non-null
        // actions.
        if (rankingCallbacks != null) {
            this.efficiencyButton.setOnClickListener(this);
            this.distanceButton.setOnClickListener(this);
            this.experienceButton.setOnClickListener(this);
        }
    }

    private void highlight(MGTextView mGTextView) {
        // All three buttons are dimmed to 0.4 alpha first, so only the chosen button ends at full
        // opacity.
        this.distanceButton.setAlpha(0.4f);
        this.efficiencyButton.setAlpha(0.4f);
        this.experienceButton.setAlpha(0.4f);
        mGTextView.setAlpha(1.0f);
    }

    @Override
    public final void onClick(View view) {
        // Any id other than distance or efficiency falls through to the experience sort.
        if (view.getId() == R.id.ranking_filter_distance_button) {
            ((LeaderboardListFragment) this.actions).sortByDistance();
        } else if (view.getId() == R.id.ranking_filter_efficiency_button) {
            ((LeaderboardListFragment) this.actions).sortByEfficiency();
        } else {
            ((LeaderboardListFragment) this.actions).sortByExperience();
        }
    }

    public final void highlightOrdering(JourneyLeaderboardParam.LeaderboardOrdering leaderboardOrdering) {
        switch (leaderboardOrdering) {
            case EFFICIENCY:
                highlight(this.efficiencyButton);
                return;
            case EXPERIENCE:
                highlight(this.experienceButton);
                return;
            case DISTANCE:
                highlight(this.distanceButton);
                return;
            // Any other ordering value leaves the button opacities as they were.
            default:
                return;
        }
    }
}

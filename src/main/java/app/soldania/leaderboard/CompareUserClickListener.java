/*
 * Handles a click on a leaderboard participant row by opening the user comparison screen for that
 * participant, unless the row belongs to the current user.
 */
package app.soldania.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipant;
import com.telnono.motoristphoenix.ui.soldania.compareusers.SoldaniaCompareUsersActivity;
import com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard.LeaderboardListFragment;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class CompareUserClickListener implements View.OnClickListener {
    final LeaderboardAdapter adapter;
    final ParticipantViewHolder holder;

    CompareUserClickListener(LeaderboardAdapter leaderboardAdapter, ParticipantViewHolder participantViewHolder) {
        this.adapter = leaderboardAdapter;
        this.holder = participantViewHolder;
    }

    @Override
    public final void onClick(View paramView) {
        LeaderboardAdapter.RankingCallbacks listener = LeaderboardAdapter.getListener(this.adapter);
        int position = this.holder.getAdapterPosition();
        // getAdapterPosition returns a negative value when the holder has no current adapter
        // position, for example while the data is being refreshed, and the click is dropped then.
        if (position < 0) {
            return;
        }
        SoldaniaLeaderboardParticipant participant = LeaderboardAdapter.getParticipant(this.adapter, position);
        // The callbacks must be a LeaderboardListFragment, whose activity starts the comparison
        // screen; any other implementation fails this cast.
        Fragment fragment = (LeaderboardListFragment) listener;
        // The current user is not compared with themselves
        if (!participant.isCurrentUser()) {
            GAEvent.SoldaniaRankingComparison.send();
            Context activity = fragment.getActivity();
            String accountId = participant.getAccountId();
            Intent intent = new Intent(activity, SoldaniaCompareUsersActivity.class);
            // The other participant's account id is the only extra the comparison screen gets.
            intent.putExtra("other_account_id", accountId);
            activity.startActivity(intent);
        }
    }
}

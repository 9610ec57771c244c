package app.soldania.leaderboard;

import android.view.View;

/**
 * The pinned row of the signed-in driver, shown above the other participants.
 */
final class CurrentUserViewHolder extends ParticipantViewHolder {

    CurrentUserViewHolder(View view) {
        super(view);
    }
}

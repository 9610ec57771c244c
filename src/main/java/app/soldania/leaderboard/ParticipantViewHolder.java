/*
 * Holds the three text views of a leaderboard row, looked up once in the constructor, and fills
 * them in bind from a participant and the current ordering. valueFor chooses which of the
 * participant's numbers the ordering ranks by and formats it for the value column.
 */
package app.soldania.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipant;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;

/**
 * A leaderboard row: position, driver name and the value the ranking is ordered by.
 */
class ParticipantViewHolder extends RecyclerView.ViewHolder {

    private final MGTextView positionText;
    private final MGTextView nameText;
    private final MGTextView valueText;

    ParticipantViewHolder(View view) {
        super(view);
        positionText = view.findViewById(R.id.participant_position_text);
        nameText = view.findViewById(R.id.participant_name_text);
        valueText = view.findViewById(R.id.participant_value_text);
    }

    /**
     * Being final, bind works the same in every subclass. A null participant returns early and
     * leaves the row's texts as they were.
     */
    final void bind(SoldaniaLeaderboardParticipant participant, JourneyLeaderboardParam.LeaderboardOrdering ordering) {
        if (participant == null) {
            return;
        }
        positionText.setText(participant.getPosition() != null ? String.valueOf(participant.getPosition()) : "");
        nameText.setText(participant.getName());
        valueText.setText(valueFor(participant, ordering));
    }

    private static String valueFor(SoldaniaLeaderboardParticipant participant, JourneyLeaderboardParam.LeaderboardOrdering ordering) {
        if (ordering == null) {
            return "";
        }
        switch (ordering) {
            case EFFICIENCY:
                // Efficiency is rounded to a whole number, e.g. 87.6 shows as "88"; a missing
                // value shows "0" rather than a blank.
                return participant.getEfficiency() != null ? String.valueOf(Math.round(participant.getEfficiency())) : "0";
            case DISTANCE:
                // Distance is printed unrounded, exactly as String.valueOf renders it.
                return participant.getDistance() != null ? String.valueOf(participant.getDistance()) : "0";
            // Any other ordering shows points, rounded and defaulted to "0" the same way as
            // efficiency.
            default:
                return participant.getPoints() != null ? String.valueOf(Math.round(participant.getPoints())) : "0";
        }
    }
}

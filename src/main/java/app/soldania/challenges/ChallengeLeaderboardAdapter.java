/*
 * Lists a challenge's participants, then one optional loader row at the end, and serves the same
 * positions to a sticky-header delegate. getHeaderId splits rows into sections by whether the
 * participant meets the checkpoints, and the header binds its text from that id. The loader row
 * depends on two flags: showLoader adds it only while neither loading nor allLoaded is set,
 * hideLoading removes it, and setAllLoaded stops any later loader. addParticipants inserts new
 * rows at the old end of the list, so they land before a loader row that is showing.
 */
package app.soldania.challenges;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengesLeaderboardItemView;

import java.util.ArrayList;
import java.util.List;

import delegate.AdapterDelegate;

/**
 * Rows of a challenge leaderboard, grouped under sticky headers that tell whether the
 * participants meet the qualifying criteria. While a further page loads, a loader row is shown at
 * the end.
 */
public class ChallengeLeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AdapterDelegate<RecyclerView.ViewHolder> {

    /**
     * View types: participant rows come before the single loader row.
     */
    private static final int TYPE_PARTICIPANT = 0;
    private static final int TYPE_LOADER = 1;

    private final SoldaniaChallenge challenge;
    /**
     * The adapter's own copy; a null list in the constructor leaves it empty.
     */
    private final List<SoldaniaChallengeParticipant> participants = new ArrayList<>();
    private final ParticipantClickListener listener;
    /**
     * While true, the loader row sits at index participants.size() and is counted in getItemCount.
     */
    private boolean loading = false;
    /**
     * Nothing resets this, so once set, no loader row is shown again.
     */
    private boolean allLoaded = false;

    public ChallengeLeaderboardAdapter(SoldaniaChallenge challenge, List<SoldaniaChallengeParticipant> participants, ParticipantClickListener listener) {
        this.challenge = challenge;
        if (participants != null) {
            this.participants.addAll(participants);
        }
        this.listener = listener;
    }

    /**
     * Notifies from the old size, e.g. 20 rows plus 10 more inserts positions 20 to 29, and a
     * showing loader moves to 30.
     */
    public void addParticipants(List<SoldaniaChallengeParticipant> more) {
        int start = participants.size();
        participants.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /**
     * With 20 participants the loader is inserted at position 20 and the count becomes 21.
     */
    public void showLoader() {
        if (!loading && !allLoaded) {
            loading = true;
            notifyItemInserted(participants.size());
        }
    }

    public void hideLoading() {
        // Removes the row at participants.size(), which is where the loader sits.
        if (loading) {
            loading = false;
            notifyItemRemoved(participants.size());
        }
    }

    public void setAllLoaded() {
        allLoaded = true;
        hideLoading();
    }

    @Override
    public int getItemCount() {
        return participants.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the participant count can only be the loader row.
        return position < participants.size() ? TYPE_PARTICIPANT : TYPE_LOADER;
    }

    /**
     * The header id doubles as the item id, so the header view cache keys on the section.
     */
    @Override
    public long getItemId(int position) {
        return getHeaderId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new SimpleHolder(frame);
        }
        ChallengesLeaderboardItemView itemView = new ChallengesLeaderboardItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loader row has nothing to bind.
        if (getItemViewType(position) != TYPE_PARTICIPANT) {
            return;
        }
        final SoldaniaChallengeParticipant participant = participants.get(position);
        ((ChallengesLeaderboardItemView) holder.itemView).bindParticipant(challenge, participant);
        // The participant is captured per bind, and the listener is checked at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onParticipantClick(participant);
                }
            }
        });
    }

    /**
     * 1 for participants meeting the qualifying criteria, 0 for the others, -1 for the loader row.
     */
    @Override
    public long getHeaderId(int position) {
        // Also keeps header requests for the loader position from indexing past the list.
        if (position < 0 || position >= participants.size()) {
            return -1;
        }
        // A null or false value from areCheckpointsMet puts the row in the non-qualifying section
        // 0.
        return Boolean.TRUE.equals(participants.get(position).areCheckpointsMet()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(parent.getContext());
        // 8 dp of vertical and 16 dp of horizontal padding, e.g. 24 px and 48 px at density 3.0.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(padding * 2, padding, padding * 2, padding);
        header.setBackgroundColor(0xFFF0F0F0);
        header.setTextColor(0xFF404040);
        return new SimpleHolder(header);
    }

    /**
     * Any id other than 1, including the loader's -1, shows the "no" text.
     */
    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getHeaderId(position) == 1
                ? T.driveChallengeLeaderboard.qualifyingCriteriaYes
                : T.driveChallengeLeaderboard.qualifyingCriteriaNo);
    }

    public interface ParticipantClickListener {
        void onParticipantClick(SoldaniaChallengeParticipant participant);
    }

    static final class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}

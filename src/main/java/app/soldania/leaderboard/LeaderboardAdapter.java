/*
 * Lays out a paged leaderboard as rows of six view types: a header spacer (0) at position 0, the
 * ordering filter row (1) at position 1, and the current user's row (2) at position 2 when a
 * current user is set. One participant row (3) follows for each list entry, then a loader row (4)
 * or an end spacer (5). getItemCount, getItemViewType, getItemId, onBindViewHolder and
 * getParticipant each compute the same offset of two or three rows, so a change to the leading
 * rows has to be made in each. The setters change the state and refresh the whole list.
 */
package app.soldania.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipant;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RankingCallbacks listener;

    private JourneyLeaderboardParam.LeaderboardOrdering ordering;

    private SoldaniaLeaderboardParticipant currentUser = null;

    /**
     * Participants accumulate over pages through addParticipants and are cleared only by reset.
     */
    private ArrayList participants = new ArrayList();

    private boolean loading = false;

    private boolean endReached = false;

    public interface RankingCallbacks extends RankingFilterViewHolder.FilterActions {
    }

    private static final class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    public LeaderboardAdapter(JourneyLeaderboardParam.LeaderboardOrdering leaderboardOrdering, RankingCallbacks rankingCallbacks) {
        this.listener = rankingCallbacks;
        this.ordering = leaderboardOrdering;
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged calls; getItemId
        // supplies them.
        setHasStableIds(true);
    }

    // Participants follow the header rows and the optional current user row
    static SoldaniaLeaderboardParticipant getParticipant(LeaderboardAdapter adapter, int position) {
        ArrayList list = adapter.participants;
        int offset;
        if (adapter.currentUser != null) {
            offset = 1;
        } else {
            offset = 0;
        }
        // Example: with a current user set, offset is 1 + 2 = 3, so position 5 maps to list index
        // 2.
        offset += 2;
        return (SoldaniaLeaderboardParticipant) list.get(position - offset);
    }

    /**
     * Package-level accessors let CompareUserClickListener read the adapter's private state.
     */
    static RankingCallbacks getListener(LeaderboardAdapter adapter) {
        return adapter.listener;
    }

    public final void addParticipants(List<SoldaniaLeaderboardParticipant> list) {
        // Entries are appended after earlier pages, not merged or deduplicated.
        this.participants.addAll(list);
        notifyDataSetChanged();
    }

    public final void finishLoading() {
        // Clearing the flag removes the trailing loader row from the count.
        this.loading = false;
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return 0;
            case 1:
                return -1;
            case 2:
                return -2;
            case 3:
                // Participant rows take the hash of the account id, so a row keeps its id when
                // other entries shift. The other types get fixed non-positive ids.
                return (long) ((SoldaniaLeaderboardParticipant) this.participants.get(position - ((this.currentUser == null ? 0 : 1) + 2))).getAccountId().hashCode();
            case 4:
                return -4;
            default:
                return -5;
        }
    }

    @Override
    public final int getItemCount() {
        int spacerRow;
        int loaderRow = 0;
        // Example: a current user, three participants and loading set give 0 + (3 + 1 + 2) + 1 = 7
        // rows. Positions 3 to 5 are participants and position 6 is the loader.
        int size = this.participants.size() + (this.currentUser != null ? 1 : 0) + 2;
        if (this.endReached) {
            spacerRow = 1;
        } else {
            spacerRow = 0;
        }
        if (this.loading) {
            loaderRow = 1;
        }
        return spacerRow + size + loaderRow;
    }

    @Override
    public final int getItemViewType(int position) {
        int currentUserRow = 0;
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        if (this.currentUser != null && position == 2) {
            return 2;
        }
        int size = this.participants.size();
        if (this.currentUser != null) {
            currentUserRow = 1;
        }
        if (position < size + 2 + currentUserRow) {
            return 3;
        }
        // A position past the participants takes type 5 once the end is reached, otherwise type 4.
        return this.endReached ? 5 : 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentUserRow;
        switch (getItemViewType(position)) {
            case 1:
                ((RankingFilterViewHolder) holder).highlightOrdering(this.ordering);
                return;
            case 2:
                ((CurrentUserViewHolder) holder).bind(this.currentUser, this.ordering);
                return;
            case 3:
                ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) holder;
                ArrayList arrayList = this.participants;
                if (this.currentUser == null) {
                    currentUserRow = 0;
                } else {
                    currentUserRow = 1;
                }
                participantViewHolder.bind((SoldaniaLeaderboardParticipant) arrayList.get(position - (currentUserRow + 2)), this.ordering);
                return;
            // The header spacer, loader and end rows have nothing to bind.
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View view = new View(context);
                // The header spacer takes the parent's width setting and a fixed height from a
                // dimension resource.
                view.setLayoutParams(new ViewGroup.LayoutParams(parent.getLayoutParams().width, (int) context.getResources().getDimension(R.dimen.challenge_detail_header_height)));
                return new SpacerViewHolder(view);
            case 1:
                return new RankingFilterViewHolder(from.inflate(R.layout.layout_soldania_ranking_ordering, parent, false), this.listener);
            case 2:
                return new CurrentUserViewHolder(from.inflate(R.layout.layout_leaderboard_user_item, parent, false));
            case 3:
                View rootView = from.inflate(R.layout.layout_leaderboard_user_item, parent, false);
                final ParticipantViewHolder participantViewHolder = new ParticipantViewHolder(rootView);
                // Without callbacks the participant rows get no click listener, so clicks on them
                // do nothing.
                if (this.listener != null) {
                    rootView.setOnClickListener(new CompareUserClickListener(this, participantViewHolder));
                }
                return participantViewHolder;
            case 4:
                // The loader row needs no binding, so it reuses the plain SpacerViewHolder.
                return new SpacerViewHolder(from.inflate(R.layout.layout_loader_row, parent, false));
            default:
                View view2 = new View(context);
                // The end spacer is 79 dp high, converted to pixels for this context.
                view2.setLayoutParams(new ViewGroup.LayoutParams(parent.getLayoutParams().width, DimensionUtils.dpToPx(context, 79.0f)));
                return new SpacerViewHolder(view2);
        }
    }

    public final void reset() {
        // After reset only the header and filter rows remain, so getItemCount returns 2.
        this.participants.clear();
        this.currentUser = null;
        this.loading = false;
        this.endReached = false;
        notifyDataSetChanged();
    }

    public final void setCurrentUser(SoldaniaLeaderboardParticipant soldaniaLeaderboardParticipant) {
        // Setting or clearing the current user adds or removes the row at position 2 and shifts
        // every participant row by one.
        this.currentUser = soldaniaLeaderboardParticipant;
        notifyDataSetChanged();
    }

    public final void setEndReached() {
        this.endReached = true;
        notifyDataSetChanged();
    }

    public final void setLoading() {
        this.loading = true;
        notifyDataSetChanged();
    }

    public final void setOrdering(JourneyLeaderboardParam.LeaderboardOrdering leaderboardOrdering) {
        this.ordering = leaderboardOrdering;
        notifyDataSetChanged();
    }
}

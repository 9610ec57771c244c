/*
 * Shows one summary card per leaderboard, plus a trailing card for adding a vehicle when
 * showAddVehicle is set. setData stores the leaderboards and user info and decides whether that
 * extra card appears. onBindViewHolder fills each card with an image, a title, a user count and a
 * position change. A card click reaches the adapter through the AdapterListener that
 * onCreateViewHolder hands to each holder. It then opens either the vehicle list or the
 * leaderboard list screen, or shows a no-connection alert when offline.
 */
package app.soldania.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard.LeaderboardListActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.util.NetworkMonitor;
import config.AppConfig;
import soldania.SoldaniaLeaderboardRepository;
import soldania.dialogs.NoInternetAlert;
import util.StringUtils;

public final class LeaderboardOverviewAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<SoldaniaLeaderboard> leaderboards = new ArrayList();

    private SoldaniaUserInfo userInfo;

    private DecimalFormat numberFormat;

    /**
     * Each holder's onClick casts this listener to AdapterListener to reach the adapter, so it
     * must stay an AdapterListener.
     */
    private OverviewListener listener = new AdapterListener();

    /**
     * Starts true, so before setData the count is 1, and position 0, equal to the empty list's
     * size, binds as the add-vehicle card.
     */
    private boolean showAddVehicle = true;

    public static final class OverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OverviewListener listener;
        public View ranking_overview_layout;
        public MGTextView ranking_overview_subtitle;
        public MGTextView ranking_overview_title;
        public MGTextView ranking_overview_train_position;
        public MGTextView ranking_overview_user_position;
        public PhoenixImageView ranking_overview_vehicle_image;

        public OverviewViewHolder(View view) {
            super(view);
            this.ranking_overview_layout = view.findViewById(R.id.ranking_overview_layout);
            this.ranking_overview_vehicle_image = (PhoenixImageView) view.findViewById(R.id.ranking_overview_image);
            this.ranking_overview_subtitle = (MGTextView) view.findViewById(R.id.ranking_overview_competing_users);
            this.ranking_overview_title = (MGTextView) view.findViewById(R.id.ranking_overview_title);
            this.ranking_overview_train_position = (MGTextView) view.findViewById(R.id.ranking_overview_positions_changed);
            this.ranking_overview_user_position = (MGTextView) view.findViewById(R.id.ranking_overview_user_position);
            this.ranking_overview_layout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            OverviewListener overviewListener = this.listener;
            // A negative position means the holder has no current adapter position, and the click
            // is then ignored, as it is when the activity is null.
            int position = getAdapterPosition();
            LeaderboardOverviewAdapter adapter = ((AdapterListener) overviewListener).adapter;
            if (adapter.activity != null && position >= 0) {
                if (NetworkMonitor.isConnected()) {
                    // The item after the last leaderboard is the "add vehicle" entry
                    if (position == adapter.leaderboards.size()) {
                        GAEvent.SoldaniaHomeAddVehicle.send();
                        Activity activity = adapter.activity;
                        Boolean falseValue = Boolean.FALSE;
                        MotoristMelveToVehicleListActivity.startVehicleList(activity, falseValue, falseValue, Boolean.TRUE);
                        return;
                    }
                    Context context = adapter.activity;
                    List list = adapter.leaderboards;
                    // Every card before the add-vehicle one has a position equal to its list
                    // index, so the click position indexes the bound list directly.
                    SoldaniaLeaderboard leaderboard = adapter.leaderboards.get(position);
                    SoldaniaUserInfo info = adapter.userInfo;
                    Intent intent = new Intent(context, LeaderboardListActivity.class);
                    // The whole list travels as a serializable ArrayList extra, so the list given
                    // to setData must be an ArrayList for this cast to succeed.
                    intent.putExtra("leaderboardList", (ArrayList) list);
                    intent.putExtra("LeaderboardArg", leaderboard);
                    intent.putExtra("UserInfoArg", info);
                    context.startActivity(intent);
                    return;
                }
                AlertDialogBuilder localeDialog = new NoInternetAlert(adapter.activity);
                // Offline, the alert text depends on whether the add-vehicle card or a leaderboard
                // card was tapped.
                localeDialog.setMessage(position == adapter.leaderboards.size() ? T.driveRankingOverview.addVehicleNoConnection : T.driveRankingOverview.loadDetailsNoConnection);
                localeDialog.show();
            }
        }
    }

    public static interface OverviewListener {
    }

    // Default listener; item clicks reach this adapter through it
    final class AdapterListener implements OverviewListener {
        final LeaderboardOverviewAdapter adapter = LeaderboardOverviewAdapter.this;
    }

    public LeaderboardOverviewAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        // The pattern formats whole numbers in groups of three digits, for example 1234567 as
        // 1,234,567 with a comma separator.
        this.numberFormat = new DecimalFormat("#,###,###,##0");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        if (!StringUtils.isEmpty(AppConfig.getConfig().getThousandSeparator())) {
            // Only the first character of the configured separator is used, and with none
            // configured the default locale's separator stays. With "." set, the same number shows
            // as 1.234.567.
            decimalFormatSymbols.setGroupingSeparator(AppConfig.getConfig().getThousandSeparator().charAt(0));
        }
        this.numberFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }

    @Override
    public final int getItemCount() {
        if (this.showAddVehicle) {
            // The extra row is the add-vehicle card at index leaderboards.size().
            return this.leaderboards.size() + 1;
        }
        return this.leaderboards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OverviewViewHolder overviewViewHolder = (OverviewViewHolder) holder;
        if (position == this.leaderboards.size()) {
            if (AppConfig.getConfig().getSoldania() != null) {
                overviewViewHolder.ranking_overview_vehicle_image.setImageUrl(AppConfig.getConfig().getSoldania().getAddYourVehicleImage(), R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta);
            } else {
                overviewViewHolder.ranking_overview_vehicle_image.setImageResource(R.drawable.dashboard_card_loading_beta);
            }
            overviewViewHolder.ranking_overview_title.setText(T.driveRankingOverview.addVehicleTitle);
            overviewViewHolder.ranking_overview_train_position.setText(T.driveRankingOverview.addVehicleSubtitle);
            // Holders are recycled, so the arrow drawable and the other texts are cleared here
            // rather than left over from an earlier leaderboard card.
            overviewViewHolder.ranking_overview_train_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            overviewViewHolder.ranking_overview_subtitle.setText("");
            overviewViewHolder.ranking_overview_user_position.setText("");
            return;
        }
        SoldaniaLeaderboard soldaniaLeaderboard = this.leaderboards.get(position);
        // Market rankings use an image from config and a fixed title instead of vehicle details.
        if (SoldaniaLeaderboardRepository.isMarketRanking(soldaniaLeaderboard)) {
            if (AppConfig.getConfig().getSoldania() != null) {
                overviewViewHolder.ranking_overview_vehicle_image.setImageUrl(AppConfig.getConfig().getSoldania().getLocalMarketRankingLeaderboardImage(), R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta);
            } else {
                overviewViewHolder.ranking_overview_vehicle_image.setImageResource(R.drawable.dashboard_card_loading_beta);
            }
            overviewViewHolder.ranking_overview_title.setText(T.driveLeaderboard.marketLeaderboardText);
        } else {
            // The image URL stays null when the leaderboard has no vehicle image and getSoldania
            // returns null.
            String imageUrl = null;
            if (!StringUtils.isEmpty(soldaniaLeaderboard.getVehicleImage())) {
                imageUrl = mapper.ErrorMapper.avatarUrl(soldaniaLeaderboard.getVehicleImage());
            } else if (AppConfig.getConfig().getSoldania() != null) {
                imageUrl = AppConfig.getConfig().getSoldania().getDefaultVehicleLeaderboardImage();
            }
            overviewViewHolder.ranking_overview_vehicle_image.setImageUrl(imageUrl, R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta);
            overviewViewHolder.ranking_overview_title.setText(soldaniaLeaderboard.getVehicleMake());
        }
        // When userInfo is null none of the three texts below is set, so a recycled holder keeps
        // what it showed before.
        if (this.userInfo != null) {
            overviewViewHolder.ranking_overview_subtitle.setText(StringUtils.format(T.driveLeaderboard.userNumber, this.numberFormat.format(soldaniaLeaderboard.getTotalUsers())));
            if (this.userInfo.getNumberOfJourneys() > 0) {
                // Without both the current and the last viewed position no change can be computed,
                // so a no-connection message is shown instead.
                if (soldaniaLeaderboard.getUserPosition() == null || soldaniaLeaderboard.getLastViewedPosition() == null) {
                    overviewViewHolder.ranking_overview_train_position.setText(T.driveRankingOverview.userProgressNoConnection);
                    overviewViewHolder.ranking_overview_train_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // A lower position number is a better rank, so a negative change means the
                    // user moved up. Position 5 after a last viewed 8 gives -3, an up arrow and a
                    // count of 3; 9 after 8 gives 1 and a down arrow.
                    int positionChange = soldaniaLeaderboard.getUserPosition().intValue() - soldaniaLeaderboard.getLastViewedPosition().intValue();
                    if (positionChange == 0) {
                        overviewViewHolder.ranking_overview_train_position.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (positionChange < 0) {
                        overviewViewHolder.ranking_overview_train_position.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up, 0, 0, 0);
                    } else {
                        overviewViewHolder.ranking_overview_train_position.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_down, 0, 0, 0);
                    }
                    overviewViewHolder.ranking_overview_train_position.setText(StringUtils.format(T.driveRanking.positionsText, Integer.valueOf(Math.abs(positionChange))));
                }
                // Runs even when the position is null, so the text is then left empty.
                overviewViewHolder.ranking_overview_user_position.setText(soldaniaLeaderboard.getUserPosition() == null ? "" : "#" + soldaniaLeaderboard.getUserPosition());
                return;
            }
            // Users with no journeys see neither a position change nor a position.
            overviewViewHolder.ranking_overview_train_position.setText("");
            overviewViewHolder.ranking_overview_user_position.setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OverviewViewHolder overviewViewHolder = new OverviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leaderboard_summary_item, parent, false));
        // The holder keeps the adapter's listener for its onClick.
        overviewViewHolder.listener = this.listener;
        return overviewViewHolder;
    }

    // The "add vehicle" item is shown only when a market ranking exists with a garage feature enabled and no vehicle ranking is present
    public final void setData(SoldaniaUserInfo soldaniaUserInfo, List<SoldaniaLeaderboard> list) {
        boolean found;
        // The list is kept by reference, and the click handler later sends this same list to the
        // leaderboard list screen.
        this.leaderboards = list;
        this.userInfo = soldaniaUserInfo;
        // First pass: found becomes true at the first market ranking, provided one of the three
        // listed features is enabled.
        Iterator<SoldaniaLeaderboard> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                if (SoldaniaLeaderboardRepository.isMarketRanking(it.next()) && (AppConfig.isFeatureEnabled(FeatureEnum.MelveTo) || AppConfig.isFeatureEnabled(FeatureEnum.MelveToLubesCVP) || AppConfig.isFeatureEnabled(FeatureEnum.OtherMelveto))) {
                    found = true;
                    break;
                }
            } else {
                found = false;
                break;
            }
        }
        if (found) {
            // The second pass looks for any leaderboard whose ranking type is "Vehicle". Each
            // entry needs a non-null ranking type, since equals is called on it.
            Iterator<SoldaniaLeaderboard> it2 = list.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (it2.next().getRankingType().equals("Vehicle")) {
                        found = true;
                        break;
                    }
                } else {
                    found = false;
                    break;
                }
            }
            if (!found) {
                // Example: a list holding only a market ranking, with a listed feature on, gives a
                // count of 2 with the add-vehicle card at position 1.
                this.showAddVehicle = true;
                notifyDataSetChanged();
                return;
            }
        }
        // Reached when no market ranking qualifies or a vehicle ranking exists; for a market plus
        // a vehicle ranking the count is just 2.
        this.showAddVehicle = false;
        notifyDataSetChanged();
    }
}

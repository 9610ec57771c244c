/*
 * Shows leaderboards in a vertical RecyclerView with a loading spinner. updateUserInfo stores the
 * user info and starts a fetch. The fetch's LeaderboardCallback writes results back through the
 * package-level static accessors and redraws through refreshList. refreshList does nothing until
 * onCreateView has set the spinner, so a result that arrives first is only stored. onCreateView
 * then shows it when it calls refreshList itself.
 */
package leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.soldania.leaderboard.LeaderboardOverviewAdapter;

import analytics2.AnalyticsTracker;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeBaseFragment;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import soldania.SoldaniaLeaderboardRepository;

public class LeaderboardFragment extends SoldaniaHomeBaseFragment
{
    private LeaderboardOverviewAdapter adapter;
    /**
     * Last non-empty list received; null until the first non-empty result arrives.
     */
    private List<SoldaniaLeaderboard> leaderboards;
    private RecyclerView recyclerView;
    private View spinner;
    private SoldaniaUserInfo userInfo;

    private void refreshList(boolean hideSpinner)
    {
        // The spinner is only set in onCreateView, so earlier calls return here and rely on the
        // refresh that onCreateView runs.
        if (spinner == null)
        {
            return;
        }
        if (leaderboards != null && !leaderboards.isEmpty())
        {
            spinner.setVisibility(View.GONE);
            // userInfo is whatever updateUserInfo last stored.
            adapter.setData(userInfo, leaderboards);
        }
        // When hideSpinner is true the spinner is hidden even with no data to show.
        if (hideSpinner)
        {
            spinner.setVisibility(View.GONE);
        }
    }

    public final void updateRoutes(List<SoldaniaRoute> list, boolean flag)
    {
    }

    public final void updateUserInfo(SoldaniaUserInfo userInfo)
    {
        this.userInfo = userInfo;
        // Each call starts a new fetch with its own callback, and results from all of them land in
        // the same fields.
        SoldaniaLeaderboardRepository.fetchLeaderboards(new LeaderboardCallback(this));
    }

    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_soldania_home_leaderboards, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.leaderboards_recycler_view);
        spinner = view.findViewById(R.id.spinner);
        // The spinner shows until data arrives.
        spinner.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        adapter = new LeaderboardOverviewAdapter(activity);
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Passes false so that the spinner goes away here only if data is already stored.
        refreshList(false);
        return view;
    }

    /**
     * Package-level access used by LeaderboardCallback to read and replace the list and to trigger
     * a redraw.
     */
    static List getLeaderboards(LeaderboardFragment fragment)
    {
        return fragment.leaderboards;
    }

    static void setLeaderboards(LeaderboardFragment fragment, List list)
    {
        fragment.leaderboards = list;
    }

    static void refresh(LeaderboardFragment fragment, boolean hideSpinner)
    {
        fragment.refreshList(hideSpinner);
    }

    public final void trackScreen()
    {
        AnalyticsTracker.getInstance().trackScreen(GAScreen.RankingScreen);
    }

}

package com.telnono.motoristphoenix.ui.soldania.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesDetailActivity;
import com.telnono.motoristphoenix.ui.soldania.recordroute.SoldaniaNewRouteActivity;

import java.util.List;

import app.soldania.routes.HomePagerAdapter;
import callback.BaseCallback;
import soldania.RouteSyncManager;
import soldania.SoldaniaRepository;

/**
 * The drive (Soldania) home: a pager with the start-drive, performance, rankings and tips pages.
 * Routes and user info are loaded here and handed to every page. A deep link may open the route
 * recording or a challenge straight away.
 */
public class SoldaniaActivity extends BaseActionBarActivity implements SoldaniaHomeFragment.StartDriveAnimationListener, View.OnClickListener {

    private ViewPager pager;
    private HomePagerAdapter adapter;
    private TextView[] tabs;
    private boolean driveStarting = false;
    private boolean resumedBefore = false;

    /**
     * @param deepLinking optional link to follow once the home is shown; may be null
     */
    public static void start(Activity activity, DeepLinking deepLinking) {
        Intent intent = new Intent(activity, SoldaniaActivity.class);
        if (deepLinking != null) {
            intent.putExtra(DeepLinking.BUNDLE_KEY, deepLinking);
        }
        activity.startActivity(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        if (T.driveHomeScreen != null) {
            setScreenTitles(T.driveHomeScreen.screenTitle, null);
        }

        pager = (ViewPager) findViewById(R.id.soldania_home_pager);
        adapter = new HomePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.getCount());

        tabs = new TextView[]{
                (TextView) findViewById(R.id.soldania_tab_home),
                (TextView) findViewById(R.id.soldania_tab_performance),
                (TextView) findViewById(R.id.soldania_tab_ranking),
                (TextView) findViewById(R.id.soldania_tab_tips)};
        if (T.driveHomeScreen != null) {
            tabs[0].setText(T.driveHomeScreen.startDriveTab);
            tabs[1].setText(T.driveHomeScreen.performanceTab);
            tabs[2].setText(T.driveHomeScreen.rankingTab);
            tabs[3].setText(T.driveHomeScreen.drivingTipsTab);
        }
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
                adapter.refreshItem(position);
            }
        });
        highlightTab(0);

        loadUserInfo();
        loadRoutes();

        if (savedInstanceState == null) {
            DeepLinking deepLinking = getIntent().getParcelableExtra(DeepLinking.BUNDLE_KEY);
            if (deepLinking != null) {
                followDeepLink(deepLinking);
            }
        }
    }

    private void followDeepLink(DeepLinking deepLinking) {
        if (deepLinking.getType() == DeepLinkType.SoldaniaNewRoute) {
            // A drive started from the dashboard card: the lists reload when it ends.
            onDriveStart();
            SoldaniaNewRouteActivity.start(this);
        } else if (deepLinking.getType() == DeepLinkType.DriveChallenge && deepLinking.getParameter() != null) {
            try {
                long challengeId = Long.parseLong(deepLinking.getParameter());
                Intent intent = new Intent(this, ChallengesDetailActivity.class);
                intent.putExtra("ChallengeIdArg", challengeId);
                startActivity(intent);
            } catch (NumberFormatException e) {
                // A link without a numeric challenge id just shows the home.
            }
        }
    }

    private void highlightTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setAlpha(i == position ? 1.0f : 0.5f);
        }
    }

    private void loadUserInfo() {
        SoldaniaRepository.fetchProfile(new BaseCallback<SoldaniaUserInfo>() {
            @Override
            public void onData(SoldaniaUserInfo userInfo) {
                adapter.updateUserInfo(userInfo);
            }

            @Override
            public void onRefresh(SoldaniaUserInfo userInfo) {
                adapter.updateUserInfo(userInfo);
            }
        });
    }

    /**
     * Local routes arrive first, then the ones refreshed from the server.
     */
    private void loadRoutes() {
        RouteSyncManager.getInstance().syncAllRoutes(new BaseCallback<List<SoldaniaRoute>>() {
            @Override
            public void onData(List<SoldaniaRoute> routes) {
                adapter.updateRoutes(routes, false);
            }

            @Override
            public void onRefresh(List<SoldaniaRoute> routes) {
                adapter.updateRoutes(routes, true);
            }
        });
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        driveStarting = false;
        // Back from another screen (a recording, a renamed or deleted journey): the lists show the
        // routes as they are now.
        if (resumedBefore) {
            loadRoutes();
            loadUserInfo();
        }
        resumedBefore = true;
    }

    @Override
    public void onClick(View view) {
        // Tabs are ignored while the start-drive animation runs.
        if (driveStarting) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                pager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onDriveStart() {
        driveStarting = true;
    }

    /**
     * Results of screens started from a page (such as the garage) go to every page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).onActivityResult(requestCode, resultCode, data);
        }
    }
}

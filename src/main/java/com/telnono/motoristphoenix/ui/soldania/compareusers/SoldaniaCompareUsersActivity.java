/*
 * Screen that compares the signed-in user's driving statistics with another account's, in two
 * columns plus a spider graph. onCreateInternal binds the views, sets labels and "-" placeholders,
 * shows loading and requests the user's info from SoldaniaRepository. SoldaniaCompareUsersCallback
 * then calls bindMyStats and loadOtherUser, and loadOtherUser fetches the other account by the id
 * taken from the intent. bindOtherUser fills the second column and draws both graphs. As the page
 * scrolls, onScrollChanged slides the header up, fades the avatars, moves the names from black
 * toward their colors and turns the header background from transparent to white.
 */
package com.telnono.motoristphoenix.ui.soldania.compareusers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.telnono.motoristphoenix.model.soldania.SoldaniaOtherUser;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.customviews.SpiderGraphView;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.ObservableScrollView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import solsalin.SsoNavigation;
import obritix.RegionUtils;
import soldania.SoldaniaLeaderboardRepository;
import soldania.SoldaniaRepository;
import config.AppConfig;
import config.EnvironmentHolder;

public class SoldaniaCompareUsersActivity extends BaseActionBarActivity implements ObservableScrollView.ScrollViewListener {

    public static final int DEFAULT_CODE = 0;

    private ImageView backButton3;
    private ObservableScrollView scrollView;
    private ViewGroup actionBar;
    private View usersInfoContainer;
    private View myProfileImageContainer;
    private PhoenixImageView myProfileImage;
    private ImageView myProfileLevelCover;
    private MGTextView myProfileName;
    private View otherProfileImageContainer;
    private PhoenixImageView otherProfileImage;
    private ImageView otherProfileLevelCover;
    private MGTextView otherProfileName;
    private MGTextView generalStatisticsHeader;
    private MGTextView myJourneysLabel;
    private MGTextView otherJourneysLabel;
    private MGTextView myDistanceLabel;
    private MGTextView otherDistanceLabel;
    private MGTextView myTimeLabel;
    private MGTextView otherTimeLabel;
    private MGTextView myJourneysText;
    private MGTextView otherJourneysText;
    private MGTextView myDistanceText;
    private MGTextView otherDistanceText;
    private MGTextView myTimeText;
    private MGTextView otherTimeText;
    private SpiderGraphView spiderGraphView;
    /**
     * Read from the "other_account_id" extra; it is null when that key is absent, and then no
     * other-user fetch happens.
     */
    private String otherAccountId;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_compare_users;
    }

    @Override
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        backButton3 = (ImageView) findViewById(R.id.backButton);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        actionBar = (ViewGroup) findViewById(R.id.action_bar);
        usersInfoContainer = findViewById(R.id.users_info_container);
        myProfileImageContainer = findViewById(R.id.my_profile_image_container);
        myProfileImage = (PhoenixImageView) findViewById(R.id.my_profile_image);
        myProfileLevelCover = (ImageView) findViewById(R.id.my_profile_level_cover);
        myProfileName = (MGTextView) findViewById(R.id.my_profile_name);
        otherProfileImageContainer = findViewById(R.id.other_profile_image_container);
        otherProfileImage = (PhoenixImageView) findViewById(R.id.other_profile_image);
        otherProfileLevelCover = (ImageView) findViewById(R.id.other_profile_level_cover);
        otherProfileName = (MGTextView) findViewById(R.id.other_profile_name);
        generalStatisticsHeader = (MGTextView) findViewById(R.id.general_statistics_header);
        myJourneysLabel = (MGTextView) findViewById(R.id.my_journeys_label);
        otherJourneysLabel = (MGTextView) findViewById(R.id.other_journeys_label);
        myDistanceLabel = (MGTextView) findViewById(R.id.my_distance_label);
        otherDistanceLabel = (MGTextView) findViewById(R.id.other_distance_label);
        myTimeLabel = (MGTextView) findViewById(R.id.my_time_label);
        otherTimeLabel = (MGTextView) findViewById(R.id.other_time_label);
        myJourneysText = (MGTextView) findViewById(R.id.my_journeys_text);
        otherJourneysText = (MGTextView) findViewById(R.id.other_journeys_text);
        myDistanceText = (MGTextView) findViewById(R.id.my_distance_text);
        otherDistanceText = (MGTextView) findViewById(R.id.other_distance_text);
        myTimeText = (MGTextView) findViewById(R.id.my_time_text);
        otherTimeText = (MGTextView) findViewById(R.id.other_time_text);
        spiderGraphView = findViewById(R.id.spider_graph_view);
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle, even if the id inside it is missing.
        otherAccountId = getIntent().getExtras().getString("other_account_id");


        backButton3.setImageResource(R.drawable.close_tapbar);

        setScreenTitles(T.driveCompareUsers.screenTitle, null);
        actionBar.setBackgroundResource(R.color.white);

        generalStatisticsHeader.setText(T.driveCompareUsers.generalStatisticsHeader);
        myJourneysLabel.setText(T.driveCompareUsers.journeysText);
        otherJourneysLabel.setText(T.driveCompareUsers.journeysText);
        myDistanceLabel.setText(T.driveCompareUsers.totalDistanceText);
        otherDistanceLabel.setText(T.driveCompareUsers.totalDistanceText);
        myTimeLabel.setText(T.driveCompareUsers.totalTimeText);
        otherTimeLabel.setText(T.driveCompareUsers.totalTimeText);
        // Fully transparent white, which matches the zero-scroll state that onScrollChanged would
        // produce.
        usersInfoContainer.setBackgroundColor(0x00FFFFFF);


        // Listener registration waits for layout because onScrollChanged measures against
        // myProfileName.getY(), which is only meaningful once the view has been positioned.
        ViewUtils.runAfterLayout(scrollView, new Runnable() {
            @Override
            public final void run() {
                scrollView.setScrollViewListener(SoldaniaCompareUsersActivity.this);
            }
        });

        RobbinsAccount account = AppConfig.getAccount();
        // Without an account, the name, stats and other-user fields are left untouched rather than
        // set to "-".
        if (account != null) {
            SsoNavigation.loadAvatar(myProfileImage, R.drawable.no_profile_pic_image);
            myProfileName.setText(StringUtils.format("%s %s", account.getFirstName(), account.getLastName()));
            myJourneysText.setText("-");
            myDistanceText.setText("-");
            myTimeText.setText("-");
            otherProfileImage.setImageResource(R.drawable.no_profile_pic_image);
            otherProfileName.setText("-");
            otherJourneysText.setText("-");
            otherDistanceText.setText("-");
            otherTimeText.setText("-");
        }
        // The label order fixes the axis order; each graph passes its four rounded values in this
        // same order.
        spiderGraphView.setLabels(
                T.driveCompareUsers.brakingText,
                T.driveCompareUsers.efficiencyText,
                T.driveCompareUsers.accelerationText,
                T.driveCompareUsers.smoothText);
        showLoading();
        // Results arrive through the callback, which drives bindMyStats and then loadOtherUser.
        SoldaniaRepository.loadUserInfoAsync(new SoldaniaCompareUsersCallback(this));
    }

    /**
     * Does nothing when there is no other account id. soldaniaUserInfo may be null.
     */
    static void loadOtherUser(final SoldaniaCompareUsersActivity activity, final SoldaniaUserInfo soldaniaUserInfo) {
        if (activity.otherAccountId != null) {
            // The user's own info travels with the activity into UserInfoCallback, so it is
            // available when the other user's data comes back.
            SoldaniaLeaderboardRepository.fetchOtherUser(activity.otherAccountId, new UserInfoCallback(activity, soldaniaUserInfo));
        }
    }

    @Override
    public final void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The threshold is the negated name position, for example -200 for a name at y 200. The
        // container follows the scroll upward but never moves past that threshold.
        float translationThieshold = -myProfileName.getY();
        float transtion = Math.max(-y, translationThieshold);
        usersInfoContainer.setY(transtion);
        // y / 2 is integer division, so a scroll of 101 places the images at 50; zero and negative
        // scrolls place them at 0.
        myProfileImageContainer.setY(y > 0 ? y / 2 : 0);
        otherProfileImageContainer.setY(y > 0 ? y / 2 : 0);
        // Trace with the name at y 200. A scroll of 100 gives a transition of -100 and a ratio of
        // 0.5: avatars at half opacity, names at half brightness and a background alpha of 127. A
        // scroll of 300 stops the container at -200 and the ratio clamps to 1. An overscroll below
        // 0 clamps the ratio to 0.
        float ratio = -y / translationThieshold;

        ratio = ratio < 0 ? 0f : ratio > 1 ? 1f : ratio;

        myProfileImageContainer.setAlpha(1 - ratio);
        otherProfileImageContainer.setAlpha(1 - ratio);
        myProfileName.setTextColor(scaleColor(ContextCompat.getColor(this, R.color.red), ratio));
        otherProfileName.setTextColor(scaleColor(ContextCompat.getColor(this, R.color.dark_blue), ratio));
        // The header background goes from transparent white at ratio 0 to opaque white at ratio 1;
        // min caps the alpha at 255.
        usersInfoContainer.setBackgroundColor(Color.argb(Math.min(255, (int) (255 * (double) ratio)), 255, 255, 255));
    }

    /**
     * Gold and Silver map to their own circles; Bronze and any other level share the bronze
     * circle.
     */
    private static void setRatingLevelIcon(ImageView imageView, SoldaniaRatingLevel level) {
        switch (level) {
            case Gold:
                imageView.setImageResource(R.drawable.rating_level_gold_circle);
                break;
            case Silver:
                imageView.setImageResource(R.drawable.rating_level_silver_circle);
                break;
            case Bronze:
            default:
                imageView.setImageResource(R.drawable.rating_level_bronze_circle);
                break;
        }
    }

    /**
     * Scales each RGB channel by ratio and returns an opaque color. Ratio 0 yields black and ratio
     * 1 the original color; a channel of 200 at 0.5 becomes 100. The min calls cap the channels if
     * ratio exceeds 1.
     */
    private static int scaleColor(int color, double ratio) {
        int r = (int) (Color.red(color) * ratio);
        r = Math.min(255, r);
        int g = (int) (Color.green(color) * ratio);
        g = Math.min(255, g);
        int b = (int) (Color.blue(color) * ratio);
        b = Math.min(255, b);
        return Color.rgb(r, g, b);
    }

    /**
     * Fills the user's column; the info must be non-null, and the callback calls this method only
     * then. The rating level comes from SoldaniaRepository.computeRatingLevel rather than from a
     * stored tier.
     */
    static void bindMyStats(final SoldaniaCompareUsersActivity activity, final SoldaniaUserInfo soldaniaUserInfo) {
        setRatingLevelIcon(activity.myProfileLevelCover, SoldaniaRepository.computeRatingLevel(soldaniaUserInfo));
        activity.myJourneysText.setText(soldaniaUserInfo.getNumberOfJourneys() + "");
        // The distance is divided by 1609.34 in imperial markets and by 1000 otherwise, so a total
        // of 5000 becomes about 3.11 mi or 5 km before DistanceFormatter formats it.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            activity.myDistanceText.setText(DistanceFormatter.format(soldaniaUserInfo.getTotalDistance() / 1609.34f) + T.driveGeneral.distanceAbbrMi);
        } else {
            activity.myDistanceText.setText(DistanceFormatter.format(soldaniaUserInfo.getTotalDistance() / 1000.0f) + T.driveGeneral.distanceAbbrKms);
        }
        // A zero total skips formatDuration and shows zero hours and 00 minutes, built from the
        // localized abbreviations.
        if (soldaniaUserInfo.getTotalTime() != 0) {
            activity.myTimeText.setText(SoldaniaRepository.formatDuration(false, soldaniaUserInfo.getTotalTime()));
        } else {
            activity.myTimeText.setText(StringUtils.format("0%s 00%s", T.driveGeneral.hoursAbbr, T.driveGeneral.minutesAbbr));
        }
        // A null second series draws only the user's own graph.
        activity.spiderGraphView.setGraphs(activity.buildSpiderGraph(soldaniaUserInfo), null);
    }

    /**
     * Returns null for null info. Otherwise it rounds the four scores into a red series and passes
     * 0.5f as the last argument; the other user's series uses 0.75f there.
     */
    private SoldaNiaSpiderGraph buildSpiderGraph(SoldaniaUserInfo soldaniaUserInfo) {
        return soldaniaUserInfo != null ? new SoldaNiaSpiderGraph(
                Math.round(soldaniaUserInfo.getOverallHarshBraking()), Math.round(soldaniaUserInfo.getTotalRating()),
                Math.round(soldaniaUserInfo.getOverallHarshAcc()), Math.round(soldaniaUserInfo.getAverageSmoothScore()),
                ContextCompat.getColor(this, R.color.red), 0.5f) : null;
    }


    /**
     * Fills the second column from otherUser, which must be non-null.
     */
    static void bindOtherUser(final SoldaniaCompareUsersActivity activity,
                              final SoldaniaUserInfo soldaniaUserInfo,
                              final SoldaniaOtherUser otherUser) {
        // An empty avatar falls back to the configured default avatar URL. Both drawables passed
        // are the no-profile picture.
        if (!StringUtils.isEmpty(otherUser.getUserAvatar())) {
            activity.otherProfileImage.setImageUrl(mapper.ErrorMapper.avatarUrl(otherUser.getUserAvatar()), R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image);
        } else {
            activity.otherProfileImage.setImageUrl(AppConfig.getConfig().getDefaultProfileAvatar(), R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image);
        }
        // Tiers are matched case-insensitively against the level names. A tier that matches none
        // of the three leaves the level cover unchanged, unlike bindMyStats, which always sets
        // one.
        if (SoldaniaRatingLevel.Gold.getName().equalsIgnoreCase(otherUser.getTier())) {
            setRatingLevelIcon(activity.otherProfileLevelCover, SoldaniaRatingLevel.Gold);
        } else if (SoldaniaRatingLevel.Silver.getName().equalsIgnoreCase(otherUser.getTier())) {
            setRatingLevelIcon(activity.otherProfileLevelCover, SoldaniaRatingLevel.Silver);
        } else if (SoldaniaRatingLevel.Bronze.getName().equalsIgnoreCase(otherUser.getTier())) {
            setRatingLevelIcon(activity.otherProfileLevelCover, SoldaniaRatingLevel.Bronze);
        }
        activity.otherProfileName.setText(otherUser.getUserName());
        activity.otherJourneysText.setText(otherUser.getJourneys() + "");
        // This uses the same unit conversion as bindMyStats.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            activity.otherDistanceText.setText(DistanceFormatter.format(otherUser.getDistance() / 1609.34f) + T.driveGeneral.distanceAbbrMi);
        } else {
            activity.otherDistanceText.setText(DistanceFormatter.format(otherUser.getDistance() / 1000.0f) + T.driveGeneral.distanceAbbrKms);
        }
        // A zero time shows the same zero-hours text as the user's own column.
        if (otherUser.getTime() != 0) {
            activity.otherTimeText.setText(SoldaniaRepository.formatDuration(false, otherUser.getTime()));
        } else {
            activity.otherTimeText.setText(StringUtils.format("0%s 00%s", T.driveGeneral.hoursAbbr, T.driveGeneral.minutesAbbr));
        }
        // The user's own graph is rebuilt from soldaniaUserInfo, which may be null, next to the
        // other user's graph.
        activity.spiderGraphView.setGraphs(activity.buildSpiderGraph(soldaniaUserInfo), new SoldaNiaSpiderGraph(
                Math.round(otherUser.getBraking()), Math.round(otherUser.getEfficiency()),
                Math.round(otherUser.getAcceleration()), Math.round(otherUser.getSmooth()),
                ContextCompat.getColor(activity, R.color.dark_blue), 0.75f));
    }

    @Override
    public final void onEndScroll() {
        // no visual changes at the end of scroll
    }
}

/*
 * Shows one recorded route as a map replay under a sliding summary panel. The route passed in the
 * intent is bound to the summary at once, with its location and event lists cleared, while the
 * full route is fetched by id. onRouteLoaded stores the result in the route field, which the map,
 * sharing, deleting, renaming and vehicle changes depend on; most of these do nothing while it is
 * null. The after_recording flag picks one of two layouts: a Continue button with the action bar
 * hidden, or a Delete button with the action bar sliding in and out as the panel moves. The panel
 * callbacks keep the map padding, the drag handle and the buttons in step with the panel position,
 * and static package-level methods at the end give other classes in the package access to the
 * private state.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import callback.RefreshCallback;
import config.EnvironmentHolder;
import drive.journey.JourneyDetailsView;
import drive.journey.JourneyShareImageRenderer;
import drive.journey.ReplayMapController;
import app.ui.util.NetworkMonitor;
import error.ServiceError;
import share.content.SoldaniaRouteShareContent;
import soldania.RouteSyncManager;
import soldania.SoldaniaRepository;
import solsalin.SsoNavigation;
import util.StringUtils;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToRouteDetailsVehicleListActivity;
import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToVehicleListActivity;
import com.cynovia.common.Environment;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.translations.MelvetoOverview;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Registers itself as the panel's slide listener and as the click listener for the vehicle info
 * strip, the vehicle picture and both buttons.
 */
public class SoldaniaRouteDetailsActivity extends BaseShareActionBarActivity implements SlidingUpPanelLayout.PanelSlideListener, View.OnClickListener {

    public static final int NO_ACTION = 0;

    protected View actionBarView;
    protected View loaderOverMap;
    protected MGTextView loadingOverMapText;
    protected SlidingUpPanelLayout slidingPanel;
    protected ViewGroup panelContainer;
    protected ScrollView scrollView;
    protected ViewGroup vehicleInfoContainer;
    protected View mapDragView;
    protected PhoenixTextViewLoading deleteButton;
    protected PhoenixTextViewLoading continueButton;
    protected View invisibleViewBehindContinue;
    protected MGTextView backToStatisticsView;
    protected RelativeLayout noInternetView;
    protected PhoenixImageView vehicle_picture;
    private PhoenixImageView defaultProfileImage;

    /**
     * Read from the intent. It decides which button is shown, whether Back goes through the
     * personalize prompt, and whether the action bar height counts in the panel math.
     */
    private boolean afterRecording = false;

    /**
     * Null until onRouteLoaded stores the fully fetched route. The intent copy is never kept here,
     * so guarded actions stay inactive until the fetch finishes.
     */
    private SoldaniaRoute route;
    /**
     * Set only through setUserInfo. Both this field and route must be non-null before a share item
     * can be built.
     */
    private SoldaniaUserInfo userInfo;

    private ReplayMapController routePresenter;
    private JourneyDetailsView summaryPresenter;

    /**
     * Together with clickable, these track one gesture in dispatchTouchEvent: where it started and
     * whether it has moved past the tap slop.
     */
    private float touchDownX;
    private float touchDownY;
    private boolean clickable = true;

    /**
     * The keys "route" and "after_recording" must match the ones read in onCreateInternal. The
     * route is read back with getSerializable, so it travels as a Serializable extra.
     */
    public static void start(FragmentActivity context, SoldaniaRoute route, boolean afterRecording) {
        Intent intent = new Intent(context, SoldaniaRouteDetailsActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("after_recording", afterRecording);
        context.startActivity(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_route_details;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        actionBarView = findViewById(R.id.action_bar);
        loaderOverMap = findViewById(R.id.loader_over_map);
        loadingOverMapText = findViewById(R.id.loading_over_map_text);
        slidingPanel = findViewById(R.id.route_details_sliding_panel);
        panelContainer = findViewById(R.id.route_details_panel_container);
        scrollView = findViewById(R.id.route_details_scroll);
        vehicleInfoContainer = findViewById(R.id.performance_vehicle_info_container);
        mapDragView = findViewById(R.id.map_drag_view);
        deleteButton = findViewById(R.id.delete_button);
        continueButton = findViewById(R.id.continue_button);
        invisibleViewBehindContinue = findViewById(R.id.invisible_view_behind_continue);
        backToStatisticsView = findViewById(R.id.back_to_statistics_view);
        noInternetView = findViewById(R.id.soldania_route_details_no_internet);
        vehicle_picture = findViewById(R.id.vehicle_picture);

        vehicleInfoContainer.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        vehicle_picture.setOnClickListener(this);

        // Assumes the extras written by start are present.
        SoldaniaRoute intentRoute = (SoldaniaRoute) getIntent().getExtras().getSerializable("route");
        afterRecording = getIntent().getExtras().getBoolean("after_recording", false);
        if (!afterRecording) {
            setScreenTitles("", null);
            deleteButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            invisibleViewBehindContinue.setVisibility(View.GONE);
            // The height is only known after layout. The panel container is sized to the panel
            // minus the action bar plus 1 dp; for example, a 1800 px panel, a 150 px bar and 1 dp
            // = 3 px give 1653 px.
            ViewUtils.runAfterLayout(slidingPanel, new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = panelContainer.getLayoutParams();
                    int slidingPanelHeight = slidingPanel.getHeight() - actionBarView.getHeight();
                    params.height = slidingPanelHeight + DimensionUtils.dpToPx(SoldaniaRouteDetailsActivity.this, 1);
                    panelContainer.setLayoutParams(params);
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            invisibleViewBehindContinue.setVisibility(View.VISIBLE);
            // Waits for layout because the bar is moved up by its own height, which is 0 before
            // layout. It is then made fully transparent.
            ViewUtils.runAfterLayout(actionBarView, new Runnable() {
                @Override
                public void run() {
                    slideOutActionBar();
                    actionBarView.setAlpha(0);
                }
            });
        }

        continueButton.setText(T.driveJourneyDetails.continueButton);
        deleteButton.setText(T.driveJourneyDetails.deleteJourneyButton);
        backToStatisticsView.setText(T.driveJourneyAnalysis.backRouteButton);
        loadingOverMapText.setText(T.driveJourneyDetails.loadingRouteText);
        routePresenter = new ReplayMapController(this);
        summaryPresenter = new JourneyDetailsView(this);

        slidingPanel.setOverlayed(true);
        slidingPanel.setDragView(panelContainer);
        slidingPanel.setAnchorPoint(0.4f);
        slidingPanel.setScrollView(scrollView);
        slidingPanel.setSlidingEnabled(true);
        slidingPanel.setPanelSlideListener(this);
        // Opens the panel halfway and puts the drag handle at the panel's top edge; both need
        // measured positions.
        ViewUtils.runAfterLayout(slidingPanel, new Runnable() {
            @Override
            public void run() {
                slidingPanel.expandPane(0.5f);
                mapDragView.setY(panelContainer.getY());
            }
        });
        // The collapsed panel height equals the back-to-statistics strip, so only that strip stays
        // visible when collapsed.
        ViewUtils.runAfterLayout(backToStatisticsView, new Runnable() {
            @Override
            public void run() {
                slidingPanel.setPanelHeight(backToStatisticsView.getHeight());
            }
        });

        // Loads the user info asynchronously, so userInfo is usually still null at the spider
        // graph update below. onRouteLoaded updates the graph again with whatever has arrived by
        // then.
        SoldaniaRepository.loadUserInfoAsync(new UserInfoCallback(this));

        // The summary is bound to the intent copy without its location and event lists. The map
        // gets a route only from onRouteLoaded.
        intentRoute.setLocationList(null);
        intentRoute.setEventList(null);
        secondaryButton.setVisibility(View.GONE);
        loaderOverMap.setVisibility(View.VISIBLE);
        setScreenTitles(T.driveJourneyDetails.journeyDetailsTitle, null);
        summaryPresenter.bindRoute(intentRoute);
        summaryPresenter.updateSpiderGraph(userInfo);
        RouteSyncManager routeSync = RouteSyncManager.getInstance();
        // Fetches the full route by its id, replacing the lightweight intent copy.
        routeSync.getRoute(intentRoute.getRobbinsRouteId(), new RouteAnalysisCallback(this));
        // An image view that is never attached to the layout. It only holds the avatar drawable,
        // starting with the placeholder, for the share image in getShareItem.
        defaultProfileImage = new PhoenixImageView(this);
        SsoNavigation.loadAvatar(defaultProfileImage, R.drawable.no_profile_pic_image);
        // Matches the bar background to the current connection. onConnected and onDisconnected
        // switch it later.
        setActionBarBackground(NetworkMonitor.isConnected());
    }

    /**
     * Moves the bar above the screen by its own height and lifts the no-internet banner to y 0 in
     * its place.
     */
    private void slideOutActionBar() {
        actionBarView.animate().y(-actionBarView.getHeight()).start();
        noInternetView.animate().y(0).start();
    }

    private void setActionBarBackground(boolean isConnected) {
        if (isConnected) {
            actionBarView.setBackgroundResource(R.drawable.background_white_bottom_line);
        } else {
            actionBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * The reverse of slideOutActionBar: the bar returns to y 0 and the banner sits just below it.
     */
    private void slideInActionBar() {
        actionBarView.animate().y(0).start();
        noInternetView.animate().y(actionBarView.getHeight()).start();
    }

    @Override
    public final void onBackPressed() {
        // While the base class has back presses disabled, they are ignored.
        if (!backPressEnabled) {
            return;
        }
        // After recording, Back takes the same path as Continue, so a route without a vehicle
        // still gets the personalize prompt.
        if (afterRecording) {
            finishWithPersonalizePrompt();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
        setActionBarBackground(true);
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
        setActionBarBackground(false);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        routePresenter.onResume();
        NetworkMonitor.notifyCurrentState(this);
    }

    /**
     * Needs a non-null route. An uploaded route is authorized first and saved only if
     * authorization fails, after the base failure handling; success does nothing more. A route
     * that is not uploaded is saved directly with no callback.
     */
    private void saveRoute() {
        if (route.isUploaded()) {
            RouteSyncManager.getInstance().authorizeRoute(route, new RefreshCallback<Void>() {
                @Override
                public final void onRefresh(Void response) {
                }

                @Override
                public final void onFailure(ServiceError errorResponse) {
                    super.onFailure(errorResponse);
                    RouteSyncManager routeSync = RouteSyncManager.getInstance();
                    routeSync.saveRoute(route, null);
                }
            });
        } else {
            RouteSyncManager routeSync = RouteSyncManager.getInstance();
            routeSync.saveRoute(route, null);
        }
    }

    /**
     * Treats a tap on the vehicle info strip as a click only while the panel is anchored and the
     * tap is away from the drag handle. Down and move events still reach the children; only a
     * qualifying up event is consumed.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        int[] vehicleInfoContainerLocation = new int[2];
        vehicleInfoContainer.getLocationOnScreen(vehicleInfoContainerLocation);
        float vehicleContainerY = vehicleInfoContainerLocation[1];


        int[] vehicleImageLocation = new int[2];
        vehicle_picture.getLocationOnScreen(vehicleImageLocation);
        float vehicleImageX = vehicleImageLocation[0];
        float vehicleImageY = vehicleImageLocation[1];

        float vehicleInfoMargin = DimensionUtils.dpToPx(SoldaniaRouteDetailsActivity.this, 11);
        // Taps on the vehicle info area (outside the map drag handle) open vehicle selection or route rename
        if (slidingPanel.isAnchored()
                && (y >= vehicleContainerY && y <= vehicleContainerY + vehicleInfoContainer.getHeight())
                && ((x <= (mapDragView.getX() - vehicleInfoMargin) || x >= (mapDragView.getX() + mapDragView.getWidth() + vehicleInfoMargin)) || (y <= vehicleContainerY || y >= (vehicleContainerY + (mapDragView.getHeight() / 2) + vehicleInfoMargin)))) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = x;
                    touchDownY = y;
                    clickable = true;
                    break;
                // Movement of 6 dp or more on either axis cancels the tap for the rest of the
                // gesture; at 3 px per dp, a 20 px drag exceeds the 18 px slop.
                case MotionEvent.ACTION_MOVE:
                    float deltaX = Math.abs(touchDownX - x);
                    float deltaY = Math.abs(touchDownY - y);
                    float touchSlop = DimensionUtils.dpToPx(getApplicationContext(), 6);
                    boolean isClickValid = deltaX < touchSlop && deltaY < touchSlop;
                    if (!isClickValid) {
                        clickable = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (clickable) {
                        // A tap on the vehicle picture opens the vehicle list (request 334).
                        // Anywhere else in the strip it opens renaming (request 777), but only
                        // once the route has loaded.
                        if ((y >= vehicleImageY && y <= vehicleImageY + vehicle_picture.getHeight())
                                && (x >= vehicleImageX && x <= vehicleImageX + vehicle_picture.getWidth())) {
                            Intent intent = new Intent(this, MotoristMelveToRouteDetailsVehicleListActivity.class);
                            startActivityForResult(intent, 334);
                        } else if (route != null) {
                            Intent intent = new Intent(this, SoldaniaRouteRenameActivity.class);
                            intent.putExtra("route", route.getRobbinsRouteId());
                            startActivityForResult(intent, 777);
                        }
                        // The up event is consumed even when the route is not loaded and nothing
                        // opens.
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected final void shareContent() {
        // Null while the route or the user info is still missing, and then no chooser is shown.
        ShareItem shareItem = getShareItem();
        if (shareItem != null) {
            ShareSelectorFragment.show(this,
                    new ShareTargetListener(),
                    T.generalAlerts.shareTitle,
                    IntentUtils.createShareIntent("text/plain"),
                    shareItem);
        }
    }

    @Override
    protected final ShareItem getShareItem() {
        ShareItem shareItem = null;
        if (route != null && userInfo != null) {
            // May still be the placeholder if the avatar has not finished loading.
            Drawable avatar = defaultProfileImage.getDrawable();
            Bitmap shareImage = JourneyShareImageRenderer.renderShareImage(this, route, userInfo, avatar);
            shareItem = new SoldaniaRouteShareContent().buildShareItem(route, shareImage, null,
                    null);
        }

        return shareItem;
    }

    /**
     * Request 333 comes from the personalize prompt, 334 from the vehicle picture, and 777 from
     * renaming. Only 777 requires RESULT_OK.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (333 == requestCode) {
            if (data != null) {
                SoldaniaVehicle selectedVehicle = (SoldaniaVehicle) data.getSerializableExtra("selected_vehicle");
                if (selectedVehicle != null) {
                    // In this branch route is not checked for null before setting the vehicle and
                    // saving.
                    route.setVehicle(selectedVehicle);
                    saveRoute();
                }
            }
            // Finishes even when no vehicle was chosen: the prompt is the last step before
            // leaving.
            finish();
        } else if (334 == requestCode) {
            if (data != null) {
                SoldaniaVehicle selectedVehicle = (SoldaniaVehicle) data.getSerializableExtra("selected_vehicle");
                if (selectedVehicle != null && route != null) {
                    route.setVehicle(selectedVehicle);
                    saveRoute();
                    summaryPresenter.bindRoute(route);
                }
            }
        } else if (777 == requestCode && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String newName = (String) data.getExtras().get("route_name_extra");
            // The new name only updates the in-memory route and the summary; it is not saved here.
            route.setName(newName);
            summaryPresenter.bindRoute(route);
        }
        // Checked for every request code, including 333 after finish() was called, and shows a
        // one-button dialog whenever a vehicle was just added.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Boolean justAddedVehicle = data.getBooleanExtra("justAddedVehicle", false);
            if (justAddedVehicle) {
                MelvetoOverview melvetoOverview = T.melvetoOverview;
                final GenericDialogParam dpData = new GenericDialogParam(melvetoOverview.dialogTitle, melvetoOverview.dialogText,
                        T.generalAlerts.buttonOk, null, true);
                DialogUtils.showDefaultDialog(this, dpData, null);
            }
        }
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        routePresenter.setGradientVisible(false);
        float panelContainerY = panelContainer.getY();
        // Keeps the drag handle centred on the panel's top edge as it moves.
        mapDragView.setY(panelContainerY - (mapDragView.getHeight() / 2));

        // When the bar is hidden after recording it takes no space, so the top fade starts from y
        // 0.
        float actionBarHeight = (afterRecording) ? 0 : actionBarView.getHeight();
        float mapDragViewRange = slidingPanel.getHeight() - backToStatisticsView.getHeight();
        // The handle fades in the top and bottom quarter of its range. For example, a 2000 px
        // panel with a 200 px strip gives range 1800 and threshold 450. With a 150 px bar, y 375
        // gives alpha (375−150)/450 = 0.5, and y 1575 gives (1800−1575)/450 = 0.5.
        float threshold = mapDragViewRange / 4;

        if ((panelContainerY - actionBarHeight) < threshold) {
            mapDragView.setAlpha((panelContainerY - actionBarHeight) / threshold);
        } else if (panelContainerY > (mapDragViewRange - threshold)) {
            float alpha = (mapDragViewRange - panelContainerY) / threshold;
            mapDragView.setAlpha(alpha);
        } else {
            mapDragView.setAlpha(1);
        }

        float offset = slidingPanel.getSlideOffset();
        if (offset <= 0) {
            // At offset 0 or below, the handle is parked off-screen.
            mapDragView.setY(-1000);
        }
        // Over the last 5% of the offset the panel fades linearly: 0.975 gives alpha 0.5, and 1.0
        // gives 0.
        if (offset > 0.95f) {
            float mul = 0.05f;
            float value = (offset - 0.95f) / mul;
            panelContainer.setAlpha(1 - value);
        } else {
            panelContainer.setAlpha(1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.map_gradient_overlay) {
            slidingPanel.collapsePane();
        } else if (v.getId() == R.id.continue_button) {
            // Taps are ignored while the button shows its loading state.
            if (!continueButton.isLoading()) {
                if (afterRecording) {
                    GAEvent.SoldaniaJourneyDetailsContinue.send();
                }
                finishWithPersonalizePrompt();
            }
        } else if (v.getId() == R.id.delete_button) {
            if (route != null) {
                GAEvent.SoldaniaPerformanceJourneyDetailsClickDelete.send();
                // Deleting needs a connection. Offline, only a toast is shown; online, the
                // confirmation cannot be dismissed without choosing, and DeleteRouteListener
                // handles the choice.
                if (NetworkMonitor.isConnected()) {
                    GenericDialogParam dpData = new GenericDialogParam();
                    dpData.setDialogText(T.driveGeneralAlerts.deleteJourney);
                    dpData.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
                    dpData.setDialogNegativeButtonText(T.driveGeneralAlerts.cancelButton);
                    dpData.setCancelable(false);
                    DialogUtils.showDefaultDialog(this, dpData, new DeleteRouteListener(this));
                } else {
                    Toast.makeText(SoldaniaRouteDetailsActivity.this, T.generalAlerts.alertNoInternet, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.performance_vehicle_info_container) {
            if (route != null) {
                Intent intent = new Intent(this, SoldaniaRouteRenameActivity.class);
                intent.putExtra("route", route.getRobbinsRouteId());
                startActivityForResult(intent, 777);
            }
        } else if (v.getId() == R.id.vehicle_picture) {
            Intent intent = new Intent(this, MotoristMelveToRouteDetailsVehicleListActivity.class);
            startActivityForResult(intent, 334);
        } else if (v.getId() == R.id.secondaryButton) {
            GAEvent.SoldaniaPerformanceJourneyDetailsShareJourney.send();
            // The button is disabled right away, and EnableButtonRunnable is posted to run one
            // second later.
            secondaryButton.setEnabled(false);

            // Production builds share directly. Other environments first ask whether to share in
            // QA mode or normal mode.
            if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD) {
                shareContent();
            } else {
                GenericDialogParam dpData = new GenericDialogParam();
                dpData.setDialogText("Share route");
                dpData.setDialogPositiveButtonText("QA mode");
                dpData.setDialogNegativeButtonText("Normal mode");
                dpData.setCancelable(true);
                DialogUtils.showDefaultDialog(this, dpData, new RouteDetailsActionListener(this));
            }
            secondaryButton.postDelayed(new EnableButtonRunnable(this), 1000l);
        }
    }

    /**
     * Prompts only when a loaded route has an empty vehicle id. Skip finishes; Personalize opens
     * the vehicle list with request 333, whose result always ends this screen. Otherwise, or while
     * the route is not loaded, it finishes at once.
     */
    private void finishWithPersonalizePrompt() {
        if (route != null && StringUtils.isEmpty(route.getVehicleRobbinsId())) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setHeaderImage(R.drawable.personalise_vehicle_header);
            builder.setTitle(T.drivePersonalizeVehicle.cardTitle);
            builder.setMessage(T.drivePersonalizeVehicle.cardText);
            builder.setButtons(T.drivePersonalizeVehicle.skipButton, T.drivePersonalizeVehicle.personalizeButton);
            builder.useCardStyle();
            builder.setClickListener(new CustomFragmentClickListener() {
                @Override
                public void onFirstButton() {
                    finish();
                }

                @Override
                public void onSecondButton() {
                    startActivityForResult(new Intent(SoldaniaRouteDetailsActivity.this, MotoristMelveToVehicleListActivity.class),
                            333);
                }
            });
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Collapsed means a full-screen map: the replay is shown, the overview uses no padding, and
     * the Continue button is pushed below the panel or the action bar slides out.
     */
    @Override
    public void onPanelCollapsed(View panel) {
        GAEvent.SoldaniaPerformanceJourneyDetailsViewMap.send();
        routePresenter.setReplayVisible(true);
        routePresenter.showRouteOverview(0, 0, true);
        slidingPanel.setDragView(panelContainer);
        if (afterRecording) {
            continueButton.animate().y(slidingPanel.getHeight());
        } else {
            slideOutActionBar();
        }
    }

    @Override
    public void onPanelExpanded(View v) {
        routePresenter.setReplayVisible(false);
        // When fully expanded, only the drag handle drags the panel; the handle itself is parked
        // off-screen.
        slidingPanel.setDragView(mapDragView);
        mapDragView.setY(-1000);
        if (afterRecording) {
            // Aligns the Continue button's bottom with the panel's bottom edge.
            continueButton.animate().y(slidingPanel.getHeight() - continueButton.getHeight());
        } else {
            slideInActionBar();
        }
    }

    @Override
    public void onPanelAnchored(View v) {
        // The map overview is fitted between the action bar and the panel top. With a 150 px bar,
        // a 1650 px container and a panel at y 700, the padding is 150 and the height 950. After
        // recording the bar is hidden, which gives 0 and 800.
        int mapPadding = actionBarView.getHeight();
        int rectHeight = (int) (panelContainer.getHeight() - panelContainer.getY());
        if (afterRecording) {
            mapPadding -= actionBarView.getHeight();
            rectHeight -= actionBarView.getHeight();
        }
        routePresenter.setReplayVisible(false);
        routePresenter.setGradientVisible(true);
        routePresenter.showRouteOverview(mapPadding, rectHeight, false);
        slidingPanel.setDragView(panelContainer);
        if (afterRecording) {
            continueButton.animate().y(slidingPanel.getHeight() - continueButton.getHeight());
        } else {
            slideInActionBar();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Pauses the map controller on low memory; resumeActivity resumes it.
        routePresenter.onPause();
    }

    /**
     * Deletes remotely only once the full route has loaded.
     */
    static void deleteRoute(SoldaniaRouteDetailsActivity activity) {
        if (activity.route != null) {
            RouteSyncManager.getInstance().deleteRemoteRoute(activity.route,
                    new DeleteRouteCallback(activity));
        }
    }

    /**
     * Stores the fetched route, which may be null, and refreshes the map, the summary and the
     * spider graph from it.
     */
    static void onRouteLoaded(SoldaniaRouteDetailsActivity activity, SoldaniaRoute route) {
        activity.route = route;
        activity.routePresenter.setRoute(route);
        activity.summaryPresenter.bindRoute(route);
        activity.summaryPresenter.updateSpiderGraph(activity.userInfo);
        SoldaniaRoute loadedRoute = activity.route;
        if (loadedRoute != null) {
            // Delete stays visible only for an uploaded route outside the after-recording flow.
            // This can hide the button that onCreateInternal showed.
            if (loadedRoute.isUploaded() && !activity.afterRecording) {
                activity.deleteButton.setVisibility(View.VISIBLE);
            } else {
                activity.deleteButton.setVisibility(View.GONE);
            }
        } else {
            activity.deleteButton.setVisibility(View.GONE);
        }
    }

    static SoldaniaRoute getRoute(SoldaniaRouteDetailsActivity activity) {
        return activity.route;
    }

    /**
     * Does not redraw the spider graph; the new info appears at the next onRouteLoaded.
     */
    static void setUserInfo(SoldaniaRouteDetailsActivity activity, SoldaniaUserInfo info) {
        activity.userInfo = info;
    }

    static void hideActionBar(SoldaniaRouteDetailsActivity activity) {
        activity.slideOutActionBar();
    }

    /**
     * QA share: exports the loaded route to a file and offers it to other apps. Nothing happens
     * until the full route has loaded.
     */
    static void fetchRouteDetails(SoldaniaRouteDetailsActivity activity) {
        if (activity.route != null) {
            // The export is requested by route id, and its result goes to ShareRouteCallback.
            RouteSyncManager.getInstance().exportToDownloads(activity, activity.route.getRobbinsRouteId(), new ShareRouteCallback(activity));
        }
    }
}

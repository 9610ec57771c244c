/*
 * Runs the screen side of a drive recording. onCreateInternal starts SoldaniaRecordRouteService
 * with a Messenger. The service's messages reach onRecordingUpdate through RecordingHandler on the
 * main thread; it refreshes time, distance and pause state, then checks for a long pause. Pause
 * changes from a click and from the service both go through showPaused. The stop button and back
 * both ask confirmEnd, which leads to endDrive; endDrive stops the recording once, then uploads a
 * valid route or explains a rejected one. Static package-level helpers let other classes in the
 * package set the private flags, end the drive or stop the service.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.LocationUtils;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingItem;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.ui.soldania.recordroute.service.SoldaniaRecordRouteService;
import com.telnono.motoristphoenix.ui.soldania.routedetails.SoldaniaRouteDetailsActivity;

import callback.DataCallback;
import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;
import obritix.RegionUtils;
import soldania.RouteSyncManager;
import soldania.SoldaniaRepository;

/**
 * The active drive: starts the recording service and shows the running time and distance it
 * reports. The drive can be paused and resumed; after a long pause the user is asked whether to
 * end it. Ending saves the route and opens its details, or explains why it was not kept.
 */
public class SoldaniaNewRouteActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Found once in onCreateInternal; the rest of the class expects them to be set.
     */
    private TextView timeText;
    private TextView distanceText;
    private TextView pausedText;
    private ImageButton pauseButton;
    private ImageButton stopButton;

    /**
     * The screen's copy of the pause state. When the service reports a different state,
     * onRecordingUpdate applies the service's.
     */
    private boolean paused = false;
    /**
     * Wall-clock milliseconds at which the current pause began; the long-pause check measures from
     * it.
     */
    private long pauseStart = 0;
    /** The long-pause reminder is offered once per pause. */
    private boolean reminderShown = false;
    /**
     * Set while the long-pause dialog is open, so further updates do not open another; cleared
     * through clearLongPauseDialogFlag.
     */
    private boolean longPauseDialogShown = false;
    /**
     * Set when endDrive begins and never cleared, so the drive ends once, and later end requests
     * and reminders are ignored.
     */
    private boolean ending = false;

    /**
     * The handler holds the activity only weakly, so a service that keeps this messenger does not
     * keep a destroyed screen in memory.
     */
    private final Messenger messenger = new Messenger(new RecordingHandler(this));

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SoldaniaNewRouteActivity.class));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_new_route;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.dashboardCards != null ? T.dashboardCards.appTitle : "", null);

        timeText = (TextView) findViewById(R.id.new_route_time);
        distanceText = (TextView) findViewById(R.id.new_route_distance);
        pausedText = (TextView) findViewById(R.id.new_route_paused_text);
        pauseButton = (ImageButton) findViewById(R.id.new_route_pause_button);
        stopButton = (ImageButton) findViewById(R.id.new_route_stop_button);
        pauseButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        if (T.driveActiveJourney != null) {
            ((TextView) findViewById(R.id.new_route_time_label)).setText(T.driveActiveJourney.timeText);
            ((TextView) findViewById(R.id.new_route_distance_label)).setText(T.driveActiveJourney.distanceText);
            pausedText.setText(T.driveActiveJourney.resumeJourneyText);
        }
        // Time and distance show zero until the first update from the service.
        timeText.setText(SoldaniaRepository.formatDuration(true, 0));
        showDistance(0);

        if (!LocationUtils.isLocationEnabled()) {
            // Without location services nothing can be recorded.
            GenericDialogParam param = new GenericDialogParam();
            param.setDialogText(T.driveGeneralAlerts.alertCardSoldaNiaNoLocationServices);
            param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
            param.setCancelable(false);
            DialogUtils.showDefaultDialog(this, param, new DismissActivityCallback(this));
            // Returning here means the recording service is never started and the one-time message
            // is never fetched.
            return;
        }

        // Starting an already running service only hands it this screen's messenger again.
        Intent service = new Intent(this, SoldaniaRecordRouteService.class);
        // The service reports back through this messenger; without it no updates reach this
        // screen.
        service.putExtra("messenger_bundle_key", messenger);
        startService(service);

        // Asks for the first-journey one-time message; PermissionResultCallback receives the
        // answer.
        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.DriveNewJourney, new PermissionResultCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (view == pauseButton) {
            boolean pause = !paused;
            SoldaniaRecordRouteService.updatePauseState(pause, false);
            // The service is told first; the screen then shows the new state, with the click time
            // as a possible pause start.
            showPaused(pause, System.currentTimeMillis());
        } else if (view == stopButton) {
            confirmEnd();
        }
    }

    @Override
    public void onBackPressed() {
        confirmEnd();
    }

    /**
     * Leaving the screen ends the drive, so the user confirms first.
     */
    private void confirmEnd() {
        // Once ending has started, further stop or back presses do nothing.
        if (ending) {
            return;
        }
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(T.driveGeneralAlerts.leaveScreenEndRoute);
        param.setDialogNegativeButtonText(T.driveGeneralAlerts.cancelButton);
        param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
        param.setCancelable(true);
        // endDrive ignores repeated calls, so a second onHide cannot start a second stop.
        DialogUtils.showDefaultDialog(this, param, new ui.support.ActivityCallbacksAdapter() {
            @Override
            public void onHide() {
                endDrive();
            }
        });
    }

    private void showPaused(boolean pause, long since) {
        // pauseStart is set only when the state goes from running to paused, so repeated pause
        // reports keep the first start time. Each new pause also allows one new reminder.
        if (pause && !paused) {
            pauseStart = since;
            reminderShown = false;
        }
        paused = pause;
        pausedText.setVisibility(pause ? View.VISIBLE : View.GONE);
        // While paused the play icon offers to resume; while running the pause icon offers to
        // pause.
        pauseButton.setImageResource(pause ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
    }

    private void showDistance(float meters) {
        // Meters become miles at 1609.34 m each, or kilometres. For example, 3218.68 m is 2.0 mi
        // in an imperial market and 3.21868 km elsewhere, before DistanceFormatter formats it.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            distanceText.setText(DistanceFormatter.format(meters / 1609.34F) + " " + T.driveGeneral.distanceAbbrMi);
        } else {
            distanceText.setText(DistanceFormatter.format(meters / 1000.0F) + " " + T.driveGeneral.distanceAbbrKms);
        }
    }

    /**
     * Applies one state update sent by the recording service.
     */
    final void onRecordingUpdate(Bundle data) {
        // A missing item reads as null and a missing flag as false, as Bundle returns for absent
        // keys.
        SoldaniaRecordingItem item = (SoldaniaRecordingItem) data.getSerializable("recording_item_bundle_key");
        boolean servicePaused = data.getBoolean("paused_bundle_key");
        long now = System.currentTimeMillis();
        // Only a change of pause state is applied. The service's pause time is used when it sends
        // one, and the current time otherwise.
        if (servicePaused != paused) {
            showPaused(servicePaused, data.getLong("pause_time_bundle_key", now));
        }
        if (item != null) {
            // Elapsed time leaves out pauses. Started 15 minutes ago with 2 minutes paused, the
            // display shows 13 minutes. A start time of 0 or less leaves the time as it is.
            if (item.getStartTime() > 0) {
                timeText.setText(SoldaniaRepository.formatDuration(true, now - item.getStartTime() - item.getPauseDuration()));
            }
            showDistance(item.getDistance());
        }
        // The warning shows again on every update that carries the flag.
        if (data.getBoolean("marshmallow_gps_issue_bundle_key") && T.driveActiveJourney != null) {
            Toast.makeText(this, T.driveActiveJourney.marshmallowGpsIssueWarning, Toast.LENGTH_LONG).show();
        }
        // Checked only on updates, so the reminder can appear only while the service keeps sending
        // messages.
        checkLongPause(now);
    }

    private void checkLongPause(long now) {
        // No reminder while running, when one was already given for this pause or is open, while
        // ending, or when there is no Soldania config.
        if (!paused || reminderShown || longPauseDialogShown || ending || AppConfig.getConfig().getSoldania() == null) {
            return;
        }
        // Minutes to milliseconds: a 5-minute setting gives a limit of 300000 ms.
        long limit = (long) (AppConfig.getConfig().getSoldania().getReminderAfterPauseMinutes() * 60000);
        if (now - pauseStart >= limit) {
            // Set before the dialog opens, so the next update in the same pause cannot open a
            // second one.
            longPauseDialogShown = true;
            GenericDialogParam param = new GenericDialogParam();
            param.setDialogText(T.driveGeneralAlerts.longPauseAlert);
            param.setDialogNegativeButtonText(T.driveGeneralAlerts.cancelButton);
            param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
            param.setCancelable(false);
            // Cancel keeps the drive paused, OK ends it.
            DialogUtils.showDefaultDialog(this, param, new ActivityStateCallback(this));
        }
    }

    /**
     * Stops the recording. A kept route opens its details; a route too short or flagged as
     * cheating is explained and not kept.
     */
    private void endDrive() {
        // ending is never reset. With both buttons disabled as well, no further pause or stop
        // reaches the service.
        if (ending) {
            return;
        }
        ending = true;
        stopButton.setEnabled(false);
        pauseButton.setEnabled(false);
        SoldaniaRecordRouteService.stopRecording(this, new DataCallback<SoldaniaRecordingRouteResult>() {
            @Override
            public void onData(SoldaniaRecordingRouteResult result) {
                onDriveEnded(result);
            }

            @Override
            public void onFailure(ServiceError error) {
                GenericDialogParam param = new GenericDialogParam();
                param.setDialogText(T.generalAlerts.textAlertUnknownError);
                param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
                param.setCancelable(false);
                // On failure the service is stopped before the error dialog is shown.
                stopService(new Intent(SoldaniaNewRouteActivity.this, SoldaniaRecordRouteService.class));
                DialogUtils.showDefaultDialog(SoldaniaNewRouteActivity.this, param, new ActivityFinishCallback(SoldaniaNewRouteActivity.this));
            }
        });
    }

    private void onDriveEnded(SoldaniaRecordingRouteResult result) {
        // Only a VALID result that has a route is kept. The service is stopped, then the route is
        // uploaded.
        if (result != null && result.getResult() == SoldaniaRecordingRouteResult.Result.VALID && result.getRoute() != null) {
            stopService(new Intent(this, SoldaniaRecordRouteService.class));
            upload(result.getRoute());
            return;
        }
        String text;
        // CHEAT gets its own text. Any other outcome gets the minimum distance and speed text,
        // which is null when the journey texts are absent; this includes a null result and VALID
        // without a route.
        if (result != null && result.getResult() == SoldaniaRecordingRouteResult.Result.CHEAT) {
            text = T.driveGeneralAlerts.cheatingDetected;
        } else {
            text = T.driveActiveJourney != null ? T.driveActiveJourney.noMinimumDistanceSpeed : null;
        }
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(text);
        param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
        param.setCancelable(false);
        // Unlike the valid path, this path does not stop the service before the dialog.
        DialogUtils.showDefaultDialog(this, param, new ResetAndFinishCallback(this));
    }

    /**
     * Sends the kept route to the journey service, then opens its details. A copy goes, because a
     * finished upload drops the locations of the route it was given, and the details screen still
     * replays them. A failed upload leaves the route stored locally, not uploaded. The details open
     * once the upload has ended, as their save writes back the stored route they loaded.
     */
    private void upload(final SoldaniaRoute route) {
        try {
            RouteSyncManager.getInstance().uploadRoute((SoldaniaRoute) route.clone(), new RefreshCallback<Void>() {
                @Override
                public void onRefresh(Void response) {
                    // Success and failure both open the details of the original route and close
                    // this screen.
                    SoldaniaRouteDetailsActivity.start(SoldaniaNewRouteActivity.this, route, true);
                    finish();
                }

                @Override
                public void onFailure(ServiceError error) {
                    SoldaniaRouteDetailsActivity.start(SoldaniaNewRouteActivity.this, route, true);
                    finish();
                }
            });
        } catch (CloneNotSupportedException e) {
            // SoldaniaRoute is Cloneable.
        }
    }

    /**
     * Marks the reminder as given for the current pause. The next pause clears it in showPaused.
     */
    static void setReminderShown(SoldaniaNewRouteActivity activity) {
        activity.reminderShown = true;
    }

    /**
     * Lets the long-pause dialog open again while the drive stays paused, unless reminderShown is
     * set.
     */
    static void clearLongPauseDialogFlag(SoldaniaNewRouteActivity activity) {
        activity.longPauseDialogShown = false;
    }

    static void endDriveNow(SoldaniaNewRouteActivity activity) {
        // Still a single stop, since endDrive checks ending.
        activity.endDrive();
    }

    static void stopRecordingService(SoldaniaNewRouteActivity activity) {
        // Stops the service directly, without going through stopRecording and its result.
        activity.stopService(new Intent(activity, SoldaniaRecordRouteService.class));
    }

    /**
     * Receives the service's state messages on the main thread.
     */
    private static final class RecordingHandler extends Handler {
        private final java.lang.ref.WeakReference<SoldaniaNewRouteActivity> activity;

        RecordingHandler(SoldaniaNewRouteActivity activity) {
            // Bound to the main looper, so handleMessage can touch views whichever thread the
            // service sends from.
            super(Looper.getMainLooper());
            this.activity = new java.lang.ref.WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SoldaniaNewRouteActivity target = activity.get();
            // Updates for a screen that is gone or finishing are dropped.
            if (target != null && !target.isFinishing()) {
                target.onRecordingUpdate(msg.getData());
            }
        }
    }
}

/*
 * Foreground service that records one driving route at a time. onStartCommand stores the caller's
 * Messenger and posts a notification. When there is no route yet, it links a
 * RecordLocationListener to location updates and asks the sync manager for a new route.
 * RouteStartCallback then installs that route and starts the updates. Each fix goes through the
 * listener, which updates this instance's totals, and state is pushed to the Messenger as a
 * bundle. Pause state and the auto-pause timer are static, reached through static methods and the
 * instance set in onCreate. stopRecording ends the updates, then saves or deletes the route, and
 * RouteStopCallback finally stops the service.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;

import callback.DataCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingItem;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.ui.soldania.util.FixedSizeQueue;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.NodeTraverser;

import config.AppConfig;

import location.LocationCallback;
import app.location.LocationProvider;

import notification.NotificationChannelHelper;

import soldania.RouteSyncManager;
import soldania.SoldaniaRouteUtils;

import app.ui.util.ListenerTracker;

import java.util.Date;

public class SoldaniaRecordRouteService extends Service {
    private static final int NOTIFICATION_ID = 199;
    /**
     * Set in onCreate and cleared in onDestroy; the static entry points reach the live service
     * through it.
     */
    private static SoldaniaRecordRouteService instance = null;
    /**
     * Start in ms of the open pause, or null when not paused.
     */
    private static Long pauseStartTime;
    private static boolean paused;
    private static boolean autoPaused;
    /**
     * Sum in ms of closed pauses; reset only in onDestroy.
     */
    private static Long totalPauseTime = Long.valueOf(0);
    /**
     * Set true by each onStartCommand and false by stopRecording, even when no instance exists.
     */
    private static boolean running = false;
    private static CountDownTimer noLocationTimer;
    private NodeTraverser locationClient;
    private SoldaniaRoute route;
    /**
     * Includes pause segments; driven distance is totalDistance minus pauseDistance.
     */
    private float totalDistance;
    private float pauseDistance = 0;
    private float maxSpeed;
    private long startTime;
    private LocationCallback locationCallback;
    private Messenger messenger;
    private int locationCount;
    private boolean pausePending = false;
    private boolean firstLocation = true;
    /**
     * Recent points used for smoothing, acceleration and segment distance; built with a size
     * argument of 4.
     */
    private FixedSizeQueue<SoldaniaLocation> recentLocations = new FixedSizeQueue<SoldaniaLocation>(4);
    /**
     * One-shot flag, sent in the next update and then cleared.
     */
    private boolean gpsIssue = false;

    /**
     * Pausing records the start time; resuming adds the elapsed span, which needs a pause to have
     * been opened first. For example, a pause from 10000 to 25000 adds 15000. Returns the sum of
     * closed pauses.
     */
    public static long updatePauseState(boolean shouldPause, boolean autoPause) {
        paused = shouldPause;
        autoPaused = autoPause;
        if (paused) {
            pauseStartTime = System.currentTimeMillis();
        } else {
            totalPauseTime = totalPauseTime + (System.currentTimeMillis() - pauseStartTime);
            pauseStartTime = null;
        }
        return totalPauseTime;
    }

    public static void stopRecording(Context context, DataCallback<SoldaniaRecordingRouteResult> soldaniaRecordingRouteServiceCallback) {
        // With no instance, only running is cleared and the callback is never called.
        final SoldaniaRecordRouteService service = instance;
        if (service != null) {
            RouteStopCallback callback = new RouteStopCallback(context, soldaniaRecordingRouteServiceCallback);
            final SoldaniaRoute route = service.route;
            if (route == null) {
                // No route yet, because creation has not finished: the stop is reported as
                // TOO_SHORT through the wrapper.
                ListenerTracker.deliverResult(callback, new SoldaniaRecordingRouteResult(SoldaniaRecordingRouteResult.Result.TOO_SHORT, null));
            } else {
                route.setEndDate(new Date());
                LocationCallback locationCallback = service.locationCallback;
                if (locationCallback != null) {
                    // Updates are removed before the route is released, and clearing the route
                    // makes the listener drop any fix still in flight.
                    LocationProvider.getInstance().removeLocationUpdates(locationCallback);
                    service.locationCallback = null;
                }
                service.route = null;
                long durationMs = route.getEndDate().getTime() - route.getStartDate().getTime();
                // Time spent paused, including a pause still open at the end, is left out. For
                // example, 600000 total with 60000 closed and a pause opened 30000 before the end
                // gives 600000 - 60000 - 30000 = 510000.
                long durationMsMinusPause = durationMs - totalPauseTime
                        - (pauseStartTime == null ? 0 : (route.getEndDate().getTime() - pauseStartTime));
                // The distance passed leaves out pause segments.
                if (SoldaniaRouteUtils.shouldSaveRoute(durationMsMinusPause, service.totalDistance - service.pauseDistance, service.maxSpeed)) {
                    // Save in database
                    RouteSyncManager.getInstance().saveRoute(route, new RouteCreateCallback(service, callback, route));
                } else {
                    // Route too short to keep: delete it
                    RouteSyncManager.getInstance().deleteRoute(route, new ShortRouteCallback(callback));
                }
            }
        }
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    private static boolean isAutoPauseEnabled() {
        // Auto-pause needs a signed-in account with the auto pause/resume setting on.
        return AppConfig.getAccount() != null && AppConfig.getAccount().getAutoPauseResume();
    }

    static SoldaniaRecordRouteService getInstance() {
        return instance;
    }

    /**
     * Called for each accurate fix. A fast fix cancels the countdown, and a fix below the
     * threshold starts it again from full. Auto-pause therefore fires only when the full timeout
     * passes after a slow fix with no accurate fix since. Nothing happens while already paused or
     * with the setting off.
     */
    public static void handleAutoPause(float currentLocationSpeed) {
        if (isAutoPauseEnabled()) {
            ensureNoLocationTimer();
            noLocationTimer.cancel();
            if (!paused && AppConfig.getConfig().getSoldania() != null
                    && currentLocationSpeed < AppConfig.getConfig().getSoldania().getAutoPauseResumeSpeedTreshold()) {
                ensureNoLocationTimer();
                noLocationTimer.start();
            }
        }
    }

    /**
     * Builds the shared timer once. A missing soldania config falls back to a 10 second timeout.
     */
    private static void ensureNoLocationTimer() {
        if (noLocationTimer == null) {
            final int autoPauseTimeout;
            if (AppConfig.getConfig().getSoldania() != null) {
                autoPauseTimeout = AppConfig.getConfig().getSoldania().getAutoPauseResumeNoLocationUpdateTreshold();
            } else {
                autoPauseTimeout = 10;
            }
            // Seconds are turned into ms, so 10 gives 10000. The duration is read only when the
            // timer is first built, so later config changes do not alter it. Ticks are ignored.
            noLocationTimer = new CountDownTimer(autoPauseTimeout * 1000, 1000) {
                @Override
                public final void onTick(long millisUntilFinished) {

                }

                @Override
                public final void onFinish() {
                    // Both the instance and the setting are checked again because either may have
                    // changed during the countdown. It pauses as an auto-pause and sends an update
                    // with no location.
                    if (getInstance() != null && isAutoPauseEnabled()) {
                        updatePauseState(true, true);
                        getInstance().sendLocationUpdate(null);
                    }
                }
            };
        }
    }

    static boolean isPaused() {
        return paused;
    }

    static Long getTotalPauseTime() {
        return totalPauseTime;
    }

    /**
     * Sends the current recording state to the messenger.
     */
    public final void sendLocationUpdate(SoldaniaLocation lastLocation) {
        Message msg = Message.obtain();

        Bundle b = new Bundle();

        // Includes the open pause; for example, 40000 closed plus a pause begun 5000 ms ago gives
        // 45000.
        long totalTimespentPaused = totalPauseTime + (pauseStartTime == null ? 0 : (System.currentTimeMillis() -
                pauseStartTime));
        // The distance sent is driven distance, total minus pause.
        b.putSerializable("recording_item_bundle_key", new SoldaniaRecordingItem(lastLocation, locationCount, totalDistance - pauseDistance, maxSpeed, startTime, totalTimespentPaused));
        b.putBoolean("paused_bundle_key", paused);
        if (paused) {
            // The pause start is read only while paused, when it is non-null.
            b.putLong("pause_time_bundle_key", pauseStartTime);
        }

        b.putBoolean("marshmallow_gps_issue_bundle_key", gpsIssue);

        if (gpsIssue) {
            // Cleared after sending, so the issue appears in a single message.
            gpsIssue = false;
        }

        msg.setData(b);
        try {
            // The messenger comes from onStartCommand; a RemoteException from a receiver that is
            // gone is caught and not acted on.
            messenger.send(msg);
        } catch (RemoteException e) {

        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        // Resets the static pause state and instance so that the next recording starts from zero.
        paused = false;
        instance = null;
        pauseStartTime = null;
        totalPauseTime = Long.valueOf(0);
        if (null != locationClient) {
            locationClient.clear();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Keep a reference to the messenger to send updates.
        messenger = (Messenger) intent.getExtras().get("messenger_bundle_key");

        // Build the notification that will be displayed in the notification bar while recording.
        if (route == null) {
            final NotificationCompat.Builder notificationBuilder = NotificationChannelHelper.createNotificationBuilder(this);
            notificationBuilder.setContentTitle(T.dashboardCards.appTitle);
            notificationBuilder.setContentText(T.driveGeneralAlerts.notificationBarText);
            notificationBuilder.setAutoCancel(false);

            DeepLinking deepLinking = new DeepLinking(DeepLinkType.SoldaniaNewRoute, "soldania");
            Intent launchIntent = new Intent(this, MotoristWelcomeActivity.class);
            launchIntent.putExtra("DeepLinking", deepLinking);
            // Tapping the notification opens the welcome activity with a DeepLinking of type
            // SoldaniaNewRoute; FLAG_IMMUTABLE is required by newer Android versions.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(contentIntent);

            // Run as a foreground service while recording.
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
            // A provisional start time, which RouteStartCallback replaces once the route exists.
            startTime = System.currentTimeMillis();

            // Create a new route and start recording if we have no route.
            if (route == null) {
                if (locationClient == null || !locationClient.hasVisitor()) {
                    RecordLocationListener locationListener = new RecordLocationListener(this);
                    // A new listener and traverser are built only when none exists or the current
                    // one has no visitor.
                    locationClient = new NodeTraverser(locationListener);
                }
                if (locationCallback == null) {
                    if (locationCallback != null) {
                        LocationProvider.getInstance().removeLocationUpdates(locationCallback);
                        locationCallback = null;
                    }
                    // The callback wraps the traverser, which carries the listener; updates begin
                    // only when RouteStartCallback calls start.
                    locationCallback = new LocationCallback(locationClient);
                }
                RouteSyncManager syncManager = RouteSyncManager.getInstance();
                RouteStartCallback listener = new RouteStartCallback(this);

                // Route creation is asynchronous, and fixes are dropped until it completes.
                syncManager.createNewRoute(listener);
            }
        } else {
            // A later start while a route is recording only resends the current state to the new
            // messenger.
            sendLocationUpdate(null);
        }
        running = true;
        // START_NOT_STICKY means the system does not recreate the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; updates go out only through the Messenger passed in the start
        // intent.
        return null;
    }

    public final void checkAutoResume(float currentLocationSpeed) {
        if (paused) {
            // Only a pause that auto-pause started is resumed, and only at a speed strictly above
            // the threshold; a manual pause stays as it is.
            if (autoPaused && isAutoPauseEnabled() && currentLocationSpeed > AppConfig.getConfig().getSoldania().getAutoPauseResumeSpeedTreshold()) {
                updatePauseState(false, true);
                sendLocationUpdate(null);
            }
        }
    }

    /**
     * These static accessors give the listener and callbacks in this package access to the
     * instance fields.
     */
    static boolean getPausePending(SoldaniaRecordRouteService service) {
        return service.pausePending;
    }

    static void setPausePending(SoldaniaRecordRouteService service, boolean value) {
        service.pausePending = value;
    }

    static FixedSizeQueue getRecentLocations(SoldaniaRecordRouteService service) {
        return service.recentLocations;
    }

    static int getLocationCount(SoldaniaRecordRouteService service) {
        return service.locationCount;
    }

    static void setLocationCount(SoldaniaRecordRouteService service, int count) {
        service.locationCount = count;
    }

    static LocationCallback getLocationCallback(SoldaniaRecordRouteService service) {
        return service.locationCallback;
    }

    static boolean isFirstLocation(SoldaniaRecordRouteService service) {
        return service.firstLocation;
    }

    static void clearFirstLocation(SoldaniaRecordRouteService service) {
        service.firstLocation = false;
    }

    static float getMaxSpeed(SoldaniaRecordRouteService service) {
        return service.maxSpeed;
    }

    static void setMaxSpeed(SoldaniaRecordRouteService service, float speed) {
        service.maxSpeed = speed;
    }

    static float getPauseDistance(SoldaniaRecordRouteService service) {
        return service.pauseDistance;
    }

    static void setPauseDistance(SoldaniaRecordRouteService service, float distance) {
        service.pauseDistance = distance;
    }

    static void setRoute(SoldaniaRecordRouteService service, SoldaniaRoute route) {
        service.route = route;
    }

    static void setGpsIssue(SoldaniaRecordRouteService service) {
        // Sent, and then cleared, by the next sendLocationUpdate.
        service.gpsIssue = true;
    }

    static void setStartTime(SoldaniaRecordRouteService service, long startTime) {
        // The start time is read by sendLocationUpdate for the elapsed-time display.
        service.startTime = startTime;
    }

    static SoldaniaRoute getRoute(SoldaniaRecordRouteService service) {
        return service.route;
    }

    static float getTotalDistance(SoldaniaRecordRouteService service) {
        return service.totalDistance;
    }

    static void setTotalDistance(SoldaniaRecordRouteService service, float distance) {
        // The total includes pause segments, which pauseDistance takes back out.
        service.totalDistance = distance;
    }
}

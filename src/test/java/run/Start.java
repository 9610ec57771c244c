package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric plays Android's part. It creates the app from its manifest, launches the
 * LAUNCHER activity and starts the activities the app asks for, then carries out the steps given in
 * -Dsteps (separated by ';'): click:ID, text:VISIBLE TEXT (clicks it; TEXT#N the N-th), type:ID=TEXT, back, wait:SECONDS,
 * location:LAT,LNG (the device's position, location permission granted), shake (the device is shaken),
 * car:connect|disconnect|moving|stopped (the car's head unit, the mySPIN stand-in).
 * After each step it prints the screen's visible texts and writes target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each activity on the stack was started with (absent: no result asked). */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int shot;
    /** The notifications already printed. */
    private final java.util.Set<android.app.Notification> shownNotifications = new java.util.HashSet<>();

    /** The class names of the activities started, in order (tests look at them). */
    public final java.util.List<String> started = new java.util.ArrayList<>();

    @Test
    public void start() throws Exception {
        launchApp();
        steps(System.getProperty("steps", ""));
    }

    /** Starts the app as its launcher icon does and lets it settle. */
    public void launchApp() throws Exception {
        // The device's screen is the screenshots' 480 x 800, so the window its frames lay out is the one they show.
        RuntimeEnvironment.setQualifiers("+w480dp-h800dp");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName());
        // The device has an accelerometer (shake step); what the app posted while starting runs
        // before its first screen, as on a device.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        addVideoDecoder();
        // The device's external storage is mounted, as on a phone (the camera's picture goes there).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Frames are drawn as the clock runs, so an endless loading animation doesn't hold the looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idle();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3);
        show("start");
    }

    /** Carries out the steps, separated by ';'. */
    public void steps(String steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            step = step.trim();
            System.out.println("step: " + step);
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "click": tap(view(arg)); break;
                case "text": clickText(arg); break;
                case "type": field(view(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                case "back":
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.onBackPressed();
                    } else {
                        top().onBackPressed();
                    }
                    break;
                case "wait": settle(Double.parseDouble(arg)); break;
                case "location": locate(arg); break;
                case "shake": shake(); break;
                case "car": car(arg); break;
                case "geofence": dwell(arg); break;
                case "web": submit(arg); break;
                case "network": network(arg.equals("on")); break;
                case "alarm":
                    // the time comes for every alarm the app has set
                    org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
                    for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : new java.util.ArrayList<>(alarms.getScheduledAlarms())) {
                        alarms.fireAlarm(alarm);
                    }
                    break;
                case "camera": // camera:TEXT - the camera allowed; a camera preview on the screen shows TEXT as a QR code
                    shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
                    if (!arg.isEmpty()) {
                        account.Screens.showQrCode(top().getWindow().getDecorView(), arg);
                    }
                    break;
                case "hold": hold(view(arg.substring(0, arg.indexOf('='))), Double.parseDouble(arg.substring(arg.indexOf('=') + 1))); break;
                case "restart":
                    while (!stack.isEmpty()) {
                        stack.pop().pause().stop().destroy();
                    }
                    launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                    break;
                case "upgrade":
                    // The app is updated from version ARG (upgrade:7.1.1; then restart): the app stamps what it showed
                    // with its own version name, compiled in (BuildConfig.VERSION_NAME), so the stamps the earlier
                    // version left on the device carry ARG.
                    java.util.concurrent.ExecutorService restamp = java.util.concurrent.Executors.newSingleThreadExecutor();
                    restamp.submit(() -> {
                        com.cynovia.common.database.dao.onetimemessage.OneTimeMessageDao stamps = new com.cynovia.common.database.dao.onetimemessage.OneTimeMessageDao();
                        for (com.cynovia.common.model.onetimemessage.OneTimeMessage stamped : stamps.selectAll()) {
                            if (stamped.getVersion() != null) {
                                stamped.setVersion(arg);
                                stamps.update(stamped);
                            }
                        }
                        return null;
                    }).get();
                    restamp.shutdown();
                    break;
                case "push":
                    if (com.urbanairship.UAirship.shared().getPushManager().deliverRunPush(arg, true) == null) {
                        System.out.println("push: no notification posted (notifications are off)");
                    }
                    break;
                case "swipe": swipe(view(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                case "drag": drag(view(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                case "row": row(view(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                case "scroll": scroll(view(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                case "rate": ((android.widget.RatingBar) view(arg.substring(0, arg.indexOf('=')))).setRating(Float.parseFloat(arg.substring(arg.indexOf('=') + 1))); break;
                case "form": // form:PATH?NAME=VALUE&... sends a web page's form (no sign-in code) and prints the answer
                    System.out.println("  page: " + account.Screens.postForm(arg.substring(0, arg.indexOf('?')), arg.substring(arg.indexOf('?') + 1).split("[&=]", -1)).replaceAll("<[^>]+>", " ").replaceAll("\\s+", " "));
                    break;
                case "media": // media:SECONDS - the device's media player plays every file or stream as a video that long
                    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (Double.parseDouble(arg) * 1000), 0));
                    break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            settle(2);
            show(step);
        }
    }

    /** The activity in front, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void launch(Intent intent) {
        launch(intent, -1);
    }

    private void launch(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // The system's permission dialog, answered "Allow": its result goes to the activity's request.
            String[] names = account.Screens.allowPermissions(top(), intent);
            System.out.println("permissions allowed: " + String.join(", ", names));
            return;
        }
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("no activity for " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity caller = top();
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            System.out.println("activity: " + type.getName());
            started.add(type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, parcelled(intent));
            if (requestCode >= 0) {
                requestCodes.put(controller.get(), requestCode);
                if (caller != null) {
                    shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
                }
            }
            // As on a device, the window is added and laid out in the same step as the resume: the
            // first layout comes before any result the resume asked for (setup() idled in between)
            Activity activity = controller.create().start().postCreate(null).resume().get();
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, activity, "mDecor", activity.getWindow().getDecorView());
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "doTraversal");
            stack.push(controller.visible().topActivityResumed(true));
        } catch (ClassNotFoundException e) {
            System.out.println("activity not in the build: " + intent.getComponent().getClassName());
        }
    }

    /** A copy of the intent through a parcel, as Android hands it to the started activity. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(Start.class.getClassLoader());
            return copy;
        } catch (RuntimeException notParcelable) {
            return intent;
        } finally {
            parcel.recycle();
        }
    }

    /** Idles the main looper for the given seconds, starting and finishing activities as asked. */
    private void settle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            frame();
            // Robolectric hands back the latest start first: the starts are launched in the order the app made them.
            Deque<Intent> starts = new ArrayDeque<>();
            Deque<Integer> codes = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Every start is logged with its request code too (-1 when no result is asked for).
                ShadowActivity.IntentForResult forResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                starts.push(next);
                codes.push(forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
            }
            if (!starts.isEmpty()) {
                while (!starts.isEmpty()) {
                    launch(starts.pop(), codes.pop());
                }
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                stack.pop().pause().stop().destroy();
                // On a device a finished screen is gone wherever it was: one that finished under this one (it started
                // this one and finished in the same step, as SolsaLinActivity does) is dropped too, not resumed again;
                // it was stopped already, and its result goes on to the screen under it.
                while (!stack.isEmpty() && top().isFinishing()) {
                    finished = top();
                    stack.pop().destroy();
                }
                if (stack.isEmpty()) {
                    System.out.println("the app closed");
                    return;
                }
                // As Android does: the caller restarts, gets the result it asked for, then resumes.
                stack.peek().restart();
                Integer requestCode = requestCodes.remove(finished);
                if (requestCode != null) {
                    shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                stack.peek().resume();
                continue;
            }
            if (runServices()) {
                continue;
            }
            if (position != null && System.currentTimeMillis() - position.getTime() >= 1000) {
                position.setTime(System.currentTimeMillis());
                android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
                shadowOf(manager).simulateLocation(new android.location.Location(position));
            }
            Thread.sleep(20);
        }
    }

    /** What the frames are drawn on, kept while the window's size stays (nothing reads it). */
    private Bitmap frameBuffer;

    /** A device's frame: each window changed since it was last drawn is drawn again (a pager's page change moves on each frame). */
    private void frame() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View window : new View[] {stack.isEmpty() ? null : top().getWindow().getDecorView(), dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null}) {
            if (window != null && window.isDirty() && window.getWidth() > 0 && window.getHeight() > 0) {
                if (frameBuffer == null || frameBuffer.getWidth() != window.getWidth() || frameBuffer.getHeight() != window.getHeight()) {
                    frameBuffer = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                }
                window.draw(new Canvas(frameBuffer));
            }
        }
    }

    /** The services the app started, by class name, running until the app stops them. */
    private final Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new HashMap<>();

    /** As Android does: a service the app starts is created and gets its start command; one it stops is destroyed. */
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null && started.getComponent() != null) {
            String name = started.getComponent().getClassName();
            try {
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> controller = services.get(name);
                if (controller == null) {
                    System.out.println("service: " + name);
                    controller = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), started).create();
                    services.put(name, controller);
                }
                controller.withIntent(started).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                System.out.println("service not in the build: " + name);
            }
            return true;
        }
        Intent stopped = shadowOf(app).getNextStoppedService();
        if (stopped != null && stopped.getComponent() != null && services.containsKey(stopped.getComponent().getClassName())) {
            services.remove(stopped.getComponent().getClassName()).destroy();
            return true;
        }
        for (Map.Entry<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> e : services.entrySet()) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                services.remove(e.getKey()).destroy();
                return true;
            }
        }
        return false;
    }

    /** The position set by a location step: the GPS reports it again every second, as a device's GPS does. */
    private static android.location.Location position;
    /** When the last location step came. */
    private static long stepTime;

    /** The car's head unit (mySPIN stand-in): car:connect, car:disconnect, car:moving, car:stopped. */
    private static void car(String what) throws Exception {
        com.bosch.myspin.serversdk.MySpinServerSDK sdk = com.bosch.myspin.serversdk.MySpinServerSDK.sharedInstance();
        switch (what) {
            case "connect": sdk.setConnected(true); break;
            case "disconnect": sdk.setConnected(false); break;
            case "moving": case "stopped":
                sdk.setVehicleData(com.bosch.myspin.serversdk.MySpinServerSDK.VEHICLE_DATA_KEY_IS_MOVING,
                        com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData.of("value", "moving".equals(what)));
                break;
            default: throw new IllegalArgumentException("unknown car step: " + what);
        }
    }

    /** The device's position ("LAT,LNG") as the location service reports it, location permission granted. */
    private static void locate(String latLng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(latLng.split(",")[0].trim()));
        location.setLongitude(Double.parseDouble(latLng.split(",")[1].trim()));
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
        }
        // A moving device's GPS reports its speed too: the distance from the last location step over the time since.
        if (position != null && stepTime > 0) {
            location.setSpeed((float) (position.distanceTo(location) / Math.max(1.0, (System.currentTimeMillis() - stepTime) / 1000.0)));
        }
        stepTime = System.currentTimeMillis();
        shadowOf(manager).simulateLocation(location);
        position = location;
        android.location.Location passive = new android.location.Location(location);
        passive.setProvider(android.location.LocationManager.PASSIVE_PROVIDER);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER, passive);
    }

    /**
     * Loads the page in the screen's web view, then fills in and sends its form ("PATH?name=value&..."),
     * with the page's authCode; the web view then goes where the answer's continue link leads.
     */
    private void submit(String form) throws Exception {
        // the web view has loaded the page before its form is sent
        String loaded = account.Screens.getPage(account.Screens.loadedUrl(top()));
        if (form.isEmpty()) {
            // "web" alone: the page loads, as the device's web view loads it, and its texts are printed
            System.out.println("  page: " + loaded.replaceAll("<script.*?</script>", " ").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " "));
            android.webkit.WebView view = account.Screens.webView(top());
            shadowOf(view).getWebViewClient().onPageFinished(view, account.Screens.loadedUrl(top()));
            return;
        }
        String authCode = account.Screens.query(account.Screens.loadedUrl(top()), "authCode");
        java.util.List<String> fields = new java.util.ArrayList<>(authCode == null ? java.util.List.of() : java.util.List.of("authCode", authCode));
        for (String pair : form.substring(form.indexOf('?') + 1).split("&")) {
            fields.add(pair.substring(0, pair.indexOf('=')));
            fields.add(pair.substring(pair.indexOf('=') + 1));
        }
        String page = account.Screens.postForm(form.substring(0, form.indexOf('?')), fields.toArray(new String[0]));
        String next = account.Screens.continueLink(page);
        System.out.println(next == null ? "  page: " + page.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ") : "  continue: " + next);
        if (next != null) {
            account.Screens.follow(top(), next);
        }
    }

    /** A finger put down on the view's middle, moved DY pixels down (up when negative) and lifted. */
    private static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16, android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A finger's fling sideways across the pager, N times: N pages on (back when negative). */
    private void swipe(View pager, int pages) throws InterruptedException {
        for (int page = 0; page < Math.abs(pages); page++) {
            int[] at = new int[2];
            pager.getLocationInWindow(at);
            float x = at[0] + pager.getWidth() * (pages > 0 ? 0.8f : 0.2f);
            float y = at[1] + pager.getHeight() / 2f;
            float dx = pager.getWidth() * (pages > 0 ? -0.6f : 0.6f);
            long down = android.os.SystemClock.uptimeMillis();
            View root = pager.getRootView();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 10, android.view.MotionEvent.ACTION_MOVE, x + dx * step / 10f, y, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 110, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
            settle(1);
        }
    }

    /** The device's connection comes or goes (network:on, network:off), as the system broadcasts it. */
    private static void network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                on ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Presses the view with a finger for the given seconds, then lifts it (a press-and-hold button). */
    private void hold(View view, double seconds) throws InterruptedException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("  no size: the tap does nothing");
            settle(seconds);
            return;
        }
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        settle(seconds);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** Play services reports lingering in the geofence of the station with this id, around the device's position. */
    private static void dwell(String stationId) {
        com.google.android.gms.location.Geofence fence = new com.google.android.gms.location.Geofence.Builder().setRequestId(stationId)
                .setCircularRegion(position.getLatitude(), position.getLongitude(), 200)
                .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(60000)
                .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE).build();
        java.util.ArrayList<byte[]> fences = new java.util.ArrayList<>();
        fences.add(com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToBytes(
                (com.google.android.gms.common.internal.safeparcel.SafeParcelable) fence));
        Intent event = new Intent();
        event.putExtra("com.google.android.location.intent.extra.transition", com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL);
        event.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        Robolectric.buildIntentService(com.cynovia.common.business.geofence.GeofenceTransitionsIntentService.class, event).handleIntent();
    }

    /** The device decodes H.264 video up to 1080p, as phones do. */
    private static void addVideoDecoder() {
        android.media.MediaFormat avc = android.media.MediaFormat.createVideoFormat(android.media.MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        avc.setString("size-range", "16x16-1920x1088");
        android.media.MediaCodecInfo.CodecProfileLevel level = new android.media.MediaCodecInfo.CodecProfileLevel();
        level.profile = android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("device.avc.decoder")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(avc).setProfileLevels(new android.media.MediaCodecInfo.CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }

    /** The device is shaken: the accelerometer reports rest, then a strong jolt. */
    private static void shake() throws InterruptedException {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor sensor = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        for (float[] values : new float[][] {{0f, 0f, 9.8f}, {25f, 25f, 30f}}) {
            Thread.sleep(200);
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
        }
    }

    private View view(String idName) {
        Activity activity = top();
        // PARENT/ID: the view with that id inside the view PARENT (one of several alike, e.g. a carousel's list)
        View view = root();
        for (String name : idName.split("/")) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            // of several with the id (a pager's pages), the one on screen
            View shown = id == 0 || view == null ? null : view.findViewByPredicate(v -> v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect()));
            view = shown != null ? shown : id == 0 || view == null ? null : view.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /** Brings row N of a list (or its last row) into view, or scrolls a scroll view down by N pixels. */
    private static void scroll(View view, int to) {
        if (view instanceof AdapterView) {
            ((AdapterView<?>) view).setSelection(Math.min(to, ((AdapterView<?>) view).getCount() - 1));
        } else if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            list.scrollToPosition(Math.min(to, list.getAdapter().getItemCount() - 1));
        } else {
            view.scrollBy(0, to);
        }
    }

    /** Taps row N of a list or grid, brought into view as scroll:ID=N brings it. */
    private void row(View list, int n) throws InterruptedException {
        scroll(list, n);
        settle(0.5);
        View row = list instanceof AdapterView ? ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition())
                : ((androidx.recyclerview.widget.RecyclerView) list).getLayoutManager().findViewByPosition(n);
        if (row == null) {
            throw new IllegalArgumentException("no row " + n);
        }
        press(row);
    }

    /** The text field itself, or the first one inside a compound input view (a labelled form field). */
    private static TextView field(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((android.view.ViewGroup) view).getChildAt(i));
                if (found instanceof android.widget.EditText) {
                    return found;
                }
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void clickText(String text) {
        // "LABEL#N" clicks the N-th view showing LABEL (one label in several rows of a list)
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(text);
        View found = nth.matches() ? nth(root(), nth.group(1), new int[] {Integer.parseInt(nth.group(2))}) : account.Screens.find(root(), text);
        if (found == null) {
            throw new IllegalArgumentException("no visible text '" + text + "'");
        }
        press(found);
    }

    /** A finger on the view: it, or the nearest around it that takes taps or a list's row, is clicked. */
    private static void press(View found) {
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                tap(v);
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                tap(v);
                return;
            }
        }
    }

    /** A finger's tap: a view the app has disabled takes none. */
    private static void tap(View view) {
        // a finger on a field's frame that has no listener of its own lands on the input inside it
        View input = view instanceof android.view.ViewGroup && !view.hasOnClickListeners() ? field(view) : null;
        if (input != null && input.hasOnClickListeners()) {
            view = input;
        }
        // a finger on a view that takes no taps lands on the nearest one around it that does (a pager's page)
        for (View around = view; !view.isClickable() && around.getParent() instanceof View; ) {
            around = (View) around.getParent();
            view = around.hasOnClickListeners() ? around : view;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("  no size: the tap does nothing");
        } else if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("  not enabled: the tap does nothing");
        }
    }

    /** The count[0]-th visible view showing the text, in the order find() walks them. */
    private static View nth(View view, String text, int[] count) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && --count[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = nth(((ViewGroup) view).getChildAt(i), text, count);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        View root = root();
        System.out.println("screen: " + top().getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        account.Screens.collect(root, texts);
        System.out.print(texts.toString().replaceAll("(?m)^(?=.)", "  | "));
        android.app.NotificationManager notifications = (android.app.NotificationManager) top().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
            if (shownNotifications.add(n)) {
                System.out.println("  notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File out = new File(String.format("target/screens/%02d.png", shot++));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  png: " + out + " (" + step + ")");
    }

    /**
     * The device's media store gives a picture's content as Android reads it (Robolectric's gives a
     * blank 100 x 100 one), so a vehicle's chosen photo is what the app uploads; robolectric.properties names it.
     */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class DevicePictures {
        @org.robolectric.annotation.Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, android.net.Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }
}

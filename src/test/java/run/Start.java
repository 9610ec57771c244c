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

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName());
        // The device has an accelerometer (shake step); what the app posted while starting runs
        // before its first screen, as on a device.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        addVideoDecoder();
        shadowOf(Looper.getMainLooper()).idle();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3);
        show("start");
        String steps = System.getProperty("steps", "");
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
                case "click": view(arg).performClick(); break;
                case "text": clickText(arg); break;
                case "type": field(view(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                case "back": top().onBackPressed(); break;
                case "wait": settle(Double.parseDouble(arg)); break;
                case "location": locate(arg); break;
                case "shake": shake(); break;
                case "car": car(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            settle(2);
            show(step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void launch(Intent intent) {
        launch(intent, -1);
    }

    private void launch(Intent intent, int requestCode) {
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
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            System.out.println("activity: " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (requestCode >= 0) {
                requestCodes.put(controller.get(), requestCode);
            }
            stack.push(controller.setup());
        } catch (ClassNotFoundException e) {
            System.out.println("activity not in the build: " + intent.getComponent().getClassName());
        }
    }

    /** Idles the main looper for the given seconds, starting and finishing activities as asked. */
    private void settle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // Every start is logged with its request code too (-1 when no result is asked for).
                ShadowActivity.IntentForResult forResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                launch(next, forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                stack.pop().pause().stop().destroy();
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
            if (position != null && System.currentTimeMillis() - position.getTime() >= 1000) {
                position.setTime(System.currentTimeMillis());
                android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
                shadowOf(manager).simulateLocation(new android.location.Location(position));
            }
            Thread.sleep(20);
        }
    }

    /** The position set by a location step: the GPS reports it again every second, as a device's GPS does. */
    private static android.location.Location position;

    /** The device's position ("LAT,LNG") as the location service reports it, location permission granted. */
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
        shadowOf(manager).simulateLocation(location);
        position = location;
        android.location.Location passive = new android.location.Location(location);
        passive.setProvider(android.location.LocationManager.PASSIVE_PROVIDER);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER, passive);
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
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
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
        View found = nth.matches() ? nth(root(), nth.group(1), new int[] {Integer.parseInt(nth.group(2))}) : find(root(), text);
        if (found == null) {
            throw new IllegalArgumentException("no visible text '" + text + "'");
        }
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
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
        collect(root, texts);
        System.out.print(texts);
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

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  | ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

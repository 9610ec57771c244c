/*
 * Drives the QA kit end to end under Robolectric against a reporting server whose base address
 * comes from the system property motorist.backend.url, reached through the get and post helpers.
 * Each scenario sets the tester environment, calls ApplauseSetup.init and then polls. Each poll
 * sleeps so the kit's background work can progress and idles the main looper so whatever that work
 * posted runs, stopping at the first dialog, started screen or stored record. Server state
 * outlives a test, and shakeToReportDialog, shake and waitForDialog form the shared path into the
 * report dialog.
 */
package com.applause.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.analytics.ApplauseSetup;
import com.cynovia.common.Environment;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.model.Update;
import com.applause.android.protocol.model.Version;
import com.applause.android.ui.FeedbackActivity;
import com.applause.android.ui.ProblemActivity;
import com.applause.android.util.System;
import config.EnvironmentHolder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The QA kit against the stand-in reporting server (stubs/backend, QaRoutes): the kit starts with
 * the app in a tester build and identifies it; it shows its disable dialog when the server has
 * turned the build off; a shake opens the report dialog, then the problem screen with a
 * screenshot, and the problem sent from there is stored by the server. An update the server
 * announces reads back from its JSON as it was written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QaKitTest {

    /**
     * Disables this exact build on the server, starts the kit and checks that the dialog it shows
     * carries the disabled-build title.
     */
    @Test
    public void disabledBuildShowsTheDisableDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The version number is read from the app itself, so the server disables the very build
        // under test and no other.
        int versionNumber = System.getApplicationVersion(app).getNumber();
        post("/applause/admin/disable", "{\"application_key\":\"motorist-android\",\"version\":" + versionNumber + "}");

        EnvironmentHolder.environment = Environment.QA_APPLAUSE_OUTSOURCE_MPP_QA;
        ApplauseSetup.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(Activity.class).setup();

        Dialog dialog = null;
        // Up to 100 rounds of 100 ms, about 10 s; the sleep lets the kit's server call finish and
        // the idle runs the dialog it posts.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        // Turned back on before the asserts, so a failed assert does not leave this build disabled
        // for the tests that follow.
        post("/applause/admin/enable", "{\"application_key\":\"motorist-android\",\"version\":" + versionNumber + "}");

        assertNotNull("no dialog shown", dialog);
        String texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains(app.getString(com.cynovia.sitibv.motorist.R.string.applause_disabled_build_title)));
    }

    /**
     * Shakes into the report dialog, picks a problem report, fills the title and first step,
     * sends, and reads the stored report back from the server.
     */
    @Test
    public void shakeOpensTheProblemScreenAndTheReportIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dialog dialog = shakeToReportDialog(app);
        dialog.findViewById(com.cynovia.sitibv.motorist.R.id.applause_report_problem_btn).performClick();

        Intent started = null;
        // Up to 50 rounds of 100 ms; getNextStartedActivity consumes the recorded intent, so it is
        // read once and kept.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no report screen started", started);
        assertEquals(ProblemActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records a started activity, so the problem screen is built from the
        // captured intent to run its lifecycle.
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, started).setup().get();
        // The bug being written already holds one attachment, the screenshot taken of the screen
        // in front.
        assertEquals(1, DaggerInjector.get().getBug().getAttachmentsCount());

        ((EditText) problem.findViewById(com.cynovia.sitibv.motorist.R.id.applause_problem_title)).setText("Map stays grey");
        ViewGroup steps = problem.findViewById(com.cynovia.sitibv.motorist.R.id.applause_problem_steps);
        ((EditText) steps.getChildAt(0).findViewById(com.cynovia.sitibv.motorist.R.id.applause_problem_action_performed_edittext)).setText("Open the map");
        problem.findViewById(com.cynovia.sitibv.motorist.R.id.applause_send_button).performClick();

        String problems = "";
        // Polls the stored problems for up to about 10 s until the title shows up; each round is a
        // fresh GET.
        for (int i = 0; i < 100 && !problems.contains("Map stays grey"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            problems = get("/applause/problems");
        }
        assertTrue(problems, problems.contains("Map stays grey"));
        // Steps are stored numbered, so "Open the map" in the first row reads "1. Open the map".
        assertTrue(problems, problems.contains("1. Open the map"));
        // The reporter is the tester that shakeToReportDialog saved in preferences for the silent
        // login.
        assertTrue(problems, problems.contains("tester@qa.example"));
        // The report went up in a session packet, with its screenshot under its own issue id.
        assertTrue(get("/applause/sessions"), !get("/applause/sessions").contains("\"packets\":0"));
        assertTrue(problems, !problems.contains("\"issue_id\":\"\""));
    }

    /**
     * Opens feedback from the report dialog, checks that an empty send is refused with a toast,
     * then sends text with a rating and finds both stored.
     */
    @Test
    public void feedbackIsSentAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dialog dialog = shakeToReportDialog(app);
        dialog.findViewById(com.cynovia.sitibv.motorist.R.id.applause_report_feedback_btn).performClick();
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no feedback screen started", started);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();

        // An empty report is not sent: the kit says what is missing.
        feedback.findViewById(com.cynovia.sitibv.motorist.R.id.applause_send_button).performClick();
        assertEquals(app.getString(com.cynovia.sitibv.motorist.R.string.applause_feedback_toast_no_message), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(com.cynovia.sitibv.motorist.R.id.applause_feedback_text)).setText("Love the new map");
        ((RatingBar) feedback.findViewById(com.cynovia.sitibv.motorist.R.id.applause_feedback_rating)).setRating(4);
        feedback.findViewById(com.cynovia.sitibv.motorist.R.id.applause_send_button).performClick();

        String stored = "";
        for (int i = 0; i < 100 && !stored.contains("Love the new map"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            stored = get("/applause/feedback");
        }
        assertTrue(stored, stored.contains("Love the new map"));
        assertTrue(stored, stored.contains("\"rating\":4"));
    }

    /**
     * Round trip through toJson, a JSON string and fromJson; the assert passes only if Update's
     * equals treats the rebuilt value as the same.
     */
    @Test
    public void updateReadsBackFromItsJson() throws Exception {
        Update update = new Update(new Version(71300, "7.1.3"), "https://qa.example/builds/71300", "Fixes the map");
        assertEquals(update, Update.fromJson(new JSONObject(update.toJson().toString())));
    }

    /**
     * Starts the kit in a tester build with a tester who logged in before, waits for the silent
     * login, shakes the device and returns the report dialog.
     */
    static Dialog shakeToReportDialog(Application app) throws Exception {
        // A tester who logged in before: the kit logs in again silently.
        app.getSharedPreferences("sdk.preferences", 0).edit()
                .putString("username", "tester@qa.example").putString("password", "tester").commit();
        // An accelerometer is added to the shadow sensor manager so getDefaultSensor in shake
        // finds one and the kit has a sensor to listen on.
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        EnvironmentHolder.environment = Environment.QA_APPLAUSE_OUTSOURCE_MPP_QA;
        ApplauseSetup.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextView content = new TextView(screen);
        content.setText("Some app screen");
        screen.setContentView(content);

        // Logged in once shaking is listened to.
        for (int i = 0; i < 100 && shadowOf(sensorManager).getListeners().isEmpty(); i++) {
            // Each round gives the silent login time to finish and runs what it posted; the loop
            // ends as soon as any listener is registered.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shake(sensorManager);

        // waitForDialog returns null after about 5 s without a dialog; the assert turns that into
        // a clear failure.
        Dialog dialog = waitForDialog();
        assertNotNull("shake opened no report dialog", dialog);
        return dialog;
    }

    static void shake(SensorManager sensorManager) throws InterruptedException {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sent to every registered listener, 200 ms apart: at rest the length is about 9.8, and
        // the second reading has length sqrt(25²+25²+30²) = sqrt(2150), about 46.4, the jump meant
        // to count as a shake.
        float[][] readings = {{0f, 0f, 9.8f}, {25f, 25f, 30f}};
        for (float[] values : readings) {
            Thread.sleep(200);
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(java.lang.System.nanoTime()).build());
        }
    }

    static Dialog waitForDialog() throws InterruptedException {
        Dialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    /**
     * Reads the whole response body as UTF-8; an unset motorist.backend.url gives an address
     * starting with "null", which new URL rejects with MalformedURLException.
     */
    static String get(String path) throws Exception {
        URL url = new URL(java.lang.System.getProperty("motorist.backend.url") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // getInputStream throws IOException on a 4xx or 5xx reply, so a failing endpoint fails the
        // test.
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Depth-first: a visible TextView's text and a newline, then its children's texts in order;
     * Buttons and EditTexts are TextViews and count too, and visibility is checked on each view
     * alone, not on its parents.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void post(String path, String json) throws Exception {
        URL url = new URL(java.lang.System.getProperty("motorist.backend.url") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, so the server has acted
        // before post returns; the code itself is not checked.
        connection.getResponseCode();
        connection.disconnect();
    }
}

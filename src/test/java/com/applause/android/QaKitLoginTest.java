/*
 * Runs the QA kit's login under a plain Application. The environment is set to a QA one,
 * ApplauseSetup.init runs, and a bare Activity is built so the kit can put up the dialog that
 * QaKitTest.waitForDialog returns. The dialog must show a version line built from BuildConfig. A
 * wrong password must bring the bad-credentials string, and the right one must lead to a session
 * for the tester's e-mail in the server's /applause/sessions answer. Each wait polls up to 100
 * times with a 100 ms sleep, about ten seconds.
 */
package com.applause.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import app.analytics.ApplauseSetup;
import com.cynovia.common.Environment;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.BuildConfig;
import config.EnvironmentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1 of the QA kit: in a tester build with no tester logged in yet, the kit asks for e-mail and
 * password (LoginDialog) under the app's version; a wrong password gets the kit's message, the right one logs the tester
 * in and the reporting server stores the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QaKitLoginTest {

    @Test
    public void testerLogsInAndTheSessionIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before init, so the setup runs under this QA environment.
        EnvironmentHolder.environment = Environment.QA_APPLAUSE_OUTSOURCE_MPP_QA;
        ApplauseSetup.init(app);
        // Runs the work that init posted to the main looper before the activity exists.
        shadowOf(Looper.getMainLooper()).idle();
        // A bare Activity gives the kit a foreground screen to show its dialog over.
        Robolectric.buildActivity(Activity.class).setup();
        Dialog dialog = QaKitTest.waitForDialog();
        assertNotNull("no login dialog", dialog);
        // Formatted from the app's own resource with the version name and code, so the expected
        // line follows the build.
        String version = app.getString(R.string.applause_login_app_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        assertTrue(QaKitTest.texts(dialog.getWindow().getDecorView()), QaKitTest.texts(dialog.getWindow().getDecorView()).contains(version));

        ((EditText) dialog.findViewById(R.id.applause_login_email_edit)).setText("tester@qa.example");
        ((EditText) dialog.findViewById(R.id.applause_login_password_edit)).setText("wrong");
        dialog.findViewById(R.id.applause_login_btn_login).performClick();
        String wrong = app.getString(R.string.applause_login_error_BAD_CREDENTIALS);
        // Stops as soon as the error text shows, or after 100 rounds; the assertion below then
        // prints the dialog's texts.
        for (int i = 0; i < 100 && !QaKitTest.texts(dialog.getWindow().getDecorView()).contains(wrong); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(QaKitTest.texts(dialog.getWindow().getDecorView()), QaKitTest.texts(dialog.getWindow().getDecorView()).contains(wrong));

        ((EditText) dialog.findViewById(R.id.applause_login_password_edit)).setText("tester");
        dialog.findViewById(R.id.applause_login_btn_login).performClick();
        // Starts empty so the loop runs at least once. Each round idles and then fetches the list
        // again, stopping when the tester's e-mail appears.
        String sessions = "";
        for (int i = 0; i < 100 && !sessions.contains("tester@qa.example"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            sessions = QaKitTest.get("/applause/sessions");
        }
        assertTrue(sessions, sessions.contains("tester@qa.example"));
    }
}

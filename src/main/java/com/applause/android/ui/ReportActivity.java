/*
 * Gives the report screens a common skeleton. onCreate applies the subclass's theme, layout and
 * title and wires the send button if the layout has one. onCreateOptionsMenu inflates the
 * subclass's menu and then lets the subclass adjust it. Both the button and the menu item with id
 * applause_send end in sendReport. The static startActivity helpers open any of these screens from
 * a plain Context.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cynovia.sitibv.motorist.R;

/**
 * Base of the report screens (problem, feedback): theme, layout, title and menu come from the
 * subclass; the send action calls sendReport, closing without sending calls clearReport.
 */
public abstract class ReportActivity extends Activity {

    abstract void sendReport();

    abstract void clearReport();

    abstract int getLayoutId();

    abstract int getMenuId();

    abstract int getThemeId();

    abstract int getTitleId();

    /**
     * Hook that runs after the menu is inflated; by default it leaves the menu as it is.
     */
    void modifyOptionsMenu(Menu menu) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the window and the
        // inflated views pick it up.
        setTheme(getThemeId());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setTitle(getTitleId());
        View send = findViewById(R.id.applause_send_button);
        // A layout without the send button is allowed; sending is then left to the menu item.
        if (send != null) {
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendReport();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenuId(), menu);
        modifyOptionsMenu(menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.applause_send) {
            sendReport();
            return true;
        }
        // Any item other than send goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    static void startActivity(Context context, Class<? extends Activity> activityClass) {
        startActivity(context, activityClass, null);
    }

    static void startActivity(Context context, Class<? extends Activity> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        // A Context that is not an Activity can start an activity only as a new task, so the flag
        // is always set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}

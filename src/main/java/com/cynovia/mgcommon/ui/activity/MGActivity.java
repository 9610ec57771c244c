package com.cynovia.mgcommon.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that knows whether it is running: started or resumed and not yet paused or saving
 * its state, the time when dialogs and fragment transactions may be shown.
 */
public abstract class MGActivity extends AppCompatActivity {

    private boolean stateRunning;

    /** Running from the start: BaseActivity.onResume hands its deep link on before its super call. */
    @Override
    protected void onStart() {
        super.onStart();
        stateRunning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateRunning = true;
    }

    @Override
    protected void onPause() {
        stateRunning = false;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateRunning = false;
        super.onSaveInstanceState(outState);
    }

    public boolean isStateRunning() {
        return stateRunning;
    }
}

/*
 * Reacts to a detected shake by showing the report dialog, but only when the bootstrap permission
 * allows logging; it returns true only when the dialog was shown.
 */
package com.applause.android.util;

import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

public class DeviceShakenListener implements ShakeDetector.OnDeviceShakenListener {

    @Inject
    ReportDialogWrapper reportDialogWrapper;

    public DeviceShakenListener() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public boolean onDeviceShaken() {
        if (!DaggerInjector.get().getBootstrapPermission().canLog()) {
            return false;
        }
        reportDialogWrapper.show();
        return true;
    }
}

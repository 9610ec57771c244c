/*
 * Answers browser-side requests from the SSO web page hosted by SsoHtmlWidgetActivity: geolocation
 * prompts and file uploads. Both handlers first store the WebView's callback on the activity
 * through its static setters. That lets the activity answer later, once a permission result or a
 * picked image comes back. Console messages get only the default handling.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.MelvetoAddVehiclePhoto;

import app.image.picker.ImagePickerController;

final class SsoHtmlChromeClient extends WebChromeClient {

    private final SsoHtmlWidgetActivity activity;

    SsoHtmlChromeClient(SsoHtmlWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Origin and callback are saved before the check, so the permission result for request
        // code 1 can invoke them later.
        SsoHtmlWidgetActivity.setGeoCallback(activity, callback);
        SsoHtmlWidgetActivity.setGeoOrigin(activity, origin);

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Grants location to this origin with retain false, so WebView does not remember the
            // grant for later prompts.
            callback.invoke(origin, true, false);
        } else {
            activity.requestPermission("android.permission.ACCESS_FINE_LOCATION", 1, activity);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true below tells WebView to wait for this callback, which must later be called
        // once with the picked files or null.
        SsoHtmlWidgetActivity.setFilePathCallback(activity, filePathCallback);

        MelvetoAddVehiclePhoto labels = T.melvetoAddVehiclePhoto;
        ImagePickerController imagePicker = new ImagePickerController(activity, labels.addImageButton, labels.addPhotoCamera, labels.addPhotoLibrary);
        // onClick is called directly with a new, unattached View to open the picker without a user
        // tap.
        imagePicker.onClick(new View(activity));

        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}

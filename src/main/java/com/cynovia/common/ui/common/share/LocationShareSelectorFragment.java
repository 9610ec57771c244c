/*
 * Lets the user pick an app for navigating from a start to an end location. show resolves the apps
 * for the intent and acts on their count: none opens a store page, exactly one navigates at once,
 * and more add a selector sheet that keeps the title, intent and locations both in its arguments
 * and in fields. Choosing an entry passes it and the two locations to
 * LocationShareHandler.navigate.
 */
package com.cynovia.common.ui.common.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import app.share.LocationShareHandler;

public class LocationShareSelectorFragment extends BaseShareSelectorFragment {
    private LocationShareHandler handler;
    private Location startLocation;
    private Location endLocation;

    public static void show(final FragmentActivity activity, final String title, final Intent intent, final Location startLocation, final Location endLocation) {
        // The tag check keeps a second sheet from stacking; ShareSelectorFragment uses the same
        // tag, so an open sheet of either kind blocks both.
        if (activity.getSupportFragmentManager().findFragmentByTag("SHARE_SELECTOR_FRAGMENT") != null) {
            return;
        }
        // Lists only activities that accept implicit intents.
        final ArrayList<ResolveInfo> targets = (ArrayList<ResolveInfo>) activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (targets.size() == 0) {
            // no app can handle the intent: open the maps app's store page
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
        }
        else if (targets.size() == 1) {
            // A single match skips the sheet and starts navigation with that app directly.
            LocationShareHandler.openNavigation(activity, targets.get(0), startLocation, endLocation);
        }
        else {
            final LocationShareSelectorFragment shareSelectorFragment = new LocationShareSelectorFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("SHARE_SELECTOR_TITLE", title);
            arguments.putParcelable("SHARE_SELECTOR_INTENT", intent);
            arguments.putParcelable("SHARE_SELECTOR_START_LOCATION", startLocation);
            arguments.putParcelable("SHARE_SELECTOR_END_LOCATION", endLocation);
            shareSelectorFragment.setArguments(arguments);
            shareSelectorFragment.activity = activity;
            shareSelectorFragment.setDismissListener(null);
            shareSelectorFragment.startLocation = startLocation;
            shareSelectorFragment.endLocation = endLocation;
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Added over android.R.id.content, the activity's root content view, so the sheet lies
            // over the screen's content.
            transaction.add(android.R.id.content, shareSelectorFragment, "SHARE_SELECTOR_FRAGMENT");
            transaction.commit();
        }
    }

    @Override
    public final void onItemSelected(final ResolveInfo resolveInfo) {
        super.onItemSelected(resolveInfo);
        // handler is created in onCreateView, so a selection must come after the view exists.
        handler.navigate(resolveInfo, startLocation, endLocation);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Fields set by show win; the arguments refill them only when null, as after system
        // recreation, where fields are lost but arguments are restored.
        if (getArguments() != null) {
            if (startLocation == null) {
                startLocation = getArguments().getParcelable("SHARE_SELECTOR_START_LOCATION");
            }
            if (endLocation == null) {
                endLocation = getArguments().getParcelable("SHARE_SELECTOR_END_LOCATION");
            }
        }
        final View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        handler = new LocationShareHandler(activity);
        return view;
    }

}

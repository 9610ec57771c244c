/*
 * Opens the chosen navigation app on a destination. Google Maps gets both locations through
 * IntentUtils. The other known packages get VIEW intents built from the destination only, each in
 * its own URI format, and an unrecognized package does nothing. navigate() forwards to
 * openNavigation with the stored activity.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;

import com.cynovia.common.util.IntentUtils;

public final class LocationShareHandler {
    private Activity activity;

    public LocationShareHandler(Activity activity) {
        this.activity = activity;
    }

    public static void openNavigation(Activity activity, ResolveInfo app, Location userLocation, Location whereToGo) {
        Intent intent;
        // userLocation is used only in this branch; the others ignore it.
        if ("com.google.android.apps.maps".equalsIgnoreCase(app.activityInfo.packageName)) {
            IntentUtils.openDirections(activity, userLocation, whereToGo);
        } else if ("com.waze".equalsIgnoreCase(app.activityInfo.packageName)) {
            String uri = "https://waze.com/ul?ll=" + whereToGo.getLatitude() + "," + whereToGo.getLongitude();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            // startActivity throws ActivityNotFoundException when nothing handles the intent, and
            // nothing here catches it.
            activity.startActivity(intent);
        } else if ("com.sygic.aura".equalsIgnoreCase(app.activityInfo.packageName)) {
            String uri = "com.sygic.aura://coordinate|" + whereToGo.getLongitude() + "|" + whereToGo.getLatitude() + "|show";
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            activity.startActivity(intent);
        } else if ("com.navfree.android.OSM.ALL".equalsIgnoreCase(app.activityInfo.packageName)) {
            // Uses the geo query form "geo:?q=lat,lon", and setPackage restricts resolution to
            // that one app.
            String uri = "geo:?q=" + whereToGo.getLatitude() + "," + whereToGo.getLongitude();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.setPackage("com.navfree.android.OSM.ALL");
            activity.startActivity(intent);
        } else if ("com.here.app.maps".equalsIgnoreCase(app.activityInfo.packageName)) {
            // Plain "geo:lat,lon", for example "geo:52.5,13.4"; the next two branches build the
            // same URI for their own packages.
            String uri = "geo:" + whereToGo.getLatitude() + "," + whereToGo.getLongitude();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.setPackage("com.here.app.maps");
            activity.startActivity(intent);
        } else if ("com.mapswithme.maps.pro".equalsIgnoreCase(app.activityInfo.packageName)) {
            String uri = "geo:" + whereToGo.getLatitude() + "," + whereToGo.getLongitude();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.setPackage("com.mapswithme.maps.pro");
            activity.startActivity(intent);
        } else if ("com.kartatech.karta.gps".equalsIgnoreCase(app.activityInfo.packageName)) {
            String uri = "geo:" + whereToGo.getLatitude() + "," + whereToGo.getLongitude();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.setPackage("com.kartatech.karta.gps");
            activity.startActivity(intent);
        }
    }

    public final void navigate(ResolveInfo resolveInfo, Location userLocation, Location dest) {
        openNavigation(this.activity, resolveInfo, userLocation, dest);
    }
}

package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import android.os.AsyncTask;
import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import app.json.GsonProvider;
import soldania.RouteSyncManager;

/**
 * Reads one bundled route file (JSON, from the app's assets) and stores it as a route in the
 * database; the loading indicator is shown until the save reports back.
 */
final class RouteImportTask extends AsyncTask<Void, Void, SoldaniaRoute> {

    final SoldaniaLoadRoutesActivity activity;
    final String routeName;

    RouteImportTask(SoldaniaLoadRoutesActivity activity, String routeName) {
        this.activity = activity;
        this.routeName = routeName;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
    }

    @Override
    protected SoldaniaRoute doInBackground(Void... params) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(routeName), "UTF-8")) {
            return GsonProvider.getGson().fromJson(reader, SoldaniaRoute.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SoldaniaRoute route) {
        if (route == null) {
            Toast.makeText(activity, "Could not read route " + routeName, Toast.LENGTH_SHORT).show();
            activity.hideLoading();
            return;
        }
        RouteSyncManager.saveRoute(route, new LoadRouteCallback(this));
    }
}

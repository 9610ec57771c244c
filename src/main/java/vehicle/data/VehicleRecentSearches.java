package vehicle.data;

import android.app.Activity;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.recentsearch.VehicleRecentSearchDao;
import com.cynovia.common.database.dao.vehicle.VehicleDao;
import com.cynovia.common.model.vehicle.RecentSearch;
import com.cynovia.common.model.vehicle.Vehicle;

import callback.DataCallback;

import java.io.File;
import java.util.Date;

/**
 * Provides recent user searches
 */
@Instrumented public final class VehicleRecentSearches {

    /**
     * Both DAOs are shared statically by the save and load tasks through the package getters
     * below.
     */
    private static VehicleRecentSearchDao recentSearchDao = new VehicleRecentSearchDao();

    private static VehicleDao vehicleDao = new VehicleDao();

    public static void saveRecentSearch(Vehicle vehicle) {
        // A null vehicle is ignored so no empty search is stored.
        if(vehicle == null) {
            return;
        }
        RecentSearch search = new RecentSearch(vehicle);
        // The timestamp is taken now, on the caller's thread, not when the task runs.
        search.setDate(new Date());

        AsyncTaskInstrumentation.execute(new RecentSearchSaveTask(vehicle, search), new Void[0]);
    }

    /**
     * Builds the path where the PDF will be stored on the device.
     *
     * @param connectedActivity The activity that initiated the download.
     * @param urlForDownload    URL containing the PDF download.
     * @return The path where the PDF will be stored.
     */
    public static String buildPdfPath(Activity connectedActivity, String urlForDownload) {
        // getExternalFilesDir can return null when external storage is unavailable, which makes
        // the return line throw.
        File cacheDirectory = connectedActivity.getExternalFilesDir("pdf");
        String fileName = urlForDownload;
        int index = fileName.indexOf("//");
        if (index != -1) {
            fileName = fileName.substring(index + 2);
        }
        // Slashes become dashes so the whole URL maps to one file name in the pdf folder.
        fileName = fileName.replace("www.", "").replace("/", "-");

        return cacheDirectory.getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Loads the most recent searches
     * @param listener Object to respond to results
     * @param limit    Maximum number of searches to load
     */
    public static void loadRecentSearches(DataCallback listener, Integer limit) {
        AsyncTaskInstrumentation.execute(new RecentSearchLoadTask(listener, limit), new Void[0]);
    }

    static VehicleRecentSearchDao getRecentSearchDao() {
        return recentSearchDao;
    }

    static VehicleDao getVehicleDao() {
        return vehicleDao;
    }
}

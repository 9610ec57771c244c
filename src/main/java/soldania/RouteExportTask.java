package soldania;

import android.os.AsyncTask;
import android.text.Html;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import app.json.GsonProvider;
import callback.DataListener;

/**
 * Writes one route, with its locations and events, as an HTML file into the export folder of the
 * lookup callback, then hands the file path to the callback's listener. When the file cannot be
 * written the listener is not told.
 */
final class RouteExportTask extends AsyncTask<Void, Void, String> {

    private final RouteLookupCallback lookup;
    private final SoldaniaRoute route;

    RouteExportTask(RouteLookupCallback lookup, SoldaniaRoute route) {
        this.lookup = lookup;
        this.route = route;
    }

    @Override
    protected String doInBackground(Void... params) {
        File file = new File(lookup.downloadPath, "route_" + lookup.routeId + ".html");
        String json = GsonProvider.getGson().toJson(route);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write("<html><head><meta charset=\"utf-8\"><title>Route ");
            writer.write(Html.escapeHtml(String.valueOf(lookup.routeId)));
            writer.write("</title></head><body><pre>");
            writer.write(Html.escapeHtml(json));
            writer.write("</pre></body></html>");
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null && lookup.callback != null) {
            lookup.callback.onData(path);
        }
    }
}

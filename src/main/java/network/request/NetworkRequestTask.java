package network.request;

import android.os.AsyncTask;

import app.network.request.HttpRequest;
import request.BaseRequestListener;

/**
 * Serves a request's offline JSON when there is no connection: the answer is handed to the
 * listener after a background step, as a network answer would be.
 */
final class NetworkRequestTask<T> extends AsyncTask<Void, Void, String> {
    private final HttpRequest<T> request;
    private final BaseRequestListener<T> callback;

    NetworkRequestTask(HttpRequest<T> request, BaseRequestListener<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return request.getOfflineJson();
    }

    @Override
    protected void onPostExecute(String offlineJson) {
        if (callback != null) {
            callback.callOnResponse(request, offlineJson, false);
        }
    }
}

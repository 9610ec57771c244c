/*
 * Builds the web view from the fragment arguments, optionally sets a cookie for the start url,
 * then loads it by GET, or by POST when post data is given. A loading view stays up until that
 * page finishes. Every navigation goes through CallbackWebViewClient, which asks handleCallback
 * whether a registered UrlCallback claims the url. Host code drives the rest through
 * goBackOrFinish, showAccountCreated and closeScreen.
 */
package app.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.webview.UrlCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a page in a web view. Urls that start with the schema of a registered UrlCallback are
 * handed to that callback instead of being loaded; its path is read as name/value pairs and its
 * query as parameters.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;
    private View loadingView;
    private TextView accountCreatedView;
    private List<UrlCallback> callbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        loadingView = view.findViewById(R.id.progress_bar);
        accountCreatedView = (TextView) view.findViewById(R.id.webview_account_created);

        Bundle args = getArguments();
        // The fragment must be created with an arguments bundle or this throws; each key in it may
        // still be absent.
        String url = args.getString("url_key");
        String postData = args.getString("post_key");
        String cookie = args.getString("cookie_key");
        // Unchecked cast: the bundle has to hold a serializable List of UrlCallback under this
        // key, or nothing.
        callbacks = (List<UrlCallback>) args.getSerializable("callbacks_key");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Partner pages keep their sessions in third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, args.getBoolean("partners_key"));
        // The cookie is stored for the url about to load, so it goes out with that first request.
        if (cookie != null && url != null) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
        webView.setWebViewClient(new CallbackWebViewClient());

        if (url != null) {
            showLoading();
            if (postData != null) {
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                webView.postUrl(url, postData.getBytes());
            } else {
                webView.loadUrl(url);
            }
        }
        return view;
    }

    /**
     * Walks back through the page history; with none left the activity closes.
     */
    public void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            closeScreen();
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showAccountCreated() {
        hideLoading();
        // Assumes onCreateView has already run, since webView and accountCreatedView are only set
        // there.
        webView.setVisibility(View.GONE);
        accountCreatedView.setText(T.paymentsRegister != null ? T.paymentsRegister.overlayAccountCreated : null);
        accountCreatedView.setVisibility(View.VISIBLE);
    }

    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * True when a registered callback took the url.
     */
    final boolean handleCallback(String url) {
        if (callbacks == null || url == null) {
            return false;
        }
        for (UrlCallback urlCallback : callbacks) {
            String schema = urlCallback.getSchema();
            // Callbacks are tried in list order. The first whose schema prefixes the url takes it,
            // and later ones are never tried, even if it returns false.
            if (schema != null && urlCallback.getCallback() != null && url.startsWith(schema)) {
                Uri uri = Uri.parse(url);
                Map<String, String> pathParameters = new HashMap<>();
                String rest = url.substring(schema.length());
                int queryStart = rest.indexOf('?');
                if (queryStart >= 0) {
                    rest = rest.substring(0, queryStart);
                }
                // Segments pair as name and value, so "id/42/mode/full" gives {id=42, mode=full}.
                // An odd trailing segment is dropped, and a repeated name keeps its last value.
                String[] segments = rest.split("/");
                for (int i = 0; i + 1 < segments.length; i += 2) {
                    pathParameters.put(Uri.decode(segments[i]), Uri.decode(segments[i + 1]));
                }
                Map<String, String> queryParameters = new HashMap<>();
                if (uri.isHierarchical()) {
                    // For a repeated query name only the first value is kept, because
                    // getQueryParameter returns the first.
                    for (String name : uri.getQueryParameterNames()) {
                        queryParameters.put(name, uri.getQueryParameter(name));
                    }
                }
                // Returning true makes the web view skip loading this url; false lets it load
                // normally.
                return urlCallback.getCallback().handle(this, pathParameters, queryParameters, url);
            }
        }
        return false;
    }

    private final class CallbackWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleCallback(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The loading view is only shown before the first load, so this hides it when that
            // page finishes, and later pages find it already gone.
            hideLoading();
        }
    }
}

/*
 * Hosts a loyalty web flow in a WebView. onCreateInternal reads a serialized Link from the
 * launching intent and stores its href, method and query params in the protected fields, and
 * loadPage then opens the href by GET or POST. The inner WebViewClient shows the loader while each
 * page loads, turns failed loads into STATUS_ERROR, and scans each navigated URL for a status
 * query parameter, passing the matching Status to the subclass through onStatusReceived. SSL
 * errors are reported to analytics; in the QA environment group a dialog can set sslAccepted and
 * reload the page through SslTrustCallback. Subclasses supply the titles and decide how each
 * Status ends the activity.
 */
package com.telnono.motoristphoenix.ui.loyalty.registration.smartonline;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.cynovia.common.Environment;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.sitibv.motorist.R;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import config.EnvironmentHolder;
import analytics2.AnalyticsTracker;
import query.QueryParser;
import query.QueryParam;

/**
 * Base web activity provider for Smart Online Loyalty
 *
 */
public abstract class BaseSolWebViewActivity extends BaseNoOfflineActionBarActivity
{
    public static final int UNUSED_CODE = 0;
    protected String linkHref;
    protected String linkMethod;
    protected String linkQueryParams;
    /**
     * Set by SslTrustCallback once the user accepts the QA SSL dialog; while it is true, later SSL
     * errors in QA proceed without asking again. It starts false for each activity instance.
     */
    protected boolean sslAccepted = false;
    private WebView webView;
    private RelativeLayout loader;

    /**
     * Called from onPageStarted so the loader covers the WebView while each navigation loads.
     */
    static void showLoader (BaseSolWebViewActivity caller)
    {
        caller.loader.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onPageFinished; besides hiding the loader it makes the WebView visible, so the
     * page shows once a load completes.
     */
    static void hideLoader (BaseSolWebViewActivity caller)
    {
        caller.loader.setVisibility(View.GONE);
        caller.webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        // Both views must be bound before loadPage runs, since loadPage and the loader helpers
        // dereference them.
        webView = (WebView) findViewById(R.id.webview);
        loader = (RelativeLayout) findViewById(R.id.loader);
        loader.setVisibility(View.VISIBLE);
        // The cache, including disk files, is cleared so each opening of the activity fetches the
        // flow fresh instead of reusing earlier sessions.
        webView.clearCache(true);
        // The launching intent must carry a Link under "LinkParam", as
        // PersonalDetailsWebViewActivity.start does; without it the getHref call throws. The three
        // fields are also read by loadPage and by SslTrustCallback when it reloads the page.
        Link linkSelected = (Link) getIntent().getSerializableExtra("LinkParam");
        linkHref = linkSelected.getHref();
        linkMethod = linkSelected.getMethod();
        linkQueryParams = linkSelected.getQueryParams();
        loadPage(linkHref);
        setScreenTitles(getScreenTitle(), getSubtitle());
    }

    @Override
    protected String getNoInternetMessage ()
    {
        return "No Internet";
    }

    @Override
    public final void onBackPressed()
    {
        // backPressEnabled is inherited; when it is false the back key is swallowed entirely.
        if (!backPressEnabled) {
            return;
        }
        // Back first walks the web history, so the activity is left only from the first page of
        // the flow.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    protected abstract String getSubtitle ();

    protected abstract String getScreenTitle ();

    /**
     * Function called when a return status is received from the iframe
     * @param status The {@link Status} return from the page.
     * @param url The url of the call
     */
    protected abstract void onStatusReceived (Status status, String url);

    /**
     * Installs a new WebViewClient on every call and then loads url using linkMethod. It is public
     * so that SslTrustCallback can reload linkHref after the user accepts the certificate.
     * JavaScript and DOM storage are enabled for the embedded flow.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage(String url)
    {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                hideLoader(BaseSolWebViewActivity.this);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                showLoader(BaseSolWebViewActivity.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // Any load error replaces the view with an empty page and reports STATUS_ERROR
                // with an empty url; both subclasses then set result code 4 and finish.
                Status status = Status.STATUS_ERROR;
                view.loadData("", "text/html", "utf-8");
                onStatusReceived(status, "");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
            {
                // If we are in QA we will allow SSL Error
                if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.QA) {
                    if (sslAccepted) {
                        handler.proceed();
                    } else {
                        GenericDialogParam param = new GenericDialogParam();
                        param.setDialogTitle("SSL not trusted");
                        param.setDialogText("This website is not trusted or someone forgot to renew the certificate, do you want to continue?");
                        param.setDialogNegativeButtonText("Nah I'm scared");
                        param.setDialogPositiveButtonText("Bring it on!");
                        param.setCancelable(false);
                        DialogUtils.showDefaultDialog(BaseSolWebViewActivity.this, param, new SslTrustCallback(BaseSolWebViewActivity.this));
                    }
                }
                // Every environment records an analytics Exception event with the failing URL as
                // host and the primary error mapped to a name; a null error yields empty host and
                // SSLException values.
                Map<String, String> params = new HashMap<>();
                params.put("host", error != null && error.getUrl() != null ? error.getUrl() : "");
                String sslExceptionString = "";
                if (error != null) {
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_NOTYETVALID:
                            sslExceptionString = "NotYetValid";
                            break;
                        case SslError.SSL_EXPIRED:
                            sslExceptionString = "Expired";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            sslExceptionString = "IdMismatch";
                            break;
                        case SslError.SSL_UNTRUSTED:
                            sslExceptionString = "Untrusted";
                            break;
                        case SslError.SSL_DATE_INVALID:
                            sslExceptionString = "DateInvalid";
                            break;
                        case SslError.SSL_INVALID:
                            sslExceptionString = "Invalid";
                            break;
                        default:
                            sslExceptionString = "Undefined";
                            break;
                    }
                }
                params.put("SSLException", sslExceptionString);
                params.put("ExceptionName", "invalidSSLCertificate");
                AnalyticsTracker.getInstance().addEventParams("Exception", params);
                // Falls through to the default WebViewClient handling after the checks above.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url)
            {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Defaults to STATUS_NO_STATUS when the URL has no status parameter, so the
                // subclass is still called on such navigations; both subclasses ignore that value.
                BaseSolWebViewActivity.Status status = BaseSolWebViewActivity.Status.STATUS_NO_STATUS;
                // The whole URL is lowercased before parsing, so status values arrive lowercase.
                // fromString compares ignoring case, so ?status=USER_ABORT becomes user_abort and
                // still matches STATUS_USER_ABORT.
                URI uriIntercepted = URI.create(url.toLowerCase());
                for (QueryParam param : QueryParser.parse(uriIntercepted)) {
                    if (param.getName().equalsIgnoreCase("status")) {
                        status = BaseSolWebViewActivity.Status.fromString(param.getValue());
                        break;
                    }
                }
                // An unknown status value makes fromString return null; the callback is then
                // skipped, which keeps null out of the subclasses' switch statements.
                if (status == null) {
                    return false;
                }
                onStatusReceived(status, url);
                // Returning false lets the WebView load every URL itself; status handling only
                // observes navigation and never blocks it.
                return false;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
            {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, final String account, String args)
            {
                super.onReceivedLoginRequest(view, realm, account, args);
            }
        });
        // linkMethod is compared ignoring case; a method other than get or post loads nothing, so
        // the loader stays visible.
        if (linkMethod.equalsIgnoreCase("get")) {
            webView.loadUrl(url);
        } else if (linkMethod.equalsIgnoreCase("post")) {
            // For POST, linkQueryParams becomes the raw request body, encoded as UTF-8 with the
            // platform default charset as a fallback, so it must be present.
            if (linkQueryParams == null) {
                throw new IllegalArgumentException("data may not be null");
            }
            byte[] postData;
            try {
                postData = linkQueryParams.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                postData = linkQueryParams.getBytes();
            }
            webView.postUrl(url, postData);
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_temp_web;
    }

    @Override
    public void onBackClicked()
    {
        // The toolbar back action leaves the activity directly, skipping both the web history walk
        // and the backPressEnabled check in onBackPressed.
        super.onBackPressed();
    }

    /**
     * An enumerator with the possible status returned when finish the flow.
     * <p/>
     */
    public enum Status
    {
        /**
         * Each constant pairs a numeric code with the string the page sends as its status
         * parameter; STATUS_NO_STATUS has code 0 and an empty string.
         */
        STATUS_NO_STATUS(0, ""),
        STATUS_OK(1, "OK"),
        STATUS_CARD_STATUS_CHANGED(2, "CARD_STATUS_CHANGED"),
        STATUS_TIMED_OUT(3, "TIMED_OUT"),
        STATUS_ERROR(4, "ERROR"),
        STATUS_USER_ABORT(5, "USER_ABORT"),
        STATUS_USER_ABORT_BUT_COMPLETE(6, "USER_ABORT_BUT_COMPLETE"),
        STATUS_NO_SUCH_CARD(7, "NO_SUCH_CARD");
        private String error;
        private int errorCode;

        Status(int errorCode, String error)
        {
            this.error = error;
            this.errorCode = errorCode;
        }

        /**
         * Linear search by code; returns null when no constant has intVal, for example 8.
         */
        public static Status fromInt(int intVal)
        {
            for (Status status : Status.values()) {
                if (status.getErrorCode() == intVal) {
                    return status;
                }
            }
            return null;
        }

        /**
         * Matches the status string ignoring case and returns null when nothing matches, which
         * shouldOverrideUrlLoading treats as no callback.
         */
        public static Status fromString(String value)
        {
            for (Status status : Status.values()) {
                if (status.error.equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return null;
        }

        public int getErrorCode()
        {
            return errorCode;
        }

        /**
         * Changes the code on the shared enum constant, so the change affects every later
         * getErrorCode and fromInt call in the process.
         */
        public void setErrorCode(int errorCode)
        {
            this.errorCode = errorCode;
        }
    }
}

/*
 * Offers tab that shows a configured web page in a WebView instead of a native list. onCreateView
 * inflates and binds the views, then onViewCreated asks the HtmlOffersPresenter to load the page
 * if online. The connectivity callbacks switch between the page and a no-internet view, and they
 * reload only when nothing has loaded yet. htmlPresenter is assigned only in createPresenter, so
 * that must run before onViewCreated and the connectivity callbacks.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public class ObveNexHtmlFragment extends OffersBaseFragment {

    private WebView webView;

    private LoadingView progressBar;

    private View noInternetLayout;

    private HtmlOffersPresenter htmlPresenter;

    @Override
    public void onConnected() {
        super.onConnected();
        htmlPresenter.onConnectionRestored();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        htmlPresenter.showNoInternet();
    }

    @Override
    public OffersPresenter createPresenter() {
        htmlPresenter = new HtmlOffersPresenter(this);
        return htmlPresenter;
    }

    static HtmlOffersPresenter getPresenter(final ObveNexHtmlFragment fragment) {
        return fragment.htmlPresenter;
    }

    @Override
    public void bindViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);
        webView = view.findViewById(R.id.webview);
        // With caching off, every load requests the page from the network; JavaScript and DOM
        // storage are switched on.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client sends page start and page finish to the presenter's progress calls.
        webView.setWebViewClient(new HtmlWebViewClient(this));
        webView.setWebChromeClient(new PlainWebChromeClient());
    }

    protected void loadUrl() {
        // The URL is read from AppConfig on each call, so a config change applies to the next
        // load.
        webView.loadUrl(AppConfig.getConfig().getObveNexV2Html5().getShopOfferv2Html5Url());
    }

    @Override
    public void refresh() {
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void hideNoInternet() {
        noInternetLayout.setVisibility(View.GONE);
    }

    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
        // Calls getView, so it needs the fragment's view to exist when it runs.
        NoInternetViews.showNoInternetWarning(getActivity(), getView().findViewById(R.id.no_internet_warning), T.generalAlerts.alertNoInternetTitle);
    }

    public void reloadIfNeeded() {
        // A null URL means nothing has been loaded into the web view yet; a page that already
        // loaded is left as it is.
        if (webView.getUrl() == null) {
            loadUrl();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_offers_html, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        htmlPresenter.loadIfConnected();
    }
}

/*
 * Abstract detail screen for one news item or product passed in the launching intent. It binds the
 * title, date, image, play icon and HTML body into views, and sends links tapped in the web view
 * to outside apps. Tapping the image overlay plays the item's video, and shares and reading time
 * are reported to analytics. Subclasses supply the content setup, screen title and share item.
 * bindNews runs at create and again on every resume, and startTime is reset at both points so
 * onBackPressed can add the elapsed span to timeSpent before sending it.
 */
package com.cynovia.common.ui.newsandpromotions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import app.ui.util.NetworkMonitor;
import app.util.time.DateUtils;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import util.VideoUtils;
import share.content.ShareContent;

public abstract class NewsAndPromotionsDetailsActivity extends BaseShareActionBarActivity implements View.OnClickListener {

    public final static int NO_VALUE = 0;

    private PhoenixImageView mainImage;
    private ImageView playIcon;
    private MGTextView dateView;
    private MGTextView newsTitleView;
    private WebView contentWebView;
    /**
     * Transparent view laid over the main image. It takes the taps that start video playback and
     * is resized to the image height after layout.
     */
    private View coverView;

    /**
     * Epoch milliseconds of the last create or resume; onBackPressed measures from here.
     */
    private long startTime = 0;
    /**
     * Reading time in milliseconds, sent with the back-press analytics event.
     */
    private long timeSpent = 0;

    protected MotoristNews news;
    /**
     * Set when the share selector is shown and cleared on the next resume, which then reports the
     * share.
     */
    private boolean shareOpened;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        mainImage = findViewById(R.id.news_details_image);
        playIcon = findViewById(R.id.news_details_play_icon_view);
        dateView = findViewById(R.id.news_details_date);
        newsTitleView = findViewById(R.id.news_details_title);
        contentWebView = findViewById(R.id.news_details_content);
        coverView = findViewById(R.id.transparent_cover_view);
        coverView.setOnClickListener(this);

        //When image's layout updates recalculate the height of the transparent view
        ViewUtils.runAfterLayout(mainImage, new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = coverView.getLayoutParams();
                params.height = mainImage.getHeight();
                coverView.setLayoutParams(params);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this extra, news stays null and bindNews() does nothing, and onBackPressed()
            // sends no timing.
            news = (MotoristNews) extras.get("selected_news_or_product");
            bindNews();
        }
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null) {
                    // Fallback intent: if no usable extension is found below, this plain
                    // ACTION_VIEW with no data is what gets started.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    } else if (url.toLowerCase().startsWith("tel:")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    } else {
                        MimeTypeMap mime = MimeTypeMap.getSingleton();

                        // The query string is cut off first so its dots don't count as an
                        // extension; e.g. file.pdf?x=1 becomes file.pdf.
                        int indexOfQuestionMark = url.indexOf("?");

                        String urlToCheck = url;
                        if (url.contains("?")) {
                            urlToCheck = url.substring(0, indexOfQuestionMark);
                        }
                        String ext = null;
                        if (urlToCheck.lastIndexOf(".") != -1) {
                            // Takes the text from the last dot, then trims at a percent escape or
                            // a following slash. For example, a.PDF%20x gives .pdf and
                            // host.com/doc gives .com.
                            ext = urlToCheck.substring(urlToCheck.lastIndexOf("."));

                            if (ext.contains("%")) {
                                ext = ext.substring(0, ext.indexOf("%"));
                            }
                            if (ext.contains("/")) {
                                ext = ext.substring(0, ext.indexOf("/"));
                            }
                            ext = ext.toLowerCase();
                        }
                        String type = null;

                        if (!StringUtils.isEmpty(ext)) {
                            // The extension includes the leading dot
                            if (ext.length() > 1) {
                                // A bare dot (length 1) is skipped. getMimeTypeFromExtension
                                // returns null for an unknown extension, and the intent then
                                // carries a null type.
                                type = mime.getMimeTypeFromExtension(ext.substring(1));
                                intent.setDataAndType(Uri.parse(url), type);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }

                    }
                    // If no app handles the intent, a generic error dialog is shown instead, and
                    // the link still counts as handled.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DialogUtils.showUnknownErrorAlert(NewsAndPromotionsDetailsActivity.this);

                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // setupContent runs after the link handler is installed and news is bound; reading time
        // starts counting right after.
        setupContent();
        startTime = System.currentTimeMillis();


    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();

        NetworkMonitor.notifyCurrentState(this);
        // Rebinds on every resume, so the web view reloads its HTML and the scroll view returns to
        // the top.
        bindNews();
        // Resetting here means onBackPressed measures only from the latest resume; the span before
        // a pause is not added to timeSpent.
        startTime = System.currentTimeMillis();
        if (shareOpened) {
            shareOpened = false;
            // Reports the share only after a share was opened, flagged in shareContent().
            ShareContent.collectBadges();
        }
    }

    /**
     * Subclass hook called once at the end of onCreateInternal, after news has been bound.
     */
    protected abstract void setupContent();

    private void bindNews() {
        if (news != null) {
            titleView.setText(getScreenTitle());
            newsTitleView.setText(news.getTitle());
            final String html = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" + news.getMainText();
            contentWebView.invalidate();
            // The HTML is loaded 200 ms later on the web view's queue rather than at once.
            contentWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                }
            }, 200);
            contentWebView.setBackgroundColor(Color.WHITE);
            ScrollView scrollView = findViewById(R.id.texts_scroll_view);
            scrollView.scrollTo(0, 0);
            mainImage.setImageUrl(news.getMainImageSrc(), R.drawable.placeholder, R.drawable.placeholder);
            playIcon.setVisibility(news.isMedia() ? View.VISIBLE : View.INVISIBLE);
            // Products hide the date but keep its space (INVISIBLE, not GONE). The cover takes
            // clicks only when the item has a video URL.
            dateView.setVisibility(news.isProduct() ? View.INVISIBLE : View.VISIBLE);
            dateView.setText(DateUtils.formatDate(news.getArticleDate()));
            coverView.setClickable(news.getVideoUrl() != null);
        }
    }

    /**
     * Text for the action-bar title, applied on every bind.
     */
    protected abstract String getScreenTitle();

    @Override
    protected final void shareContent() {
        // When getShareItem returns null, no selector opens and shareOpened stays false, but the
        // share event is still sent if news is set.
        ShareItem shareItemObject = getShareItem();
        if (shareItemObject != null) {
            shareOpened = true;
            ShareSelectorFragment.show(this, null, T.generalAlerts.shareTitle,
                IntentUtils.createShareIntent("text/plain"), shareItemObject);
        }
        if (news!=null){
            GAEvent.NewsAndProductsDetailsNewsAndProductsShareArticleArticle.send(news.getTitle());
        }
    }

    @Override
    protected abstract ShareItem getShareItem();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public final void onBackPressed(){
        // Adds the span since the last create or resume; e.g. resumed at 10000 ms and back pressed
        // at 25000 ms adds 15000 to timeSpent.
        timeSpent = timeSpent + (System.currentTimeMillis() - startTime);
        if (news != null) {
            GAEvent.NewsAndProductsDetailsTimingArticleSpentTime.send(timeSpent, news.getId());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Video plays only for media items and only with a connection; without one a short
        // no-internet toast appears.
        int id = v.getId();
        if (id == R.id.transparent_cover_view) {
            if (news != null && news.isMedia()) {
                if(NetworkMonitor.isConnected()) {

                        GAEvent.NewsAndProductsDetailsNewsAndProductsPlayClipArticle.send(news.getTitle());

                    VideoUtils.play(this, VideoUtils.createIntent(news.getVideoUrl()));
                }else {
                    Toast.makeText(this, T.generalAlerts.alertNoInternet, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onConnected() {
        // Removes the no-internet overlay from the activity's root content view.
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));

    }

    @Override
    public final void onDisconnected() {
        // Covers the root content view with a clickable no-internet overlay.
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));

    }
}

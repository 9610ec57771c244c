/*
 * Shows a titled legal text in a WebView. open passes the title and HTML through intent extras and
 * starts the screen with a slide. onCreateInternal sets the title. resumeActivity reloads the
 * content on each resume with a stylesheet link prepended. finish plays the reverse slide.
 */
package com.cynovia.common.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;

import com.cynovia.sitibv.motorist.R;

public class LegalTermsActivity extends BaseActionBarActivity
{
    /**
     * Loader view displayed while the contents are being written into webview.
     */
    private View loaderView;

    /**
     * View that displays terms.
     */
    public WebView termsWebView;

    /**
     * This is the method to be used to start LegalTermsActivity.
     *
     * @param activity
     *         which activity that will open the content of type TermsAndConditions.
     * @param title
     *         title of the content.
     * @param content
     *         the content of the document itself.
     */
    public static void open(Activity activity, String title, String content)
    {
        Intent intent = new Intent(activity, LegalTermsActivity.class);
        // Only the string extras are set here; this method never fills the spanned-content key
        // read in resumeActivity.
        intent.putExtra("terms_conditions_title_key", title);
        intent.putExtra("terms_conditions_content_key", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        termsWebView = (WebView) findViewById(R.id.terms_content_view);
        this.loaderView = findViewById(R.id.loader_view);
        termsWebView = (WebView) findViewById(R.id.terms_content_view);

        String title = this.getIntent().getStringExtra("terms_conditions_title_key");
        // A missing title extra shows an empty title.
        titleView.setText(title != null ? title : "");

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void resumeActivity()
    {
        super.resumeActivity();
        loaderView.setVisibility(View.VISIBLE);
        termsWebView.setVisibility(View.GONE);

        String contentString = this.getIntent().getStringExtra("terms_conditions_content_key");
        // A Spanned extra, when present, wins over the string; its toString() gives the plain
        // characters without span markup.
        Spanned contentSpanned = (Spanned) this.getIntent().getExtras().get("terms_conditions_content_spanned_key");

        // This relative href is resolved against the asset base URL used below, so it loads
        // style.css from the app assets.
        String stringCssPrepend = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
        // With no content extra the page holds only the stylesheet link and shows blank.
        contentString = (contentString != null) ? stringCssPrepend + contentString : stringCssPrepend;
        if (contentSpanned != null)
        {
            String contentHtml = contentSpanned.toString();
            contentHtml = (contentHtml != null) ? stringCssPrepend + contentHtml : stringCssPrepend;
            termsWebView.loadDataWithBaseURL("file:///android_asset/", contentHtml, "text/html", "utf-8", null);
        }
        else
        {
            termsWebView.loadDataWithBaseURL("file:///android_asset/", contentString, "text/html", "utf-8", null);
        }
        termsWebView.setBackgroundColor(Color.WHITE);
        // The loader is hidden right after the load call, which returns before the page has
        // rendered.
        loaderView.setVisibility(View.GONE);
        termsWebView.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void finish()
    {
        super.finish();
        // Called after super.finish() so this closing transition replaces the default one.
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_terms;
    }
}

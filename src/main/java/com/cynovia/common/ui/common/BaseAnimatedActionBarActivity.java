/*
 * Builds a screen from a subclass header and content inside a scroll view, and fades the top bar
 * in as the user scrolls past the header. onCreateInternal inflates both parts. Once layout is
 * done, it sizes the header container and measures the no-internet banner. A scroll listener then
 * sets the alphas and keeps the banner under the header, or pinned below the top bar. Connection
 * changes show or hide that banner.
 */
package com.cynovia.common.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Action bar activity with a header whose top bar fades in as the content scrolls.
 */
public abstract class BaseAnimatedActionBarActivity extends BaseActionBarActivity
{
    private ScrollView scrollView;
    private View alphaView;
    private View headerContainer;
    /**
     * Height of the no-internet banner, read after layout. It is subtracted from the header bottom
     * when placing the banner.
     */
    private int headerOffset;
    private View noInternetContainer;
    private View noInternetHeader;
    private View animatedBack;
    protected ImageView animatedBackIcon;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        alphaView = findViewById(R.id.alpha_view);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        headerContainer = findViewById(R.id.header_container);
        final ViewGroup headerContentLayout = (ViewGroup) findViewById(R.id.header_content_layout);
        final ViewGroup contentContentLayout = (ViewGroup) findViewById(R.id.content_content_layout);
        animatedBack = findViewById(R.id.animated_back);
        animatedBackIcon = (ImageView) findViewById(R.id.animated_back_icon);
        noInternetContainer = findViewById(R.id.layout_no_internet_container);
        noInternetHeader = noInternetContainer.findViewById(R.id.no_internet_header);

        // The top bar starts fully transparent; the scroll listener raises its alpha as the
        // content scrolls.
        topBar.setAlpha(0);
        if (animatedBack != null)
        {
            animatedBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackClicked();
                }
            });
        }

        LayoutInflater inflater = getLayoutInflater();
        final View headerView = createHeaderView(inflater, headerContentLayout);
        headerContentLayout.addView(headerView);
        View contentView = createContentView(inflater, contentContentLayout);
        contentContentLayout.addView(contentView);

        // INVISIBLE rather than GONE keeps the banner's space, so its height can be measured after
        // layout.
        noInternetHeader.setVisibility(View.INVISIBLE);

        // Heights are only known after the first layout pass, so sizing and the first network
        // report wait until then.
        ViewUtils.runAfterLayout(findViewById(android.R.id.content), new Runnable()
        {
            @Override
            public void run()
            {
                ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
                params.height = headerView.getHeight();
                headerContainer.setLayoutParams(params);
                headerOffset = noInternetHeader.getHeight();
                // Asks the monitor to report the current connection state once the banner has a
                // known height and can be positioned.
                NetworkMonitor.notifyCurrentState(BaseAnimatedActionBarActivity.this);
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                int scrollY = scrollView.getScrollY();
                // Fraction of the fade distance scrolled. With alphaView 400 px, top bar 100 px
                // and scrollY 150, alpha is 150 / 300 = 0.5; past 300 px of scroll it exceeds 1.
                final float oldAlpha = (float) scrollY / (alphaView.getHeight() - topBar.getHeight());

                topBar.setAlpha(oldAlpha);
                alphaView.setAlpha(oldAlpha);
                animatedBack.setAlpha(1 - oldAlpha);

                // The bottom-line background appears only once the bar is fully opaque.
                topBar.setBackground(oldAlpha < 1 ? null : ContextCompat.getDrawable(BaseAnimatedActionBarActivity.this, R.drawable.background_white_bottom_line));

                // The banner follows the header's bottom edge but never rises above the top bar.
                // Header bottom 600, offset 50 and scrollY 200 give 350. At scrollY 500 the result
                // is 50, which is clamped to the top bar bottom, say 100.
                float y = (headerView.getBottom() - headerOffset - scrollY) <= topBar.getBottom() ? topBar.getBottom() : (headerView.getBottom() - headerOffset - scrollY);
                noInternetContainer.setY(y);
            }
        });

    }

    @Override
    public final void onConnected()
    {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected()
    {
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);
    protected abstract View createHeaderView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_base_animated_action_bar;
    }
}

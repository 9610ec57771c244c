/*
 * Hosts a WebViewFragment inside a base action-bar activity. It reads a URL, POST data, a
 * serializable list of UrlCallback and a partner flag from the launching intent's extras, and
 * copies them into the fragment's arguments with a null cookie entry. It then adds the fragment to
 * the container. Back presses go to that fragment first so it can go back or finish, and the
 * default handling runs only otherwise.
 */
package com.telnono.motoristphoenix.ui.webview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.webview.WebViewFragment;

import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;
import java.util.List;

/**
 * Generic activity to be used with a webview
 */
public class MotoristWebViewActivity extends BaseActionBarActivity
{
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        // The launching intent must carry extras; with none, getExtras() returns null and this
        // line throws.
        String url = getIntent().getExtras().getString("url_key");
        String postData = getIntent().getExtras().getString("post_key");
        // Unchecked cast; the list must be serializable to travel through the intent, which
        // UrlCallback and its callback interface both are.
        List<UrlCallback> callbacks = (List<UrlCallback>) getIntent().getExtras().getSerializable("callbacks_key");
        boolean isPartnerWebView = getIntent().getExtras().getBoolean("partners_key");

        backButton.setImageResource(R.drawable.close_tapbar);

        //lets create the fragment just to fill the container
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        Fragment webViewFragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("url_key", url);
        b.putString("post_key", postData);
        b.putSerializable("callbacks_key", (Serializable) callbacks);
        b.putString("cookie_key", null);
        b.putBoolean("partners_key", isPartnerWebView);
        webViewFragment.setArguments(b);

        //add webview fragment
        fragmentManager.add(R.id.webview_fragment_container, webViewFragment, null);
        fragmentManager.commit();
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_fragment_webview;
    }

    @Override
    public final void onBackPressed()
    {
        //get registered fragment for the container
        List<Fragment> activeFragmentList = getSupportFragmentManager().getFragments();
        // Only the first fragment in the manager's list is checked; if it is the web view, it
        // decides between navigating back and finishing.
        if(activeFragmentList.size()>0)
        {
            Fragment fragment = activeFragmentList.get(0);
            if(fragment instanceof WebViewFragment)
            {
                ((WebViewFragment) fragment).goBackOrFinish();
                return;
            }
        }

        //super back pressed
        super.onBackPressed();

    }

}

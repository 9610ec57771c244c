package com.telnono.motoristphoenix.ui.webview.callbacks;

import com.telnono.motoristphoenix.ui.webview.MotoristWebViewCallbackManager;
import app.webview.WebViewFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * This is callback with access to the view
 */
public abstract class BaseViewCallback implements MotoristWebViewCallbackManager.IMotoristWebViewCallback {

    /**
     * Held weakly so a callback that outlives its screen does not keep that screen in memory; it
     * may be cleared at any time.
     */
    private transient WeakReference<WebViewFragment> view;

    @Override
    public final boolean handle(WebViewFragment view, Map<String, String> pathParameters, Map<String, String> queryParameters, String fullPath) {
        // Replaced on every call, so async work started by an earlier call reports to whichever
        // screen handled the latest one.
        this.view = new WeakReference<>(view);
        return handle(pathParameters, queryParameters, fullPath);
    }

    /**
     * Handle the callback
     * @param pathParameters   the path parameters
     * @param queryParameters  the query parameters
     * @param fullPath         the full path
     * @return the result of the handling
     */
    protected abstract boolean handle(Map<String, String> pathParameters, Map<String, String> queryParameters, String fullPath);

    /**
     * Get the view associated to the callback
     *
     * @return the view in case it is alive or null
     */
    protected WebViewFragment view() {
        // Null both before the first handle call and after the screen has been collected.
        return view != null ? view.get() : null;
    }

    /**
     * See if the view is alive.
     *
     * @return true if the view is alive.
     */
    protected boolean viewIsAlive() {
        // Only a snapshot: view() can still return null on a later call, since the reference may
        // be cleared in between.
        return view() != null;
    }

}

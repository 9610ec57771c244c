/*
 * Pairs a schema string with an IMotoristWebViewCallback, so a list of pairs can be serialized
 * into intent extras and handed on to the web view fragment; both fields can be replaced through
 * setters.
 */
package com.telnono.motoristphoenix.ui.webview;

import com.telnono.motoristphoenix.ui.webview.MotoristWebViewCallbackManager.IMotoristWebViewCallback;

import java.io.Serializable;

/**
 * Allows register url callbacks
 */
public class UrlCallback implements Serializable
{
    private String schema;
    private IMotoristWebViewCallback callback;

    public UrlCallback(String schema, IMotoristWebViewCallback callback)
    {
        this.schema = schema;
        this.callback = callback;
    }

    public IMotoristWebViewCallback getCallback()
    {
        return callback;
    }

    public String getSchema()
    {
        return schema;
    }

    public void setCallback(IMotoristWebViewCallback callback)
    {
        this.callback = callback;
    }

    public void setSchema(String schema)
    {
        this.schema = schema;
    }
}

/*
 * Models a hypermedia link from a customer-info response, filled by Gson from "rel", "href",
 * "method" and "params". getQueryParams turns params into a URL query string, and isRelType lets
 * callers such as UserWrapper pick a link by relation name, ignoring case.
 */
package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

import util.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Link implements Serializable {

    private static final long serialVersionUID = -5908122553519499461L;

    @SerializedName("rel")
    private String rel;

    @SerializedName("href")
    private String href;

    @SerializedName("method")
    private String method;

    @SerializedName("params")
    private Map<String, String> params;

    /**
     * Builds "key=value" pairs joined by '&', in the map's iteration order. Only values are
     * URL-encoded, keys are not: {"q": "a b"} gives "q=a+b". With no params map the result is "",
     * with no leading '?'.
     */
    public String getQueryParams() {
        if (this.params == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String paramValue;
            try {
                paramValue = URLEncoder.encode(param.getValue(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on the Java platform, so this fallback to an empty
                // value is not expected to run.
                paramValue = "";
            }
            // This puts a separator before every entry except the first, so there is no leading or
            // trailing '&'.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(StringUtils.format("%s=%s", param.getKey(),
                paramValue));
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Link [rel=")
            .append(rel).append(", href=").append(href).append(", method= ")
            .append(method).append(", params= ")
            .append(params != null ? params.toString() : " null").append("]");
        return builder.toString();
    }

    /**
     * @return the href
     */
    public String getHref() {
        return href;
    }

    /**
     * @return the method
     */
    public String getMethod() {
        return method;
    }

    /**
     * @return the params
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * @return the rel
     */
    public String getRel() {
        return rel;
    }

    /**
     * The match ignores case. A link with no rel never matches, and a null argument never matches
     * either.
     */
    public boolean isRelType(String rel) {

        return this.rel != null && this.rel.equalsIgnoreCase(rel);
    }

    /**
     * @param method the method to set
     */
    public void setMethod(String method) {
        this.method = method;
    }

}

/*
 * Fires a first-open conversion tag for an anonymous user. It fills the user id into a fixed HTML
 * and script snippet, then loads that snippet in a JavaScript-enabled WebView that is kept on the
 * application singleton.
 */
package app.tracking;

import android.content.Context;
import android.webkit.WebView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

public final class MedialyticsTag {

  public static void loadTrackingTag(final Context context, final RobbinsAnonymousUser user) {
    String tag = "<!--\n" +
        "  Acme - Acme Driver Wallet\n" +
        "  Action: YOUR_ACTION_ID\n" +
        "  Action Type: Download\n" +
        "  Description: \n" +
        "-->\n" +
        "<script type=\"text/javascript\">\n" +
        "(function(a,b,d,c){c=\"https://s-cdn-tag.medialytics.com/cp\";window.medialetsCP=new function(a,b){this.spid=a;this.params=b}(b,d);\"loading\"!=a.readyState?(b=a.createElement(\"script\"),b.type=\"text/javascript\",b.src=c,(a.head||a.body).appendChild(b)):a.write('<script type=\"text/javascript\" src=\"'+c+'\"><'+'/script>')})(\n" +
        "document, \"YOUR_MEDIALETS_SPID\", {\n" +
        "action: \"YOUR_ACTION_ID\",\n" +
        "actionName: \"Android_First_Open\",\n" +
        "value: \"\",\n" +
        "conversionID: \"RobinsID\"\n" +
        "});\n" +
        "</script>";
    // Replaces the conversion-id placeholder in the snippet with the anonymous user's id.
    tag = tag.replace("RobinsID", user.getId());
    // Builds the view on the application context, and storing it on the application instance keeps
    // it referenced while the script runs.
    MotoristApplication.getInstance().webView = new WebView(context.getApplicationContext());
    MotoristApplication.getInstance().webView.getSettings().setJavaScriptEnabled(true);
    MotoristApplication.getInstance().webView.setWebViewClient(new MinimalWebViewClient());
    MotoristApplication.getInstance().webView.loadUrl(tag);
    // Loads the snippet as a UTF-8 HTML page with no base URL, so the script can add its loader to
    // the page.
    MotoristApplication.getInstance().webView.loadDataWithBaseURL(null, tag, "text/html", "UTF-8", null);
  }

}

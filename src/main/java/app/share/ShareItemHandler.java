/*
 * Contract that FragmentShareHandler selects per target app and calls once per share.
 */
package app.share;

import android.content.pm.ResolveInfo;

import com.cynovia.common.model.common.ShareItem;

public interface ShareItemHandler {
    void share(ResolveInfo resolveInfo, ShareItem shareItem);
}

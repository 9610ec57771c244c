/*
 * Fills a row from a User and loads the avatar from the network through the shared image loader. A
 * row can be bound to another user before a download finishes, so currentAvatarUrl remembers the
 * last URL asked for, and a late result for an older URL is dropped.
 */
package com.applause.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.common.User;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.ui.util.LocalAsyncImageLoader;

import javax.inject.Inject;

/**
 * One tester in the quick login list: avatar, name and e-mail.
 */
public class UserListAdapterRow extends LinearLayout {

    @Inject LocalAsyncImageLoader imageLoader;

    /**
     * URL of the user bound last; it is null or empty when that user has no avatar.
     */
    private String currentAvatarUrl;

    public UserListAdapterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerInjector.get().inject(this);
    }

    public void setUser(User user) {
        ((TextView) findViewById(R.id.applause_user_name)).setText(user.getName());
        ((TextView) findViewById(R.id.applause_user_email)).setText(user.getEmail());
        final ImageView avatar = (ImageView) findViewById(R.id.applause_user_avatar);
        // Clearing the image first keeps the previous user's avatar from showing while the new one
        // loads, or when the new user has none.
        avatar.setImageBitmap(null);
        final String avatarUrl = user.getAvatarUrl();
        currentAvatarUrl = avatarUrl;
        if (!TextUtils.isEmpty(avatarUrl)) {
            imageLoader.loadNetwork(avatarUrl, new LocalAsyncImageLoader.LoadNotify() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String path) {
                    // If setUser ran again in between, for example rebinding the row from user A
                    // to user B, A's late bitmap fails this check and B's avatar is kept.
                    if (avatarUrl.equals(currentAvatarUrl)) {
                        avatar.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}

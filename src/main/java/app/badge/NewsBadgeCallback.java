/*
 * Once the wrapper has handled a count response, writes that integer to the news-and-promotions
 * badge; the wrapper is built with null, so no caller callback is passed in.
 */
package app.badge;

import com.cynovia.common.model.home.BadgeIcon;

import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

final class NewsBadgeCallback extends CallbackWrapper<Integer> {
    @Override
    public final void onResponse(UseCaseResponse<Integer> response) {
        super.onResponse(response);
        BadgeIcon.NewsAndPromotions.updateCount(response.getData().intValue());
    }

    NewsBadgeCallback() {
        super(null);
    }
}

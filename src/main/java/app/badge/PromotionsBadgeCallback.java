/*
 * Once the wrapper has handled a count response, writes that integer to the news-and-promotions
 * badge, as NewsBadgeCallback does; it is built without a caller callback.
 */
package app.badge;

import com.cynovia.common.model.home.BadgeIcon;

import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

final class PromotionsBadgeCallback extends CallbackWrapper<Integer> {
    @Override
    public final void onResponse(UseCaseResponse<Integer> response) {
        super.onResponse(response);
        BadgeIcon.NewsAndPromotions.updateCount(response.getData().intValue());
    }

    PromotionsBadgeCallback() {
        super(null);
    }
}

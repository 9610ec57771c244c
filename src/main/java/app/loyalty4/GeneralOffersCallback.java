/*
 * Runs after notification settings are re-synced because the general offers flag was unset. If the
 * GM entry is accepted, it sets GENERAL_OFFERS to true and ignores the result.
 */
package app.loyalty4;

import app.robbins.sync.RobbinsTermsManager;
import callback.RefreshCallback;
import com.telnono.motoristphoenix.model.Notification;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;

import java.util.Objects;

final class GeneralOffersCallback extends RefreshCallback {
	final GeneralOffersFlagCallback wrapper;

	GeneralOffersCallback(GeneralOffersFlagCallback wrapper) {
		super();
		this.wrapper = wrapper;
	}

	@Override
	public final void onRefresh(Object data) {
		GeneralOffersFlagCallback flagCallback = this.wrapper;
		Notification notification = NotificationSettings.lookupNotification(flagCallback.settings, Notification.NotificationFieldId.GM);
		Objects.toString(notification);
		// A missing or unaccepted GM entry leaves the flag unset, so only an opt-in is written
		// back.
		if (notification != null && notification.isAccepted()) {
			RobbinsTermsManager.setFlag(RobbinsFlagEnum.GENERAL_OFFERS, notification.isAccepted(), new IgnoreFlagCallback());
		}
	}
}

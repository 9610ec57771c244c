/*
 * Runs after the personalised offers flag is set, and also sends the general offers flag: when the
 * call finishes it reads the GM entry from the shared settings and sends its accepted state, with
 * FlagLogCallback taking that second result.
 */
package app.loyalty4;

import app.robbins.sync.RobbinsTermsManager;
import callback.RefreshCallback;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.Notification;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import error.ServiceError;

import java.util.Objects;

final class FlagSetCallback extends SimpleCallback {
	final RefreshCallback flagCallback;

	FlagSetCallback(RefreshCallback flagCallback) {
		super();
		this.flagCallback = flagCallback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
	}

	@Override
	public final void onFinish() {
		RefreshCallback callback = this.flagCallback;
		Notification notification = NotificationSettings.lookupNotification(NotificationSettings.getInstance(), Notification.NotificationFieldId.GM);
		// With no GM entry, for example before resetDefaults or setNotifications has filled the
		// list, no general offers flag is sent.
		if (notification != null) {
			notification.isAccepted();
			RobbinsTermsManager.setFlag(RobbinsFlagEnum.GENERAL_OFFERS, notification.isAccepted(), new FlagLogCallback(callback));
		}
	}

	@Override
	public final void onResult(Object result) {
		Objects.toString((RobbinsFlag) result);
	}
}

/*
 * Acts on the stored state of the general offers flag. An unset flag triggers a settings sync that
 * may set it from the GM entry; otherwise the state is applied to the notification settings.
 */
package app.loyalty4;

import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;

import java.util.Objects;

final class GeneralOffersFlagCallback extends SimpleCallback {
	final NotificationSettings settings;

	GeneralOffersFlagCallback(NotificationSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public final void onResult(Object result) {
		RobbinsFlagState state = (RobbinsFlagState) result;
		Objects.toString(state);
		if (state == RobbinsFlagState.NOT_SET) {
			SolLoyaltyService.syncNotifications(new GeneralOffersCallback(this));
		} else {
			// ACCEPTED maps to true, and any other set state maps to false.
			this.settings.updateFlag(RobbinsFlagEnum.GENERAL_OFFERS, state == RobbinsFlagState.ACCEPTED);
		}
	}
}

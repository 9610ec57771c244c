/*
 * Swallows both the result and the failure of a flag update, so the caller needs no follow-up
 * handling.
 */
package app.loyalty4;

import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsFlag;
import error.ServiceError;

final class IgnoreFlagCallback extends SimpleCallback {
	IgnoreFlagCallback() {
		super();
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
	}

	@Override
	public final void onResult(Object result) {
		RobbinsFlag flag = (RobbinsFlag) result;
	}
}

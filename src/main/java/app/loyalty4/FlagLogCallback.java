/*
 * Ends the chain of flag updates started by FlagSetCallback: a failure is swallowed and a result
 * leads to no further call.
 */
package app.loyalty4;

import callback.RefreshCallback;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsFlag;
import error.ServiceError;

import java.util.Objects;

final class FlagLogCallback extends SimpleCallback {
	final RefreshCallback flagCallback;

	FlagLogCallback(RefreshCallback flagCallback) {
		super();
		this.flagCallback = flagCallback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
	}

	@Override
	public final void onResult(Object result) {
		Objects.toString((RobbinsFlag) result);
	}
}

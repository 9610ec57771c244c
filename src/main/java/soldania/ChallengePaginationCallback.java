/*
 * Authorization callback that requests page 1 of the user's challenges with the stored page size
 * and passes the response to a PaginationSaveListener, which stores it and forwards it to the kept
 * callback.
 */
package soldania;

import app.challenges.UserChallengeParam;
import app.challenges.UserChallengesRequest;
import com.cynovia.common.model.robbins.RobbinsAuthorization;

import callback.BaseCallback;
import callback.SimpleCallback;

final class ChallengePaginationCallback extends SimpleCallback {
	final int pageSize;
	final BaseCallback callback;

	@Override
	public void onResult(Object result) {
		RobbinsAuthorization authorization = (RobbinsAuthorization) result;
		// With a null authorization no request is sent and this method delivers nothing.
		if(authorization !=null){
			UserChallengesRequest challengeRequest = new UserChallengesRequest();
			// The page is fixed at 1; only its size comes from the constructor.
			UserChallengeParam challengeParam = new UserChallengeParam(authorization.getAccessToken(), 1, pageSize);
			challengeRequest.execute(challengeParam, new PaginationSaveListener(this, callback));
		}
	}

	ChallengePaginationCallback(int pageSize, BaseCallback callback, BaseCallback errorCallback) {
		super(errorCallback);
		this.pageSize = pageSize;
		this.callback = callback;
	}
}

package app.robbins;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

/**
 * Base class for all the robbins web services that track user activity.
 * All of them build their url on the user activity path of the general user id.
 */
public abstract class RobbinsUserActivityService<P extends UserActivityParam, L> extends RobbinsWebServiceV3<P, L>
{

	@Override
	public String url(P param)
	{
		// The user id is appended as is, so a null id produces the literal text "null" in the
		// path.
		return super.url(param) + "UserActivity/" + param.getGeneralUserId();
	}
}

package app.robbins;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

/**
 * Base class for all the services that need to update or track
 * the user activity in relation to the Robbins system.
 *
 * <p>Services that extend this always take a parameter that identifies
 * the user's general user id.</p>
 */
public class UserActivityParam extends RobbinsBaseParam
{

	/**
	 * Used as the last path segment of every user activity URL.
	 */
	private String generalUserId;

	public UserActivityParam(String generalUserId)
	{
		this.generalUserId = generalUserId;
	}

	public final String getGeneralUserId()
	{
		return generalUserId;
	}
}

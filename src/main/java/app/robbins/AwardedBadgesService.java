package app.robbins;

import com.telnono.motoristphoenix.model.badges.RobbinsBadge;

import java.util.List;

import urls.UrlBuilder;

/**
 * Web service that retrieves all the badges that the user
 * has been awarded according to the server Robbins.
 */
public final class AwardedBadgesService extends RobbinsUserActivityService<UserActivityParam, List<RobbinsBadge>>
{

	@Override
	public final String url(UserActivityParam param)
	{
		// Joins the user activity URL with the badges path, giving
		// ".../UserActivity/{id}/AwardedBadges".
		return UrlBuilder.build(new StringBuilder(), super.url(param), "/AwardedBadges");
	}
}

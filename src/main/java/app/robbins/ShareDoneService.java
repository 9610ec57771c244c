package app.robbins;

import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;
import urls.UrlBuilder;

/**
 * Web service that updates the user activity in the Robbins
 * system indicating that a shared action has been done.
 */
@Method(HttpMethod.POST)
public final class ShareDoneService extends RobbinsUserActivityService<UserActivityParam, Object>
{


	@Override
	public final String url(UserActivityParam param)
	{
		// Joins the user activity URL with the share path, giving
		// ".../UserActivity/{id}/ShareDone".
		return UrlBuilder.build(new StringBuilder(), super.url(param), "/ShareDone");
	}
}

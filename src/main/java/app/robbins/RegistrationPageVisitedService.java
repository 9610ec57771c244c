package app.robbins;

import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.Method;

/**
 * Web service that updates the Robbins backend system
 * indicating that some specific registration page has been visited.
 */
@Method(HttpMethod.POST)
public final class RegistrationPageVisitedService extends RobbinsUserActivityService<RegistrationParam, Object>
{

	@Override
	public final String url(RegistrationParam param)
	{
		// Appended after the user id with a leading slash, giving
		// ".../UserActivity/{id}/RegistrationPageVisited".
		return super.url(param) + "/RegistrationPageVisited";
	}

	@Override
	public final Map params(RegistrationParam param)
	{
		Map<String, String> params = super.params(param);
		// The int is sent as its decimal string, for example 2 becomes "2".
		params.put("registrationType", String.valueOf(param.getRegistrationType()));
		return params;
	}
}

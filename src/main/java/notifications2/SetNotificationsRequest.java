/*
 * Builds the form parameters and endpoint for the encrypted SetNotifications call from a
 * NotificationSettings. Card id and encrypted password are sent only as a pair, while language and
 * mode are always sent. The send-allowed notifications are serialized to JSON under qid before the
 * common params are added with the SetNotifications key.
 */
package notifications2;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.model.Notification;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import request2.EncryptedFormRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.json.GsonProvider;

/**
 * The setNotificationRequest encrypted call
 */
@Instrumented
public final class SetNotificationsRequest extends EncryptedFormRequest
{
	@Override
	public final LinkedHashMap buildParams(Object request)
	{
		NotificationSettings settings = (NotificationSettings) request;

		LinkedHashMap params = new LinkedHashMap();

		// If either the card id or the password is null, neither of them is sent.
		if ((settings.getCardId() != null) && (settings.getPassword() != null))
		{
			params.put("cardid", settings.getCardId());
			String encrypt = encryptField(settings.getPassword(), false);

			params.put("password", encrypt);
		}

		params.put("language", settings.getLanguage());
		params.put("mode", settings.isPmOnly() ? "pm_only" : "all");

		List filtered = new ArrayList();
		List<Notification> list = settings.getNotifications();
		for (Notification itm : list)
		{
			if (itm.isSendAllowed())
			{
				// In pm_only mode only PM notifications get through, while otherwise every
				// send-allowed one does. Each becomes an ordered map with data first and then
				// field_id.
				if (!settings.isPmOnly() || (itm.getNotificationFieldId() == Notification.NotificationFieldId.PM))
				{
					Map map = new LinkedHashMap();
					map.put("data", itm.getValue());
					map.put("field_id", itm.getFieldId());
					filtered.add(map);
				}
			}
		}

		Gson gson = GsonProvider.getGson();
		// A Gson instance is serialized through the New Relic instrumentation wrapper rather than
		// called directly.
		String notificationsJson = !(gson instanceof Gson) ? gson.toJson(filtered) : GsonInstrumentation.toJson(gson, filtered);
		params.put("qid", notificationsJson);

		String checksumKey = "SetNotifications";
		addCommonParams(params, checksumKey);

		return params;
	}

	@Override
	public final String url(Object request)
	{
		NotificationSettings settings = (NotificationSettings) request;
		return super.url(settings).concat("SetNotifications.ws");
	}
}

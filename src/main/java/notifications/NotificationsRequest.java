package notifications;

import app.notifications.NotificationsParams;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

/**
 * The getNotifications encrypted call: reads the member's notification settings.
 */
public final class NotificationsRequest extends EncryptedFormRequest {

    @Override
    public final LinkedHashMap buildParams(Object request) {
        NotificationsParams params = (NotificationsParams) request;
        LinkedHashMap map = new LinkedHashMap();
        // Card id and encrypted password are sent together or not at all.
        if (params.getCardId() != null && params.getPassword() != null) {
            map.put("cardid", params.getCardId());
            map.put("password", encryptField(params.getPassword(), false));
        }
        map.put("language", params.getLanguage());
        addCommonParams(map, "GetNotifications");
        return map;
    }

    @Override
    public final String url(Object request) {
        return super.url(request).concat("GetNotifications.ws");
    }
}

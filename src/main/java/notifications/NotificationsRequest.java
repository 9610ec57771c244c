package notifications;

import app.notifications.NotificationsParams;
import com.telnono.motoristphoenix.service.loyalty.getnotifications.NotificationWrapper;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

/**
 * The getNotifications encrypted call: reads the member's notification settings.
 */
public final class NotificationsRequest extends EncryptedFormRequest<NotificationsParams, NotificationWrapper> {

    @Override
    public final LinkedHashMap buildParams(NotificationsParams params) {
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
    public final String url(NotificationsParams params) {
        return super.url(params).concat("GetNotifications.ws");
    }
}

/*
 * Extracts a deep-link destination, a DeepLinkType plus an optional string parameter, from push
 * data or intent extras, and passes it between components as a Parcelable. Each factory first
 * reads the "deepLinkType" and "deepLinkParam" keys. If that yields no usable link, it falls back
 * to the push message's action map, where the "^d" action names the type and the bundle's
 * "promotion_id" supplies the parameter. fromIntentPushMessage also translates a numeric "si" code
 * into those keys before parsing.
 */
package com.cynovia.common.model.urbanairship;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.urbanairship.push.NotificationInfo;

import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

import java.util.Map;

public class DeepLinking implements Parcelable
{
    /**
     * Key in the push action map whose string value names the DeepLinkType used on the fallback
     * path.
     */
    private static final String DEEPLINK_ACTION_SHORT_TAG = "^d";
    public static final String DEEPLINK_PARAM_STATUS = "status";
    public static final String DEEPLINK_MOTORIST_SCHEME = "shell-motorist";
    public static final String BUNDLE_KEY = "DeepLinking";
    /**
     * Most of these values equal a DeepLinkType constant name, so fromString resolves them, but
     * "SoldaNia" and "360Videos" match no constant and would resolve to null.
     */
    public static final String AUTHENTICATION_SOLDANIA = "SoldaNia";
    public static final String AUTHENTICATION_TELL_SHELL = "TellShell";
    public static final String AUTHENTICATION_NEWS = "NewsDetails";
    public static final String AUTHENTICATION_PRODUCT = "ProductsDetails";
    public static final String AUTHENTICATION_360VIDEOS = "360Videos";
    public static final String AUTHENTICATION_BADGES = "Badges";
    public static final String AUTHENTICATION_MOBILE_PAYMENTS = "MobilePayments";
    public static final String AUTHENTICATION_STATION_LOCATOR = "RalveTor";
    public static final String AUTHENTICATION_SMILES = "Smiles";
    public static final String AUTHENTICATION_MY_OFFERS = "MyOffers";
    public static final String AUTHENTICATION_HTML5BOXA = "HTML5BoxA";
    public static final String AUTHENTICATION_HTML5BOXB = "HTML5BoxB";
    public static final String AUTHENTICATION_HTML5BOXC = "HTML5BoxC";
    public static final String AUTHENTICATION_HTML5BOXD = "HTML5BoxD";
    public static final String AUTHENTICATION_SSO = "SSO";
    public static final String AUTHENTICATION_PULL_UP_BAR = "PullUpBar";
    public static final String AUTHENTICATION_GO_PLUS_CARD = "GoPlusCard";
    public static final String AUTHENTICATION_GO_PLUS_LANDING = "GoPlusLanding";
    public static final String AUTHENTICATION_GO_PLUS_ALL_MB = "GoPlusAllMB";
    public static final String AUTHENTICATION_GO_PLUS_REWARD = "GoPlusReward";
    public static final String AUTHENTICATION_GO_PLUS_TRX = "GoPlusTrx";

    private DeepLinkType type;
    private String parameter;

    /**
     * Must read fields in the same order writeToParcel writes them: type first, then parameter.
     */
    public DeepLinking(Parcel in) {
        type = (DeepLinkType) in.readValue(null);
        parameter = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeepLinking> CREATOR = new Creator<DeepLinking>() {
        @Override
        public DeepLinking createFromParcel(Parcel in) {
            return new DeepLinking(in);
        }

        @Override
        public DeepLinking[] newArray(int size) {
            return new DeepLinking[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public DeepLinking(DeepLinkType type, String parameter){
        this.type = type;
        this.parameter = parameter;
    }

    /**
     * A missing or unknown type, or a CvpDashboardCard link with an empty parameter, goes to the
     * action fallback. For example, "CvpDashboardCard" with no param and a "^d" action of
     * "NewsDetails" with promotion_id "12" yields NewsDetails/"12". If the fallback also finds
     * nothing, the result is null.
     */
    public static DeepLinking fromNotificationInfo(NotificationInfo notificationInfo){
        DeepLinkType type = DeepLinkType.fromString(notificationInfo.getMessage().getPushBundle().getString("deepLinkType"));
        String parameter = notificationInfo.getMessage().getPushBundle().getString("deepLinkParam");
        if (type == null || (type == DeepLinkType.CvpDashboardCard && TextUtils.isEmpty(parameter))) {
            DeepLinking fromAction = fromActions(notificationInfo);
            if (fromAction == null) return null;
            return fromAction;
        }
        return new DeepLinking(type, parameter);
    }

    /**
     * Applies the same rules as fromNotificationInfo but reads intent extras, and the fallback
     * parses a PushMessage out of the same intent.
     */
    public static DeepLinking fromIntent(Intent intent){
        DeepLinkType type = DeepLinkType.fromString(intent.getStringExtra("deepLinkType"));
        String parameter = intent.getStringExtra("deepLinkParam");
        if (type == null || (type == DeepLinkType.CvpDashboardCard && TextUtils.isEmpty(parameter))) {
            DeepLinking fromAction = fromActions(intent);
            if (fromAction == null) return null;
            return fromAction;
        }
        return new DeepLinking(type, parameter);
    }

    public static DeepLinking fromIntentPushMessage(Intent intent){
        PushMessage pushMessage = PushMessage.fromIntent(intent);

        // Only intents that carry a push message are handled; any other intent yields null.
        if (pushMessage == null){
            return null;
        }

        BaseBundle info = null;

        info = pushMessage.getPushBundle();

        // The "si" code is written into the bundle before the keys are read back, so it takes
        // precedence over any deepLinkType sent. Code 1 with "sd" gives LoyaltyOfferDetails with
        // sd as the parameter, 2 and 3 give CvpMainScreen/NewsAndProducts, and 4 gives
        // CvpMainScreen/MyOffers. Any other value leaves the bundle unchanged.
        if (info.getString("si") != null){
            String si = info.getString("si");
            String sd = info.getString("sd");

            // Code "1" without an "sd" value is not translated, so parsing falls back to whatever
            // keys the push already had.
            if (info.getString("si").equalsIgnoreCase("1") && info.getString("sd") != null){
                info.putString("deepLinkType", DeepLinkType.LoyaltyOfferDetails.name());
                info.putString("deepLinkParam", info.getString("sd"));
            }

            if (info.getString("si").equalsIgnoreCase("2")){
                info.putString("deepLinkType", DeepLinkType.CvpMainScreen.name());
                // The parameter is an enum name rather than a number, so getParameterAsInt returns
                // -1 for these links.
                info.putString("deepLinkParam", DashboardItem.Item.NewsAndProducts.name() + "");
            }

            if (info.getString("si").equalsIgnoreCase("3")){
                info.putString("deepLinkType", DeepLinkType.CvpMainScreen.name());
                info.putString("deepLinkParam", DashboardItem.Item.NewsAndProducts.name() + "");
            }


            if (info.getString("si").equalsIgnoreCase("4")){
                info.putString("deepLinkType", DeepLinkType.CvpMainScreen.name());
                info.putString("deepLinkParam", DashboardItem.Item.MyOffers.name() + "");
            }

        }

        DeepLinkType type = DeepLinkType.fromString(info.getString("deepLinkType"));
        String parameter = info.getString("deepLinkParam");
        // Unlike the other factories, this one keeps a CvpDashboardCard link with an empty
        // parameter and falls back only when the type is unknown.
        if (type == null) {
            DeepLinking fromAction = fromActions(intent);
            if (fromAction == null) return null;
            return fromAction;
        }
        return new DeepLinking(type, parameter);
    }

    /** Get the deeplink from an intent coming from Urban Airship Rich Actions.
     * @param intent Intent with information coming from Action
     * @return the deeplink in case UA Push Notification, otherwise null.
     */
    private static DeepLinking fromActions(Intent intent){
        PushMessage message = PushMessage.fromIntent(intent);
        DeepLinkType deepLinkType = null;
        String param = null;
        // The fallback needs a non-empty action map that contains "^d"; the parameter comes from
        // "promotion_id" and may be null.
        if (message != null && !message.getActions().isEmpty()) {
            Map<String, ActionValue> anotherMapActions = message.getActions();
            if (anotherMapActions.containsKey(DEEPLINK_ACTION_SHORT_TAG)) {
                ActionValue deeplinkAction = anotherMapActions.get(DEEPLINK_ACTION_SHORT_TAG);
                deepLinkType = DeepLinkType.fromString(deeplinkAction.getString());
                BaseBundle messageInfo = message.getPushBundle();
                if (messageInfo != null) {
                    param = messageInfo.getString("promotion_id");
                }
            }
        }
        // Without a recognized type the result is null, even if a promotion_id exists.
        if (deepLinkType == null) return null;
        return new DeepLinking(deepLinkType, param);
    }

    /** Get the deeplink from a notification coming from Urban Airship Rich Actions.
     * @param notificationInfo NotificationInfo with information coming from Action
     * @return the deeplink in case UA Push Notification, otherwise null.
     */
    private static DeepLinking fromActions(NotificationInfo notificationInfo){
        // The message comes straight from the notification rather than from an intent; otherwise
        // the rules match the intent variant.
        PushMessage message = notificationInfo.getMessage();
        DeepLinkType deepLinkType = null;
        String param = null;
        if (message != null && !message.getActions().isEmpty()) {
            Map<String, ActionValue> anotherMapActions = message.getActions();
            if (anotherMapActions.containsKey(DEEPLINK_ACTION_SHORT_TAG)) {
                ActionValue deeplinkAction = anotherMapActions.get(DEEPLINK_ACTION_SHORT_TAG);
                deepLinkType = DeepLinkType.fromString(deeplinkAction.getString());
                BaseBundle messageInfo = message.getPushBundle();
                if (messageInfo != null) {
                    param = messageInfo.getString("promotion_id");
                }
            }
        }
        if (deepLinkType == null) return null;
        return new DeepLinking(deepLinkType, param);
    }

    /**
     * Get parameter as Integer
     * @return parameter as int or -1 in case it can't be cast to int
     */
    public int getParameterAsInt(){
        // For example, "42" gives 42, while null or "NewsAndProducts" makes parseInt throw and
        // gives -1, the same as a literal "-1".
        int value = -1;
        try {
             value = Integer.parseInt(this.parameter);
        } catch (Exception ignore) {
            return value;
        }
        return value;
    }

    public String getParameter() {
        return parameter;
    }

    public DeepLinkType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DeepLinking [type=" + type + " parameter=" + parameter + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or the type
        // and parameter would be read back wrongly.
        dest.writeValue(type);
        dest.writeString(parameter);
    }
}

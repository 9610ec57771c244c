/*
 * Holds the title and message of one reminder, filled by Gson from the two annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class CrmOfferReminder {

    @SerializedName("title_crm_offer_reminder")
    public String titleCrmOfferReminder;
    @SerializedName("message_crm_offer_reminder")
    public String messageCrmOfferReminder;
}

package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Reminder title and message for a CRM offer, bound by JSON key.
 */
public class CrmOfferReminder {

    @JsonName("title_crm_offer_reminder")
    public String titleCrmOfferReminder;
    @JsonName("message_crm_offer_reminder")
    public String messageCrmOfferReminder;
}

/*
 * Holds the upload URL and upload data that the server returns for an attachment request, parsed
 * from its JSON reply.
 */
package com.applause.android.protocol.attachment;

import org.json.JSONObject;

public class AttachmentResponse {
    public String uploadUrl;
    public JSONObject uploadData;

    public AttachmentResponse(String uploadUrl, JSONObject uploadData) {
        this.uploadUrl = uploadUrl;
        this.uploadData = uploadData;
    }

    public static AttachmentResponse fromJson(JSONObject jsonObject) {
        // optString gives an empty string when "url" is missing, while optJSONObject gives null
        // when "data" is missing or is not an object.
        String url = jsonObject.optString("url");
        JSONObject data = jsonObject.optJSONObject("data");
        return new AttachmentResponse(url, data);
    }
}

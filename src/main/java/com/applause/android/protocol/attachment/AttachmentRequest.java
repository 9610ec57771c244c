/*
 * Builds the JSON body that describes one image or video attachment. The issue link and numbering
 * come from the attachment model, and the file name comes from its merged path.
 */
package com.applause.android.protocol.attachment;

import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.Request;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;

import org.json.JSONObject;

@Instrumented
public class AttachmentRequest implements Request {

    private ImageAttachmentModel attachment;

    public AttachmentRequest(ImageAttachmentModel attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toJson() {
        JSONObject obj = new JSONObject();
        // Only the name of the merged file is used, and the file itself is never opened.
        File file = new File(attachment.getMergedPath());

        JsonUtils.safePut(obj, "related_object_id", attachment.getIssueId());
        JsonUtils.safePut(obj, "related_object_type", attachment.getIssueType().name().toLowerCase());
        // The type is picked by extension, and the check is case-sensitive: "clip.mp4" gives
        // video/mp4, while "clip.MP4" or "shot.png" give image/png.
        JsonUtils.safePut(obj, "content_type", file.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
        JsonUtils.safePut(obj, "number", attachment.getRowId());
        JsonUtils.safePut(obj, "filename", file.getName());

        return JSONObjectInstrumentation.toString(obj);
    }
}

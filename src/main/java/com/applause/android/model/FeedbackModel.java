/*
 * Holds one feedback entry: its text, rating, a flag for including attachments, a tag list and an
 * issue ID, plus the image attachments it inherits. Attachments added through the base class are
 * tagged with the FEEDBACK message type. init resets every field and draws a fresh random issue
 * ID, and both the constructor and clear go through it. Tags arrive either as a string array
 * through addTags or as a JSON array string through setTags, and both add to the current list.
 */
package com.applause.android.model;

import android.text.TextUtils;

import com.applause.android.util.Protocol;
import com.applause.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackModel extends AbstractAttachmentModel implements Cloneable {

    String feedback = "";
    int rating = 0;
    /**
     * Defaults to true, and init sets it back to true on every reset.
     */
    boolean includeAttachment = true;
    List<String> tags = new ArrayList<String>();
    String issueId = "";

    /**
     * Unlike BugModel, a new feedback already has a random issue ID.
     */
    public FeedbackModel() {
        super();
        // By this point the superclass and this class's field initializers have run, so tags and
        // attachments are non-null when init clears them.
        init();
    }

    /**
     * Null and empty tags are skipped; kept tags are trimmed, so a whitespace-only tag is stored
     * as "".
     */
    public void addTags(String[] tags) {
        if (tags == null) {
            return;
        }

        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                this.tags.add(tag.trim());
            }
        }
    }

    /**
     * Copies the attachment and tag lists so adding to or removing from them on the clone leaves
     * this model alone; the attachment objects and the issue ID are shared. Returns null if
     * cloning fails.
     */
    public Object clone() {
        FeedbackModel feedbackModel = null;

        try {
            feedbackModel = (FeedbackModel)super.clone();
            feedbackModel.attachments = new ArrayList<ImageAttachmentModel>(attachments);
            feedbackModel.tags = new ArrayList<String>(tags);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return feedbackModel;
    }

    /**
     * Draws a new random ID on every call, so a reset feedback never keeps its previous issue ID.
     */
    void init() {
        this.issueId = Strings.randomString();
        this.feedback = "";
        this.rating = 0;
        this.includeAttachment = true;
        this.clearAttachments();
        this.tags.clear();
    }

    /**
     * On malformed JSON the list is replaced with an empty one, dropping tags added before the
     * call, including any parsed before the error.
     */
    public void setTags(String tagsStr) {
        try {
            JSONArray jsonArray = new JSONArray(tagsStr);
            for (int idx=0; idx<jsonArray.length(); idx++) {
                // Valid JSON adds to the tags already present, e.g. existing [a] with input ["b"]
                // gives [a, b]; unlike addTags, entries are neither trimmed nor filtered.
                tags.add(jsonArray.getString(idx));
            }
        } catch (JSONException e) {
            tags = new ArrayList<String>();
        }
    }

    /**
     * Unlike BugModel.clear, which empties the issue ID, this assigns a new random one.
     */
    public void clear() {
        init();
    }

    public String getFeedback() {
        return this.feedback;
    }

    public String getIssueId() {
        return issueId;
    }

    public int getRating() {
        return this.rating;
    }

    public boolean isIncludeAttachment() {
        return includeAttachment;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setIncludeAttachment(boolean includeAttachment) {
        this.includeAttachment = includeAttachment;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public Type getModelType() {
        return Type.FEEDBACK;
    }

    @Override
    protected Protocol.MC.MessageType getAttachmentIssueType() {
        return Protocol.MC.MessageType.FEEDBACK;
    }

    /**
     * Returns the model's own list, so a caller's edits change this feedback's tags.
     */
    public List<String> getTags() {
        return tags;
    }
}

/*
 * Each instance starts with a random local issue id, the default severity and no attachments.
 * Setters fill in the action performed and the expected and actual results. toDataJson sends these
 * fields twice. First they are flattened into one localized message string built from a string
 * resource template. Then they appear again as a structured details object. The message is flagged
 * to be sent immediately.
 */
package com.applause.android.messages;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.model.Severity;
import com.applause.android.util.Protocol;
import com.applause.android.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Message of type PROBLEM, describing an issue reported by the user.
 */
public class ProblemMessage extends Message {

    private String actionPerformed;
    private String actualResult;
    private String expectedResult;
    private String localIssueId;
    /**
     * Starts at Severity.getDefault(); formatMessage and toDataJson both call getValueStr on it,
     * so it must not be set to null.
     */
    private Severity severity;
    private List<ImageAttachmentModel> attachments;

    public ProblemMessage() {
        super(Protocol.MC.MessageType.PROBLEM);
        localIssueId = Strings.randomString();
        severity = Severity.getDefault();
        attachments = new ArrayList<ImageAttachmentModel>();
    }

    /**
     * The template receives five arguments in this order: the base message, action, expected
     * result, actual result and severity string. It needs the injector's context to be available.
     */
    String formatMessage() {
        return DaggerInjector.get().getContext().getString(R.string.applause_problem_backward_compatibility_template, this.message, actionPerformed,
                expectedResult, actualResult, this.severity.getValueStr());
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject data = super.toDataJson();

        JsonUtils.safePut(data, "num_attachments", getAttachmentCount());
        // As in feedback messages, issue_id is present only when at least one attachment exists.
        if (getAttachmentCount() > 0) {
            JsonUtils.safePut(data, "issue_id", localIssueId);
        }
        JsonUtils.safePut(data, "message", formatMessage());

        // details keeps the raw fields: title is the base message, and actualResult is written to
        // both description and actual_results.
        JSONObject details = new JSONObject();
        JsonUtils.safePut(details, "title", message);
        JsonUtils.safePut(details, "severity", severity.getValueStr());
        JsonUtils.safePut(details, "action", actionPerformed);
        JsonUtils.safePut(details, "description", actualResult);
        JsonUtils.safePut(details, "actual_results", actualResult);
        JsonUtils.safePut(details, "expected_results", expectedResult);
        JsonUtils.safePut(data, "details", details);

        return data;
    }

    public void addAttachment(ImageAttachmentModel attachment) {
        attachments.add(attachment);
    }

    public String getActionPerformed() {
        return actionPerformed;
    }

    public String getActualResult() {
        return actualResult;
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<ImageAttachmentModel> getAttachments() {
        // Callers get a read-only view; attachments can be added only through addAttachment.
        return Collections.unmodifiableList(attachments);
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    public String getLocalIssueId() {
        return localIssueId;
    }

    public Severity getSeverity() {
        return severity;
    }

    @Override
    public boolean requireSendNow() {
        return true;
    }

    public void setActionPerformed(String actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public void setLocalIssueId(String localIssueId) {
        this.localIssueId = localIssueId;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }
}

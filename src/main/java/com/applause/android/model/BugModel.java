/*
 * Holds a bug report's title, steps taken, actual and expected results, severity, issue id and
 * attachments. init clears the report and assigns a fresh random issue id, and isCleared treats an
 * empty issue id as no active report. Steps can be exported as a JSON array or as numbered text,
 * and appended from a JSON string. isBelowLimit compares the inherited attachment counter with
 * ATTACHMENTS_LIMIT.
 */
package com.applause.android.model;

import android.text.TextUtils;

import com.applause.android.protocol.model.Severity;
import com.applause.android.util.Protocol;
import com.applause.android.util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BugModel extends AbstractAttachmentModel implements Cloneable {

    public static final int ATTACHMENTS_LIMIT = 5;

    String title = "";
    List<String> actionPerformed = new ArrayList<String>();
    String actualResult = "";
    String expectedResult = "";
    Severity severity = Severity.getDefault();
    String issueId = "";

    public BugModel() {
        super();
    }

    public void addAction(String action) {
        this.actionPerformed.add(action);
    }

    public void addAction(int idx, String action) {
        this.actionPerformed.add(idx, action);
    }

    /**
     * Removes null or empty steps through the iterator, which avoids the
     * ConcurrentModificationException a removal inside a for-each loop would raise.
     */
    public void cleanupEmptyActionsPerformed() {
        for (Iterator<String> it = this.actionPerformed.iterator(); it.hasNext(); ) {
            String curAction = it.next();
            if (TextUtils.isEmpty(curAction)) {
                it.remove();
            }
        }
    }

    /**
     * Severity is reset to LOW here, while a new instance starts with Severity.getDefault().
     */
    public void clear() {
        this.title = "";
        this.actionPerformed.clear();
        this.actualResult = "";
        this.expectedResult = "";
        this.severity = Severity.LOW;
        this.clearAttachments();
        this.issueId = "";

    }

    /**
     * Shallow copy with new step and attachment lists, so adding or removing entries on the clone
     * leaves the original's lists intact, though the attachment objects themselves are shared; the
     * attachment counter is copied by value.
     */
    public Object clone() {
        BugModel bugModel = null;

        try {
            bugModel = (BugModel)super.clone();
            bugModel.actionPerformed = new ArrayList<String>(actionPerformed);
            bugModel.attachments = new ArrayList<ImageAttachmentModel>(attachments);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return bugModel;
    }

    public String getAction(int idx) {
        return this.actionPerformed.get(idx);
    }

    public int getActionsCount() {
        return this.actionPerformed.size();
    }

    public JSONArray getActions() {
        JSONArray strArray = new JSONArray();
        for (String value: actionPerformed) {
            strArray.put(value);
        }
        return strArray;
    }

    /** get the actions formated in an indexed list, separated by new lines. */
    public String getActionsStr() {
        // Numbering starts at 1, so steps "Open app" and "Tap" give "1. Open app\n2. Tap"; trim
        // drops the final newline, and an empty list gives an empty string.
        StringBuilder strBuf = new StringBuilder();
        for (int i=0; i<actionPerformed.size(); i++) {
            strBuf.append(i + 1);
            strBuf.append(". ");
            String action = actionPerformed.get(i);
            strBuf.append(action);
            strBuf.append("\n");
        }
        return strBuf.toString().trim();
    }

    public String getActualResult() {
        return this.actualResult;
    }

    public String getExpectedResult() {
        return this.expectedResult;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getTitle() {
        return title;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void removeAction(int idx) {
        this.actionPerformed.remove(idx);
    }

    /** Clear and initialize the issue's fields, generating an issue ID */
    public void init() {
        clear();
        issueId = Strings.randomString();
    }

    /**
     * True for a new or cleared report, because issueId stays empty until init or setIssueId
     * supplies one.
     */
    public boolean isCleared() {
        return TextUtils.isEmpty(issueId);
    }

    public void setAction(int idx, String action) {
        this.actionPerformed.set(idx, action);
    }

    /**
     * Appends each parsed element to the current steps rather than replacing them, so call clear
     * first to load a fresh list; text that is not a JSON array adds nothing.
     */
    public void setActions(String actionsStr) {
        try {
            JSONArray jsonArray = new JSONArray(actionsStr);
            for (int idx=0; idx<jsonArray.length(); idx++) {
                actionPerformed.add(jsonArray.getString(idx));
            }
        } catch (JSONException e) {
            // malformed input is ignored
        }
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setSeverity(String value) {
        this.severity = Severity.fromString(value);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Type getModelType() {
        return Type.BUG;
    }

    @Override
    protected Protocol.MC.MessageType getAttachmentIssueType() {
        return Protocol.MC.MessageType.PROBLEM;
    }

    /**
     * True while the counter is under 5, so the check follows attachmentsCount, not the list size.
     */
    public boolean isBelowLimit() {
        return this.getAttachmentsCount() < ATTACHMENTS_LIMIT;
    }
}

/*
 * A model row that describes one QA session. The getters and setters expose each field as is, with
 * no checks, and getModelType tags the row as SESSION.
 */
package com.applause.android.model;

/**
 * A QA session row: the server's session key, the test cycle it belongs to and whether an issue was
 * reported in it.
 */
public class SessionModel extends BaseModel {

    String key;
    /**
     * Stays 0 until a test cycle id is set.
     */
    long testCycleId;
    String testCycleName;
    String initialCondition;
    /**
     * Stays false until an issue is marked through setHasIssue.
     */
    boolean hasIssue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(long testCycleId) {
        this.testCycleId = testCycleId;
    }

    public String getTestCycleName() {
        return testCycleName;
    }

    public void setTestCycleName(String testCycleName) {
        this.testCycleName = testCycleName;
    }

    public String getInitialCondition() {
        return initialCondition;
    }

    public void setInitialCondition(String initialCondition) {
        this.initialCondition = initialCondition;
    }

    public boolean hasIssue() {
        return hasIssue;
    }

    public void setHasIssue(boolean hasIssue) {
        this.hasIssue = hasIssue;
    }

    @Override
    public Type getModelType() {
        return Type.SESSION;
    }
}

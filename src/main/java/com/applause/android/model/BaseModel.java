/*
 * Common base for stored models. Each model gets a creation timestamp and a row id. Its weight
 * defaults to a fixed value from its Type, and subclasses can override getWeight to count size in
 * blocks from fromLenToUnits.
 */
package com.applause.android.model;

import com.applause.android.util.Common;

public abstract class BaseModel {
    public long getWeight() {
        return getModelType().getWeight();
    }

    /**
     * Rounds a length up to whole 512-size blocks: 1024 gives 2, 1025 gives 3, and 0 gives 0.
     */
    long fromLenToUnits(long size) {
        return (size / 512) + (size % 512 == 0 ? 0 : 1);
    }

    public abstract Type getModelType();

    public enum Type {
        BUG("PROBLEM", 50),
        CONDITION("CONDITION", 1),
        CRASH("CRASH", 0),
        FEEDBACK("FEEDBACK", 50),
        ATTACHMENT("ATTACHMENT", 0),
        LOG("DEBUG", 1),
        SESSION("SESSION", 0),
        PACKET("PACKET", 0)
        ;

        String label;
        long weight;

        Type(String label, long weight) {
            this.label = label;
            this.weight = weight;
        }

        /**
         * Matches the constant name, ignoring case, rather than the label; null or unknown text
         * falls back to BUG.
         */
        public static Type fromString(String value) {
            if (value != null) {
                for (Type type : values()) {
                    if (value.equalsIgnoreCase(type.name())) {
                        return type;
                    }
                }
            }
            return BUG;
        }

        public String getLabel() {
            return this.label;
        }

        public long getWeight() {
            return this.weight;
        }
    }

    long timestamp = Common.getCurrentTimestamp();
    long rowId;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

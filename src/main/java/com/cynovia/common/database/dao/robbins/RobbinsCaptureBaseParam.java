package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.j256.ormlite.field.DatabaseField;

/**
 * Robbins capture base param.
 */
public class RobbinsCaptureBaseParam extends RobbinsBaseParam {

    /**
     * Row key of a capture cached for a later send; null until the capture is stored, and left
     * out of the JSON sent.
     */
    @DatabaseField(generatedId = true)
    private transient Integer id;

    public Integer getId() {
        return id;
    }
}

package com.cynovia.common.model.onetimemessage;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored state of a one-time message: whether message "id" (the ordinal of its enum) was shown,
 * per country when the message is country bound, and the app version it was shown in. The row
 * key is a generated uid, so the same message id can have one row per country.
 */
@DatabaseTable
public class OneTimeMessage {

    @DatabaseField(generatedId = true)
    private Integer uid;

    @DatabaseField(columnName = "id")
    private Integer id;

    @DatabaseField(columnName = "country")
    private String country;

    @DatabaseField
    private Boolean shown;

    @DatabaseField
    private String version;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getShown() {
        return shown;
    }

    public void setShown(Boolean shown) {
        this.shown = shown;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

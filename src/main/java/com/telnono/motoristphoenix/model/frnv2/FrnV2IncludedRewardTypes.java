/*
 * ORMLite row holding one included reward type string. Each row links back to its parent
 * FrnV2RewardDetails, which loads these rows eagerly.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings("all")
@DatabaseTable(tableName = "frnV2IncludedRewardTypes")
public class FrnV2IncludedRewardTypes {

    /**
     * Generated by the database on insert; it stays null on objects built in memory.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String frnV2IncludedRewardType;

    /**
     * Foreign key that lets the parent's includedRewardTypes foreign collection find its rows.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2RewardDetails frnV2RewardDetails;

    public String getFrnV2IncludedRewardType() {
        return frnV2IncludedRewardType;
    }

    public void setFrnV2IncludedRewardType(final String frnV2IncludedRewardType) {
        this.frnV2IncludedRewardType = frnV2IncludedRewardType;
    }
}

/*
 * ORMLite row holding one per-participant reward string. Rows are linked to a FrnV2RewardDetails,
 * which loads them eagerly.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings("all")
@DatabaseTable(tableName = "frnV2RewardsByParticipant")
public class FrnV2RewardsByParticipant {

    /**
     * Generated on insert; it is null for objects that have not been saved.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String frnV2RewardByParticipant;

    /**
     * Foreign key read by the parent's rewardsByParticipant collection to select its rows.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2RewardDetails frnV2RewardDetails;

    public String getFrnV2RewardByParticipant() {
        return frnV2RewardByParticipant;
    }

    public void setFrnV2RewardByParticipant(final String frnV2RewardByParticipant) {
        this.frnV2RewardByParticipant = frnV2RewardByParticipant;
    }
}

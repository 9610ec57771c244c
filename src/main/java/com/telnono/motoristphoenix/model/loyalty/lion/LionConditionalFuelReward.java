/*
 * A LionReward persisted by OrmLite that adds a count of qualifying visits. The no-argument
 * constructor serves OrmLite loads, and the other builds a reward from an id and a visit count.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class LionConditionalFuelReward extends LionReward
{
    @DatabaseField
    private Integer qualifyingVisits;

    public LionConditionalFuelReward() {
        // Empty constructor needed by OrmLite.
    }

    public LionConditionalFuelReward(final long id, final int visits)
    {
        super(id);

        this.qualifyingVisits = visits;
    }

    /**
     * The stored Integer is unboxed to int here, so the column must hold a value before this is
     * called.
     */
    public int getQualifyingVisits()
    {
        return qualifyingVisits;
    }

    public void setQualifyingVisits(final int qualifyingVisits) {
        this.qualifyingVisits = qualifyingVisits;
    }
}

/*
 * A LionReward subtype with no fields of its own, persisted by OrmLite and built from an id.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class LionGoodwillReward extends LionReward
{
    public LionGoodwillReward() {
        // Empty constructor needed by OrmLite.
    }

    public LionGoodwillReward(final long id)
    {
        super(id);
    }
}

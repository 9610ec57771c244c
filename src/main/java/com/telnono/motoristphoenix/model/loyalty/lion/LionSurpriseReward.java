/*
 * Stores surprise rewards in their own ORMLite table, holding only the id inherited from
 * LionReward.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A simple reward
 */
@DatabaseTable
public class LionSurpriseReward extends LionReward {

	public LionSurpriseReward(){
		super();
	}

	public LionSurpriseReward(long id) {
		super(id);
	}
}

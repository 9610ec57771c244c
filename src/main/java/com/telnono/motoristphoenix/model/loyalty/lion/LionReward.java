/*
 * Holds a reward id that ORMLite uses as the primary key under ID_COLUMN; the empty constructor
 * lets ORMLite build instances.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.field.DatabaseField;

/**
 * A simple reward
 */
public class LionReward {

	public static final String ID_COLUMN = "id";

	@DatabaseField(columnName = ID_COLUMN, id = true)
	private Long id;

	public LionReward() {
	}

	public LionReward(long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}

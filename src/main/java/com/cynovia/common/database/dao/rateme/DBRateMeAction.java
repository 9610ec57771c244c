package com.cynovia.common.database.dao.rateme;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored count of one rate me action, keyed by the CMS action id.
 */
@DatabaseTable
public class DBRateMeAction {

	@DatabaseField(id = true)
	private long id;

	@DatabaseField
	private int count;

	public DBRateMeAction() {
	}

	public DBRateMeAction(long id, int count) {
		this.id = id;
		this.count = count;
	}

	public long getId() {
		return id;
	}

	public int getCount() {
		return count;
	}
}

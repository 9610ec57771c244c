/*
 * Stores a shop offer's activation date in an ORMLite table keyed by uid. Objects compare and hash
 * by uid alone, so two instances with the same uid and different dates are equal and collapse to
 * one entry in a hash-based set.
 */
package com.cynovia.common.database.dao.shopoffer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.Objects;

@DatabaseTable
public class DBShopOfferV2 {

	@DatabaseField(id = true)
	protected String uid;
	@DatabaseField
	private Date activationDate;

	/**
	 * No-argument constructor for ORMLite to instantiate rows when reading; code outside the
	 * package and its subclasses uses the two-argument one.
	 */
	protected DBShopOfferV2() {}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain
	 * DBShopOfferV2 even with the same uid; two null uids count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		DBShopOfferV2 that = (DBShopOfferV2) o;
		return Objects.equals(uid, that.uid);
	}

	/**
	 * Hashes uid alone to agree with equals; a null uid hashes to 0.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(uid);
	}
	
	public DBShopOfferV2(String uid, Date activationDate) {
		this.uid = uid;
		this.activationDate = activationDate;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public String getUid() {
		return uid;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

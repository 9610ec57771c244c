/*
 * Describes the family a Badge belongs to, built by fromBadge from that badge's family id, name
 * and accumulative flag. Equality and hashing use id alone while ordering uses name, so grouping
 * and sorting families rest on different fields.
 */
package com.cynovia.common.model.badges;

import java.io.Serializable;

public class BadgeFamily implements Serializable, Comparable<BadgeFamily> {

	private static final long serialVersionUID = -6845866717635209970L;

	private Long id;
	private String name;
	private Boolean isAccumulative;
	
	public static BadgeFamily fromBadge(Badge badge) {
		BadgeFamily family = new BadgeFamily();
		family.id = badge.getFamilyId();
		family.name = badge.getFamilyName();
		family.isAccumulative = badge.isFamilyAccumulative();

		return family;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		// Ids compare with equals, and two families whose ids are both null are equal.
		return id != null ? id.equals(((BadgeFamily) o).id) : ((BadgeFamily) o).id == null;
	}
	
	@Override
	public int compareTo(BadgeFamily another) {
		if (this.getName() != null && another.getName() != null) {
			return this.getName().compareTo(another.getName());
		} else {
			return 0;
		}
	}
	
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}
	
	public boolean isAccumulative() {
		return isAccumulative != null ? isAccumulative : false;
	}

	@Override
	public String toString() {
		return "bf:" + id;
	}
}

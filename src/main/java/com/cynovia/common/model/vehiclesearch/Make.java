/*
 * ORMLite table of vehicle makes keyed by a string id. Each make links to an equipment type and a
 * subcategory by id, and exposes its name through the shared category contract.
 */
package com.cynovia.common.model.vehiclesearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Make extends VehicleSearchCategory {

	private static final long serialVersionUID = 5309618868221985809L;

	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String idEquipmentType;
	@DatabaseField
	private String idSubcategory;
	@DatabaseField
	private String name;

	public Make() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Make make = (Make) o;

		// Equality and the matching hash use only id and name, with null comparing equal to null.
		// Two makes that differ only in equipment-type or subcategory id count as equal.
		if (id != null ? !id.equals(make.id) : make.id != null)
			return false;
		return name != null ? name.equals(make.name) : make.name == null;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	public Make(String id, String idEquipmentType, String idSubcategory, String name) {
		this.id = id;
		this.idEquipmentType = idEquipmentType;
		this.idSubcategory = idSubcategory;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getIdEquipmentType() {
		return idEquipmentType;
	}

	public String getIdSubcategory() {
		return idSubcategory;
	}

	@Override
	public String getName() {
		return name;
	}

}

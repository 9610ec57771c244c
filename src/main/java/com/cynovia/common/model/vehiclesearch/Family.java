/*
 * ORMLite-persisted vehicle family row keyed by a string id, carrying a display name and an
 * optional equipment-type id. The two-argument constructor leaves the equipment-type id null, and
 * the no-argument constructor lets the ORM create rows before it fills their fields.
 */
package com.cynovia.common.model.vehiclesearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Family extends VehicleSearchCategory {

	private static final long serialVersionUID = -1923865299476900174L;

	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String idEquipmentType;

	public Family() {
	}

	public Family(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public Family(String id, String name, String idEquipmentType) {
		this.id = id;
		this.name = name;
		this.idEquipmentType = idEquipmentType;
	}

	public String getId() {
		return id;
	}

	public String getIdEquipmentType() {
		return idEquipmentType;
	}

	@Override
	public String getName() {
		return name;
	}

}

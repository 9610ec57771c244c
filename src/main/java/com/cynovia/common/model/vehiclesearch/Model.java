/*
 * ORMLite table of vehicle models keyed by a string id. Each row holds a name, a manufacturer name
 * and the ids of the equipment type, subcategory and make it belongs to.
 */
package com.cynovia.common.model.vehiclesearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Model extends VehicleSearchCategory {

	private static final long serialVersionUID = 5309618868221985809L;

	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String manufacturerName;
	@DatabaseField
	private String idEquipmentType;
	@DatabaseField
	private String idSubcategory;
	@DatabaseField
	private String idMake;

	public Model() {
	}

	/**
	 * Leaves all three parent ids null.
	 */
	public Model(String id, String name, String manufacturerName) {
		this.id = id;
		this.name = name;
		this.manufacturerName = manufacturerName;
	}

	/**
	 * Arguments go from parent ids to name, unlike the field order, so callers must pass the ids
	 * before the name and manufacturer name.
	 */
	public Model(String id, String idEquipmentType, String idSubcategory, String idMake, String name, String manufacturerName) {
		this.id = id;
		this.name = name;
		this.manufacturerName = manufacturerName;
		this.idEquipmentType = idEquipmentType;
		this.idSubcategory = idSubcategory;
		this.idMake = idMake;
	}

	public String getId() {
		return id;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	@Override
	public String getName() {
		return name;
	}

}

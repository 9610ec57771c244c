package com.cynovia.common.model.vehiclesearch;

/**
 * An equipment type (family group) of the vehicle search; passed between the search screens as an
 * intent extra.
 */
public class FamilyGroup extends VehicleSearchCategory {

	private static final long serialVersionUID = 3170513264921457212L;

	private String id;
	private String name;

	public FamilyGroup() {
	}

	public FamilyGroup(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

}

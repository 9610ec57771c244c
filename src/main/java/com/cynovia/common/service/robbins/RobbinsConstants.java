package com.cynovia.common.service.robbins;

/**
 * Constants class that contains the names of the Robbins data models
 */
public class RobbinsConstants {

	// STATION (LOCATION) Data Model
	public static final String STATION_DATAMODEL = "Robbins.DataModel.Location";

	// REMINDER Data Model
	public static final String REMINDER_DATAMODEL = "Robbins.DataModel.Reminder";
	// DEVICE DATA Model
	public final static String DEVICE_DATAMODEL = "Robbins.DataModel.Device";

	// VEHICLE Data Model
	public final static String VEHICLES_DATAMODEL = "Robbins.DataModel.VehiclesV2";

	// ANONYMOUS Data Model
	public final static String ANONYMOUS_DATAMODEL = "Robbins.DataModel.GeneralUser";

	// MOTORIST TYPE Data Model
	public final static String MOTORIST_TYPE_DATAMODEL = "Robbins.DataModel.UserMotoristType";
	// TERMS Data Model
	public final static String TERMS_DATAMODEL = "Robbins.DataModel.TermsAndConditionsV2";

}

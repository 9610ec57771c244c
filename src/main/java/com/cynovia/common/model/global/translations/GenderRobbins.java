/*
 * Holds two strings, female and male, that Gson reads from their two keys. The class is not final
 * and has no methods.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class GenderRobbins {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@SerializedName("gender_robbins_female")
	public String genderRobbinsFemale;
	@SerializedName("gender_robbins_male")
	public String genderRobbinsMale;
}

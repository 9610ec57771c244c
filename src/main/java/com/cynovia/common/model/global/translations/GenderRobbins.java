package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Two gender labels. The class is not final and has no default values.
 */
public class GenderRobbins {

	//==============================================================================================
	// Class Members
	//==============================================================================================

	@b_2("gender_robbins_female")
	public String genderRobbinsFemale;
	@b_2("gender_robbins_male")
	public String genderRobbinsMale;
}

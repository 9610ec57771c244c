/*
 * Builds ordered lists of registration steps. The full sequence depends on the market check in
 * AppConfig, and a shorter list holds only the password and security question steps. Each call
 * returns a new ArrayList, so a caller can change its list without touching anyone else's.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class RegistrationStepFactory
{
	public enum RegistrationStep
	{
		EMAIL,
		FIRST_NAME,
		LAST_NAME,
		PASSWORD,
		SECURITY_QUESTION,
		ZIP_CODE,
		TELEPHONE,
		FIRST_NAME_LAST_NAME
	}

	/**
	 * Gets the registration steps for the MobilePayment registration process
	 */
	public static List<RegistrationStep> getRegistrationSteps()
	{
		List<RegistrationStep> steps = new ArrayList<>();

		// In this market a combined name step replaces the separate first and last name steps, and
		// ZIP code and telephone are added, giving six steps instead of five.
		if (AppConfig.isSampusMarket())
		{
			steps.add(RegistrationStep.EMAIL);
			steps.add(RegistrationStep.FIRST_NAME_LAST_NAME);
			steps.add(RegistrationStep.ZIP_CODE);
			steps.add(RegistrationStep.TELEPHONE);
			steps.add(RegistrationStep.PASSWORD);
			steps.add(RegistrationStep.SECURITY_QUESTION);
		}
		else
		{
			steps.add(RegistrationStep.EMAIL);
			steps.add(RegistrationStep.FIRST_NAME);
			steps.add(RegistrationStep.LAST_NAME);
			steps.add(RegistrationStep.PASSWORD);
			steps.add(RegistrationStep.SECURITY_QUESTION);
		}
		return steps;
	}

	/**
	 * Gets only the password and security question steps.
	 */
	public static List<RegistrationStep> getPasswordSteps()
	{
		List<RegistrationStep> steps = new ArrayList<>();
		steps.add(RegistrationStep.PASSWORD);
		steps.add(RegistrationStep.SECURITY_QUESTION);
		return steps;
	}
}

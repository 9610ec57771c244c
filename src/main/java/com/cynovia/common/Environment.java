/*
 * Maps build flavor strings to environment constants and derives two groupings from each constant:
 * a QA/UAT/PROD group and an Mpp group. The simple name and the debug flag follow the first
 * grouping. fromString and toString both use the flavor, so a constant survives a round trip
 * through its flavor text.
 */
package com.cynovia.common;

import android.annotation.SuppressLint;

import config.EnvironmentHolder;

public enum Environment {

	/**
	 * All environments to be used
	 */
	DEV("devMppQa"), QA_MPP_QA("qaMppQa"), QA_APPLAUSE_OUTSOURCE_MPP_QA("qaApplauseOutsourceMppQa"), UAT_MPP_INT("uatMppInt"), UAT_MPP_PREPROD("uatMppPreprod"),UAT_APPLAUSE_SHELL_MPP_INT("uatApplauseshellMppInt"), PRODSTAGE_MPP_PREPROD("prodstageMppPreprod"), PROD_MPP_PROD("prodMppProd"),PROD_APPLAUSE_SHELL_MPP_PROD("prodApplauseshellMppProd");

	/**
	 * Flavor saved for referred.
	 */
	private String flavor;

	/**
	 * Can have three types
	 */
	public enum EnvironmentGroup {
		QA,
		UAT,
		PROD
	}

	public enum MppGroup {
		MPP_TEST,
		MPP_INT,
		MPP_PREPROD,
		MPP_PROD
	}

	/**
	 * Constructor to be used.
	 */
	Environment(String flavor) {
		this.flavor = flavor;
	}

	/**
	 * Given a string value, returns the type to be used.
	 */
	public static Environment fromString(String text) {
		// Matches case-insensitively, so "PRODMPPPROD" returns PROD_MPP_PROD. A null or unmatched
		// text matches no constant, and the RuntimeException below is thrown.
		for (Environment environment : Environment.values()) {
			if (environment.flavor.equalsIgnoreCase(text)) {
				return environment;
			}
		}
		throw new RuntimeException("Environment not found: (" + text + ")");
	}

	/**
	 * Every constant has a case, so the exception below is reached only if a constant is added
	 * without one.
	 */
	public EnvironmentGroup getGroup() {
		switch (this) {
			case DEV:
			case QA_MPP_QA:
			case QA_APPLAUSE_OUTSOURCE_MPP_QA:
				return EnvironmentGroup.QA;

			case UAT_MPP_INT:
			case UAT_MPP_PREPROD:
			case UAT_APPLAUSE_SHELL_MPP_INT:
				return EnvironmentGroup.UAT;

			case PRODSTAGE_MPP_PREPROD:
			case PROD_MPP_PROD:
			case PROD_APPLAUSE_SHELL_MPP_PROD:
				return EnvironmentGroup.PROD;
		}
		throw new RuntimeException("Unknown env: " + this);
	}

	/**
	 * The two groupings cut across each other: UAT_MPP_PREPROD is in group UAT yet maps to
	 * MPP_PREPROD, alongside PRODSTAGE_MPP_PREPROD from the PROD group.
	 */
	public MppGroup getMppGroup() {
		switch (this) {
			case DEV:
			case QA_MPP_QA:
			case QA_APPLAUSE_OUTSOURCE_MPP_QA:
				return MppGroup.MPP_TEST;

			case UAT_MPP_INT:
			case UAT_APPLAUSE_SHELL_MPP_INT:
				return MppGroup.MPP_INT;

			case UAT_MPP_PREPROD:
			case PRODSTAGE_MPP_PREPROD:
				return MppGroup.MPP_PREPROD;

			case PROD_MPP_PROD:
			case PROD_APPLAUSE_SHELL_MPP_PROD:
				return MppGroup.MPP_PROD;

		}
		throw new RuntimeException("Unknown mppGroup: " + this);
	}

	public String getSimpleName() {
		switch (getGroup()) {
			case QA:
				return "QA";
			case UAT:
				return "UAT";
			case PROD:
				return "PROD";
			default:
				return "";
		}
	}

	/**
	 * True only for the QA group, which is DEV and both constants starting with QA_.
	 */
	public boolean isAllowDebugOnScreen() {
		switch (getGroup()) {
			case QA:
				return true;
			default:
				return false;
		}
	}

	public boolean isLoggingEnabled() {
		// Reads the environment held in EnvironmentHolder, not the constant this is called on, so
		// every constant gives the same answer.
		return EnvironmentHolder.environment.getGroup() != EnvironmentGroup.PROD;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public String toString() {
		return flavor;
	}
}

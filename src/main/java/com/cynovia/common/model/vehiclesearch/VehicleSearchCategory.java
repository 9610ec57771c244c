/*
 * Serializable base that lets families, makes and models be handled alike through their display
 * name.
 */
package com.cynovia.common.model.vehiclesearch;

import java.io.Serializable;

public abstract class VehicleSearchCategory implements Serializable {

	private static final long serialVersionUID = 5228137414170209437L;

	abstract public String getName();

}

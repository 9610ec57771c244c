package com.telnono.motoristphoenix.ui.mobilepayment;

/**
 * Represents the current FleetId flow steps.
 */
public enum B2BFlowSteps {
    odometer,
    fleetId,
    invalidFleetId
}

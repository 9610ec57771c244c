/*
 * Maps migration state strings to enum constants and offers static checks for each phase.
 */
package com.telnono.motoristphoenix.ui.sso.util;

public enum MigrationStateEnum {
    Inactive("INACTIVE"),
    Phase0("PHASE0"),
    Phase1("PHASE1"),
    Phase2("PHASE2");

    private String state;

    MigrationStateEnum(String state) {
        this.state = state;
    }

    /**
     * Compares each constant's state string without regard to case, so "phase1" gives Phase1,
     * while null or unknown text falls back to Inactive instead of throwing.
     */
    public static MigrationStateEnum fromString(String value) {
        for (MigrationStateEnum v : MigrationStateEnum.values()) {
            if (v.getState().equalsIgnoreCase(value)) {
                return v;
            }
        }
        return Inactive;
    }

    public String getState() {
        return state;
    }

    /**
     * These static checks compare by identity, so a null argument makes every one of them return
     * false.
     */
    public static boolean isInactive(MigrationStateEnum migrationState) {
        return migrationState == Inactive;
    }

    public static boolean isPhaseZero(MigrationStateEnum migrationState) {
        return migrationState == Phase0;
    }

    public static boolean isPhaseOne(MigrationStateEnum migrationState) {
        return migrationState == Phase1;
    }

    public static boolean isPhaseTwo(MigrationStateEnum migrationState) {
        return migrationState == Phase2;
    }
}

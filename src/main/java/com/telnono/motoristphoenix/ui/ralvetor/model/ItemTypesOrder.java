/*
 * Kinds of quick-filter groups; MainFiltersView adds its groups in the configured order of these
 * values.
 */
package com.telnono.motoristphoenix.ui.ralvetor.model;

public enum ItemTypesOrder {
    AMENITIES,
    FUELS,
    CARD_TYPE,
    VEHICLE_TYPE
}

/*
 * Turns per-category sort positions read from JSON into an ordered list of the item categories the
 * station locator shows. Amenities and fuels are always listed. Card type and vehicle type are
 * added only when the app config enables their filter and supplies exactly two options. The
 * entries are then sorted by their positions.
 */
package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

import app.ralvetor.filter.ItemTypeOrderEntry;

import com.telnono.motoristphoenix.ui.ralvetor.model.ItemTypesOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.AppConfig;

/**
 * The type Station locator types order.
 */
public class RalveTorTypesOrder {

    /**
     * Defaults near Integer.MAX_VALUE are distinct and rise from amenities to vehicle type, and
     * apply when the JSON omits a field or no order object is supplied.
     */
    @SerializedName("amenities")
    private int amenities = Integer.MAX_VALUE - 3;
    @SerializedName("fuels")
    private int fuels = Integer.MAX_VALUE - 2;
    @SerializedName("card_type")
    private int cardType = Integer.MAX_VALUE - 1;
    @SerializedName("vehicle_type")
    private int vehicleType = Integer.MAX_VALUE;

    /**
     * Gets list of active order values.
     *
     * @return the list of active order values
     */
    public List<ItemTypesOrder> getListOfActiveOrderValues() {
        ArrayList<ItemTypeOrderEntry> list = new ArrayList<ItemTypeOrderEntry>() {
            {
                add(new ItemTypeOrderEntry(amenities, ItemTypesOrder.AMENITIES));
                add(new ItemTypeOrderEntry(fuels, ItemTypesOrder.FUELS));
                if (AppConfig.getConfig().getRalveTor().isCardHolderFilter() && AppConfig.getCardHolders().size() == 2) {
                    add(new ItemTypeOrderEntry(cardType, ItemTypesOrder.CARD_TYPE));
                }
                if (AppConfig.getConfig().getRalveTor().isVehicleFilter() && AppConfig.getVehicleTypes().size() == 2) {
                    add(new ItemTypeOrderEntry(vehicleType, ItemTypesOrder.VEHICLE_TYPE));
                }
            }
        };

        // Each entry pairs a position with its category so the sorted list can be reduced to
        // categories alone below.
        Collections.sort(list, new ItemTypeOrderEntry.ItemTypeComparator());
        ArrayList<ItemTypesOrder> result = new ArrayList<>();
        for (ItemTypeOrderEntry itemTypeOrderEntry : list) {
            result.add(itemTypeOrderEntry.getItemType());
        }
        return result;
    }
}

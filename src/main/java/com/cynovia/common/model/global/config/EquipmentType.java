package com.cynovia.common.model.global.config;

/**
 * An equipment type a reminder type applies to; the config gives it as a bare string.
 */
public class EquipmentType {

    private String equipmentType;

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }
}

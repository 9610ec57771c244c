package com.cynovia.common.model.ralvetor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A recent station search: the searched text and the position it led to. The text is the key, so
 * searching the same text again updates its row; frequency and date order the recent list.
 */
@DatabaseTable
public class Search {

    @DatabaseField(id = true)
    private String name;
    @DatabaseField
    private Double latitude;
    @DatabaseField
    private Double longitude;
    @DatabaseField
    private int frequency;
    @DatabaseField
    private Date date;

    public Search() {
    }

    public Search(String name, Double latitude, Double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.frequency = 1;
        this.date = new Date();
    }

    public String getName() {
        return name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

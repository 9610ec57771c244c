/*
 * Stores one driving event of a given type with the locations recorded for it, mapped both from
 * JSON by Gson and to an ORMLite table row linked to a route. Locations come from JSON, from
 * setLocations, or one at a time through addLocation, which creates the list when none exists yet.
 * getLocations returns a fresh list in both branches, sorted by SoldaniaLocation's timestamp
 * ordering. equals and hashCode rest only on the generated database id.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@DatabaseTable
public class SoldaniaEvent implements Serializable
{
    public static final String ID_COLUMN_NAME = "id";
    public static final String ROUTE_COLUMN_NAME = "event_route";
    private static final long serialVersionUID = 5323514575271209837L;

    /**
     * ORMLite loads this foreign collection lazily, ordered by the location timestamp column; Gson
     * fills it directly from the "Locations" array.
     */
    @SerializedName("Locations")
    @ForeignCollectionField(eager = false, orderColumnName = SoldaniaLocation.TIMESTAMP_COLUMN_NAME)
    private Collection<SoldaniaLocation> locations;

    @SerializedName("Type")
    @DatabaseField
    private SoldaniaEventType type;

    /**
     * transient keeps the route out of Gson and Java serialization; ORMLite stores only the
     * route's id in the event_route column.
     */
    @DatabaseField(columnName = ROUTE_COLUMN_NAME, foreign = true)
    private transient SoldaniaRoute route;

    /**
     * The id stays 0 until ORMLite inserts the row, so two unsaved events compare equal under
     * equals.
     */
    @DatabaseField(columnName = ID_COLUMN_NAME, generatedId = true)
    private long eventId;

    public void addLocation(SoldaniaLocation location)
    {
        if (locations == null)
        {
            locations = new ArrayList<>();
        }
        locations.add(location);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SoldaniaEvent event = (SoldaniaEvent) o;

        return eventId == event.eventId;
    }

    /**
     * Returns a sorted list of the locations of this event
     *
     * @return The locations
     */
    public List<SoldaniaLocation> getLocations()
    {
        if (locations != null)
        {
            // Sorting a copy leaves the stored collection, which may be ORMLite's lazy collection,
            // in its original order.
            List<SoldaniaLocation> outputLocations = new ArrayList<>(locations);
            Collections.sort(outputLocations);
            return outputLocations;
        }
        else
        {
            // Null locations give an empty list rather than null, so callers can iterate without a
            // check.
            return new ArrayList<>();
        }
    }

    public long getId()
    {
        return eventId;
    }

    public SoldaniaRoute getRoute()
    {
        return route;
    }

    public SoldaniaEventType getType()
    {
        return type;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves; for example, id 5
        // hashes to 5.
        return (int) (eventId ^ (eventId >>> 32));
    }

    @SuppressWarnings("SameParameterValue")
    public void setLocations(List<SoldaniaLocation> locations)
    {
        this.locations = locations;
    }

    public void setRoute(SoldaniaRoute route)
    {
        this.route = route;
    }

    public void setType(SoldaniaEventType type)
    {
        this.type = type;
    }
}

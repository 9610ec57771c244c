/*
 * Describes one leaderboard summary, read from JSON by Gson and cached as an ORMLite row, holding
 * the user's position and the user count, plus a vehicle make and image for the "Vehicle" ranking
 * type. equals and hashCode judge identity by ranking type alone, except that "Vehicle" entries
 * also need matching non-null makes and the same order value. As a result, several vehicle
 * leaderboards can be told apart while any other type counts as one per type. lastViewedPosition
 * and order have no JSON name and are set only through their setters.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SoldaniaLeaderboard implements Serializable
{
    public static final String RANKING_TYPE_COLUMN_NAME = "rankingType";
    public static final String VEHICLE_MAKE_COLUMN_NAME = "vehicleMake";
    public static final String VEHICLE_TYPE = "Vehicle";
    private static final long serialVersionUID = 4271138269777544014L;

    /**
     * Not part of the JSON; it exists only in the database row and is set with
     * setLastViewedPosition.
     */
    @DatabaseField
    private Integer lastViewedPosition;

    @DatabaseField(generatedId = true)
    private Long id;

    @SerializedName("Type")
    @DatabaseField(columnName = RANKING_TYPE_COLUMN_NAME)
    private String rankingType;

    @SerializedName("VehicleImage")
    @DatabaseField
    private String vehicleImage;

    @SerializedName("VehicleMake")
    @DatabaseField(columnName = VEHICLE_MAKE_COLUMN_NAME)
    private String vehicleMake;

    @SerializedName("NumberOfUsers")
    @DatabaseField
    private Integer totalUsers;

    @SerializedName("UserPosition")
    @DatabaseField
    private Integer userPosition;

    /**
     * Within this class, order only affects identity, and only for "Vehicle" leaderboards; it
     * defaults to 0.
     */
    @DatabaseField
    private int order;


    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof SoldaniaLeaderboard))
        {
            return false;
        }
        SoldaniaLeaderboard comparison = (SoldaniaLeaderboard) o;
        // A different ranking type is never equal, whatever the other fields hold.
        if (rankingType.equals(comparison.getRankingType()))
        {
            if (VEHICLE_TYPE.equals(rankingType))
            {
                // A null make on either side makes two vehicle leaderboards unequal; otherwise
                // both make and order must match.
                return getVehicleMake() != null && comparison.getVehicleMake() != null && this.getVehicleMake().equals(comparison.getVehicleMake()) && order == comparison.order;
            }
            else
            {
                // For any non-vehicle type, a matching type alone means equal, regardless of id,
                // make or positions.
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Mixes make and order only for the "Vehicle" ranking type, so leaderboards that equals treats
     * as equal hash the same.
     */
    @Override
    public int hashCode()
    {
        int result = rankingType.hashCode();
        if (VEHICLE_TYPE.equals(rankingType))
        {
            result = 31 * result + (vehicleMake != null ? vehicleMake.hashCode() : 0);
            result = 31 * result + order;
        }
        return result;
    }

    public Long getId()
    {
        return id;
    }

    public Integer getLastViewedPosition()
    {
        return lastViewedPosition;
    }

    public int getOrder()
    {
        return order;
    }

    public String getRankingType()
    {
        return rankingType;
    }

    public int getTotalUsers()
    {
        // A missing NumberOfUsers value reads as 0, so callers get a primitive.
        return totalUsers == null ? 0 : totalUsers;
    }

    public Integer getUserPosition()
    {
        return userPosition;
    }

    public String getVehicleImage()
    {
        return vehicleImage;
    }

    public String getVehicleMake()
    {
        return vehicleMake;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setLastViewedPosition(Integer position)
    {
        this.lastViewedPosition = position;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }
}

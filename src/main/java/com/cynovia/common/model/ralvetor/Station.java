/*
 * Models a fuel station that arrives as JSON through Gson, is saved as an ORMLite table row, and
 * travels between Android components as a Parcel. Each channel carries a different subset:
 * SerializedName fields come from JSON, DatabaseField fields are stored, and only eleven fields
 * are written to a Parcel, so the rest fall back to constructor defaults after unparceling.
 * Identity rests on id alone, which drives equals, hashCode and the primary key. Filter lists are
 * cleaned of nulls when read, and the icon check is cached until either list is replaced.
 */
package com.cynovia.common.model.ralvetor;

import com.google.gson.annotations.SerializedName;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.service.robbins.stations.RobbinsStation;

import util.StringUtils;
import config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@DatabaseTable
public class Station implements Parcelable {
    /**
     * Required by Parcelable; it is assigned in the static block at the end of the class.
     */
    public static final Creator<Station> CREATOR;
    /**
     * Amenity id that marks a station as accepting mobile payments; see isMobilePaymentsStation.
     */
    public static final int MOBILE_PAYMENTS_AMENITY = 920;
    /**
     * Amenities and fuels carry no DatabaseField, so ORMLite does not store them; they come only
     * from JSON or the setters.
     */
    @SerializedName("amen")
    private Collection<AmenityFilter> amen;
    @DatabaseField
    private Integer checkIntCount;
    @DatabaseField
    private Boolean closest;

    /**
     * Raw preauthorization amount from JSON; zero is treated as absent and getPreauthAmount
     * reports 75 instead.
     */
    @SerializedName("mp_preauth")
    private int preauthAmount;
    @SerializedName("telephone")
    @DatabaseField
    private String telephone;
    @SerializedName("type")
    @DatabaseField
    private String type;
    @SerializedName("user_type")
    @DatabaseField
    private String userType;
    @SerializedName("location_url")
    @DatabaseField
    private String webside;
    @DatabaseField
    private Boolean favorite;
    @SerializedName("fuel")
    private Collection<FuelFilter> fuel;
    /**
     * Primary key of the table and the only input to equals and hashCode.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;
    @SerializedName("name")
    @DatabaseField
    private String name;
    @SerializedName("addr")
    @DatabaseField
    private String addr;
    @SerializedName("lat")
    @DatabaseField
    private Double lat;
    @SerializedName("lon")
    @DatabaseField
    private Double lon;
    /**
     * Stored as a foreign row: ORMLite creates the Address row when the station is saved and loads
     * its fields when the station is queried.
     */
    @SerializedName("loc")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Address loc;
    @SerializedName("distance")
    private String distance;
    @SerializedName("duration")
    private String duration;
    @SerializedName("mpp_station_id")
    private String mppStationId;
    @SerializedName("double_site_id")
    private String doubleSiteId;

    @SerializedName("route")
    private Route route;
    /**
     * Numeric distance used by DistanceComparator for sorting; the display text lives in distance.
     */
    @SerializedName("distanceValue")
    private Long distanceValue;
    @SerializedName("durationValue")
    private Long durationValue;
    @DatabaseField
    private Boolean isManualCheckIn;

    /**
     * fuelPriceDate and fuelOrAmenityIcons carry neither annotation, so ORMLite skips them;
     * fuelOrAmenityIcons is a cache in which null means not yet computed.
     */
    private Date fuelPriceDate;
    private Boolean fuelOrAmenityIcons;

    /**
     * Gson uses a no-arg constructor when one exists, so these defaults remain for any key missing
     * from the JSON; every other constructor sets the same defaults first.
     */
    public Station() {
        this.closest = false;
        this.favorite = false;
        this.isManualCheckIn = true;
        this.checkIntCount = 1;
        this.amen = new ArrayList<>();
        this.fuel = new ArrayList<>();
    }

    /**
     * Returns true at the first non-null filter with a non-empty icon URL, and false for an empty
     * list or when no filter has one.
     */
    private boolean checkFilterIcons(final List<? extends Filter> filterCollection) {
        boolean toReturn = false;

        for (Filter filter : filterCollection) {
            if (filter != null && !StringUtils.isEmpty(filter.getIconUrl())) {
                toReturn = true;
                break;
            }
        }
        return toReturn;
    }

    /**
     * Compares only id, so two stations that both lack an id are equal; the classes must match
     * exactly, so a subclass instance never equals a plain Station.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Station station = (Station) o;
        return (this.id != null) ? this.id.equals(station.id) : (station.id == null);
    }

    /**
     * Replaces a null collection with an empty list and strips null entries from the stored
     * collection in place, which also changes a collection passed to setAmenities; the caller gets
     * a new list, so edits to it do not reach this station.
     */
    public List<AmenityFilter> getAmenities() {
        if (this.amen == null) {
            this.amen = new ArrayList<>();
        }
        this.amen.removeAll(Collections.singleton((AmenityFilter) null));
        return new ArrayList<>(this.amen);
    }

    /**
     * Same cleanup as getAmenities, applied to the fuel collection.
     */
    public List<FuelFilter> getFuels() {
        if (this.fuel == null) {
            this.fuel = new ArrayList<>();
        }
        this.fuel.removeAll(Collections.singleton((FuelFilter) null));
        return new ArrayList<>(this.fuel);
    }

    /**
     * lat and lon must be set, because they are unboxed into primitive doubles.
     */
    public Location getLocation() {
        Location location = new Location("stationLoc");
        location.setLatitude(this.lat);
        location.setLongitude(this.lon);
        return location;
    }

    /**
     * An id of exactly five characters loses its first character, and the trimmed value is stored
     * back; for example, "01234" becomes "1234" on the first call and stays that way on later
     * calls. Other lengths pass through unchanged, and null returns null.
     */
    public String getMppStationId() {
        final Market market = AppConfig.currentMarket;
        if (this.mppStationId != null) {
            if (this.mppStationId.length() == 5) {
                this.mppStationId = this.mppStationId.substring(1, this.mppStationId.length());
            }
            return this.mppStationId;
        }
        return null;
    }

    /**
     * Computes once and caches the result: fuels are checked first, and amenities only when no
     * fuel has an icon; setFuels and setAmenities clear the cache so the next call recomputes.
     */
    public boolean hasFuelOrAmenityIcons() {
        if (this.fuelOrAmenityIcons == null) {
            this.fuelOrAmenityIcons = checkFilterIcons(getFuels());
            if (!this.fuelOrAmenityIcons) {
                this.fuelOrAmenityIcons = checkFilterIcons(getAmenities());
            }
        }
        return this.fuelOrAmenityIcons;
    }

    /**
     * Each getAmenities call builds a fresh copy without null entries; the station qualifies when
     * any amenity id equals MOBILE_PAYMENTS_AMENITY.
     */
    public boolean isMobilePaymentsStation() {
        if (this.getAmenities() != null && !this.getAmenities().isEmpty()) {
            for (AmenityFilter amenity : this.getAmenities()) {
                if (amenity != null && amenity.getId() != null && amenity.getId().equals(MOBILE_PAYMENTS_AMENITY)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the display strings and sets distanceValue to 0, so a reset station sorts ahead of
     * any station with a positive distance in DistanceComparator; durationValue keeps its value.
     */
    public void resetDistanceData() {
        this.distance = "";
        this.distanceValue = 0L;
        this.duration = "";
    }

    public void setAmenities(final Collection<AmenityFilter> amenities) {
        this.amen = amenities;
        this.fuelOrAmenityIcons = null;
    }

    /**
     * A null argument is stored as 0, so the field is non-null after this setter; the copy
     * constructor assigns the field directly and can still carry a null across.
     */
    public void setDistanceValue(Long dVal) {
        if (dVal == null) {
            dVal = 0L;
        }
        this.distanceValue = dVal;
    }

    public void setFuels(final Collection<FuelFilter> fuels) {
        this.fuel = fuels;
        this.fuelOrAmenityIcons = null;
    }

    /**
     * Writes eleven fields in a fixed order that the Parcel constructor reads back in the same
     * order; adding or reordering a field here needs the same change there.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.addr);
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
        dest.writeParcelable(this.loc, flags);
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.mppStationId);
        dest.writeString(this.doubleSiteId);
        // The raw field is written rather than the getter's value, so 0 survives the round trip
        // and still reads as 75.
        dest.writeInt(this.preauthAmount);
    }

    /**
     * Copies another station field by field; amen, fuel, loc and route are shared by reference, so
     * changing one station's lists affects the other. Reading mppStationId through its getter may
     * also trim the source's own stored value.
     */
    public Station(final Station source) {
        this.closest = false;
        this.favorite = false;
        this.isManualCheckIn = true;
        this.checkIntCount = 1;
        this.amen = new ArrayList<>();
        this.fuel = new ArrayList<>();
        this.id = source.getId();
        this.type = source.getType();
        this.name = source.getName();
        this.addr = source.getAddress();
        this.lat = source.getLatitude();
        this.lon = source.getLongitude();
        this.loc = source.getLoc();
        this.route = source.getRoute();
        this.distance = source.getDistance();
        this.duration = source.getDuration();
        this.distanceValue = source.getDistanceValue();
        this.durationValue = source.getDurationValue();
        this.favorite = source.isFavorite();
        this.closest = source.getClosest();
        this.amen = source.amen;
        this.fuel = source.fuel;
        this.telephone = source.getTelephone();
        this.userType = source.getUserType();
        this.doubleSiteId = source.getDoubleSiteId();
        this.mppStationId = source.getMppStationId();
        this.isManualCheckIn = source.getManualCheckIn();
        this.checkIntCount = source.getCheckIntCount();
        this.preauthAmount = source.getPreauthAmount();
    }

    /**
     * Fills identity, address, coordinates and type from a RobbinsStation; a null manual check-in
     * flag keeps the default true, and a null check-in count keeps 1.
     */
    public Station(final RobbinsStation source) {
        this.closest = false;
        this.favorite = false;
        this.isManualCheckIn = true;
        this.checkIntCount = 1;
        this.amen = new ArrayList<>();
        this.fuel = new ArrayList<>();
        this.id = source.getId();
        this.name = source.getName();
        this.addr = source.getAddress();
        this.lat = source.getLatitude();
        this.lon = source.getLongitude();
        this.type = source.getType();

        this.favorite = source.getIsManualCheckIn() != Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
        this.isManualCheckIn = (source.getIsManualCheckIn() != null) ? source.getIsManualCheckIn() : true;
        this.checkIntCount = ((source.getCheckInCount() != null) ? source.getCheckInCount().intValue() : 1);
    }

    /**
     * Reads the Parcel in exactly the order writeToParcel wrote it; fields that are not parcelled
     * keep the defaults set at the top, so route, favorite and the filter lists do not survive a
     * Parcel.
     */
    protected Station(final Parcel in) {
        this.closest = false;
        this.favorite = false;
        this.isManualCheckIn = true;
        this.checkIntCount = 1;
        this.amen = new ArrayList<>();
        this.fuel = new ArrayList<>();
        this.id = in.readString();
        this.name = in.readString();
        this.addr = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
        this.loc = (Address) in.readParcelable(Address.class.getClassLoader());
        this.distance = in.readString();
        this.duration = in.readString();
        this.mppStationId = in.readString();
        this.doubleSiteId = in.readString();
        this.preauthAmount = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.addr;
    }

    /**
     * A null count, for example after setCheckIntCount(null), is reported as 1.
     */
    public Integer getCheckIntCount() {
        return (this.checkIntCount == null) ? 1 : this.checkIntCount;
    }

    public Boolean getClosest() {
        return this.closest;
    }

    public String getDistance() {
        return this.distance;
    }

    public Long getDistanceValue() {
        return this.distanceValue;
    }

    public String getDoubleSiteId() {
        return this.doubleSiteId;
    }

    public String getDuration() {
        return this.duration;
    }

    public Long getDurationValue() {
        return this.durationValue;
    }

    public Date getFuelPriceDate() {
        return this.fuelPriceDate;
    }

    public String getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.lat;
    }

    public Address getLoc() {
        return this.loc;
    }

    public Double getLongitude() {
        return this.lon;
    }

    public Boolean getManualCheckIn() {
        return this.isManualCheckIn;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Zero is also the value when the JSON omits mp_preauth, so a stored 0 yields 75 while a
     * stored 120 yields 120.
     */
    public int getPreauthAmount() {
        return (this.preauthAmount == 0) ? 75 : this.preauthAmount;
    }

    public Route getRoute() {
        return this.route;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getType() {
        return this.type;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getWebsite() {
        return this.webside;
    }

    /**
     * Matches equals by hashing only id, and returns 0 when id is missing.
     */
    public int hashCode() {
        return (this.id != null) ? this.id.hashCode() : 0;
    }

    /**
     * Tests the display text, not distanceValue, so the two can disagree when only setDistance or
     * only setDistanceValue is called.
     */
    public boolean isDistanceSet() {
        return !StringUtils.isEmpty(this.distance);
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setAddress(final String addr) {
        this.addr = addr;
    }

    public void setCheckIntCount(final Integer checkIntCount) {
        this.checkIntCount = checkIntCount;
    }

    public void setClosest(final Boolean cl) {
        this.closest = cl;
    }

    public void setDistance(final String dist) {
        this.distance = dist;
    }

    public void setDoubleSiteId(final String doubleSiteId) {
        this.doubleSiteId = doubleSiteId;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public void setDurationValue(final Long durationValue) {
        this.durationValue = durationValue;
    }

    public void setFavorite(final boolean fav) {
        this.favorite = fav;
    }

    public void setFuelPriceDate(final Date fuelPriceDate) {
        this.fuelPriceDate = fuelPriceDate;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLatitude(final Double lat) {
        this.lat = lat;
    }

    public void setLoc(final Address loc) {
        this.loc = loc;
    }

    public void setLongitude(final Double lon) {
        this.lon = lon;
    }

    public void setManualCheckIn(final Boolean isManualCheckIn) {
        this.isManualCheckIn = isManualCheckIn;
    }

    public void setMppStationId(final String mppStationId) {
        this.mppStationId = mppStationId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRoute(final Route route) {
        this.route = route;
    }

    public void setTelephone(final String telephone) {
        this.telephone = telephone;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    public void setWebsite(final String webside) {
        this.webside = webside;
    }

    static {
        // createFromParcel delegates to the Parcel constructor, so it reads back the same eleven
        // fields that writeToParcel wrote.
        CREATOR = new Creator<Station>() {
            public Station createFromParcel(final Parcel source) {
                return new Station(source);
            }

            public Station[] newArray(final int size) {
                return new Station[size];
            }
        };
    }

    /**
     * Orders stations by ascending distanceValue with null values last; for example, 500 comes
     * before 1200, which comes before null, and two nulls compare equal.
     */
    public static class DistanceComparator implements Comparator<Station> {
        public int compare(final Station lhs, final Station rhs) {
            if (lhs.getDistanceValue() == null && rhs.getDistanceValue() == null) {
                return 0;
            }
            if (lhs.getDistanceValue() != null && rhs.getDistanceValue() == null) {
                return -1;
            }
            if (lhs.getDistanceValue() == null && rhs.getDistanceValue() != null) {
                return 1;
            }
            if (lhs.getDistanceValue() < rhs.getDistanceValue()) {
                return -1;
            }
            if (lhs.getDistanceValue() > rhs.getDistanceValue()) {
                return 1;
            }
            return 0;
        }
    }
}

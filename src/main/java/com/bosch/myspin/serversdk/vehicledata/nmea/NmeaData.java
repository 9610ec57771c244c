package com.bosch.myspin.serversdk.vehicledata.nmea;

/**
 * Contains a set of data parsed from the NMEA interface.
 */
public final class NmeaData {

    private double latitude;
    private double longitude;
    private double speed;
    private double altitude;
    private double bearing;

    private String time = "";
    private String date = "";
    private String status = "";
    private String mode = "";

    private boolean altitudeKnown;
    private boolean speedKnown;
    private boolean bearingKnown;

    /**
     * Parse the latitude.
     *
     * @param latOutput String containing the latitude value
     * @param latDir String containing the latitude direction (N, S)
     *
     * @return Returns a double that contains the correct latitude. Positive for northern and negative if southern
     */
    public static double parseLatitude(final String latOutput, final String latDir) {
        // Expects NMEA ddmm.mmmm layout: two degree digits, two whole-minute digits, a dot at
        // index 4, then fractional minutes. Shorter input throws StringIndexOutOfBoundsException.
        String degrees = latOutput.substring(0, 2);
        // Rebuilds minutes as a fraction of 100 and divides by 0.6 to get degrees; "4807.038"
        // gives 0.07038 / 0.6 = 0.1173, so 48.1173.
        double min = (Double.parseDouble("0." + latOutput.substring(2, 4) + latOutput.substring(5))) / 0.6;
        double latFinal = Double.parseDouble(degrees) + min;

        // Any direction other than exactly "N", including lowercase or empty, yields a negative
        // (southern) value.
        if (latDir.equals("N")) {
            return latFinal;
        } else {
            return -latFinal;
        }
    }

    /**
     * Parse the longitude.
     *
     * @param lngOutput String containing the longitude value
     * @param lngDir String containing the longitude direction (E, W)
     *
     * @return Returns a double that contains the correct longitude. Positive for eastern and negative if western
     */
    public static double parseLongitude(final String lngOutput, final String lngDir) {
        // Longitude uses three degree digits (dddmm.mmmm), so minutes start at index 3 and the dot
        // sits at index 5.
        String degrees = lngOutput.substring(0, 3);
        // Computed in double, matching latitude precision.
        double min = (Double.parseDouble("0." + lngOutput.substring(3, 5) + lngOutput.substring(6))) / 0.6;
        double lngFinal = Double.parseDouble(degrees) + min;
        // Any direction other than exactly "E" yields a negative (western) value.
        if (lngDir.equals("E")) {
            return lngFinal;
        } else {
            return -lngFinal;
        }
    }

    /**
     * Setting marks the value as present; hasAltitude stays false until this is called, and
     * nothing resets it.
     */
    protected final void setAltitude(final double altitude) {
        altitudeKnown = true;
        this.altitude = altitude;
    }

    protected final void setSpeed(final double speed) {
        speedKnown = true;
        this.speed = speed;
    }

    protected final void setBearing(final double bearing) {
        bearingKnown = true;
        this.bearing = bearing;
    }

    protected final void setTime(final String time) {
        this.time = time;
    }

    /**
     * Unlike altitude, speed and bearing, latitude and longitude carry no presence flag, so an
     * unset value reads as 0.0.
     */
    protected final void setLatitude(final double intLat) {
        this.latitude = intLat;
    }

    protected final void setDate(final String date) {
        this.date = date;
    }

    protected final void setLongitude(final double intLng) {
        this.longitude = intLng;
    }

    protected final void setStatus(final String status) {
        this.status = status;
    }

    protected final void setMode(final String mode) {
        this.mode = mode;
    }

    /**
     * Get altitude.
     *
     * @return {@link #hasAltitude()} need to be called before to ensure that valid data exists
     */
    public final double getAltitude() {
        return altitude;
    }

    /**
     * Get the time.
     */
    public final String getTime() {
        return time;
    }

    /**
     * Get the date.
     */
    public final String getDate() {
        return date;
    }

    /**
     * Get latitude data in degrees.
     */
    public final double getLatitude() {
        return latitude;
    }

    /**
     * Get longitude data in degrees.
     */
    public final double getLongitude() {
        return longitude;
    }

    /**
     * Get data validity information.
     */
    public final String getStatus() {
        return status;
    }

    /**
     * Get mode of positioning.
     */
    public final String getMode() {
        return mode;
    }

    /**
     * Get speed.
     *
     * @return {@link #hasSpeed()} need to be called before to ensure that valid data exists
     */
    public final double getSpeed() {
        return speed;
    }

    /**
     * Get direction angle.
     */
    public final double getBearing() {
        return bearing;
    }

    /**
     * This indicates that altitude data has been set. Getter {@link #getAltitude()} returns the set value.
     */
    public final boolean hasAltitude() {
        return altitudeKnown;
    }

    /**
     * This indicates that speed value has been set. Getter {@link #getSpeed()} returns the set value.
     */
    public final boolean hasSpeed() {
        return speedKnown;
    }

    /**
     * This indicates that bearing value has been set. Getter {@link #getBearing()} returns the set value.
     */
    public final boolean hasBearing() {
        return bearingKnown;
    }

}

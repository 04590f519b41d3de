/*
 * Holds one place as a mutable bean that Gson turns into JSON through toString, and the class is
 * kept through code shrinking so its field names remain usable as JSON keys. Name, country,
 * timezone and stations start non-null, and their setters reject null, so readers never see null
 * there. Latitude and longitude are stored as two doubles. The latlng property converts to and
 * from a Maps LatLng instead of holding one.
 */
package com.alvitia.nordevo.model;

import com.google.gson.Gson;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import locations.LocationCompanion;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Location {
    private String name = "";
    private String country = "";
    private double latitude;
    private double longitude;
    private int geonameid;
    private int elevation;
    private int population;
    private String timezone = "";
    private int selectedTideStation;
    /**
     * Starts as a zero-length array, so a new Location has no stations rather than null.
     */
    private TideStation[] stations = new TideStation[0];

    public final String getName() {
        return name;
    }

    public final void setName(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.name = sets;
    }

    public final String getCountry() {
        return country;
    }

    public final void setCountry(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.country = sets;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final int getGeonameid() {
        return this.geonameid;
    }

    public final void setGeonameid(int geonameid) {
        this.geonameid = geonameid;
    }

    public final int getElevation() {
        return this.elevation;
    }

    public final void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public final int getPopulation() {
        return this.population;
    }

    public final void setPopulation(int population) {
        this.population = population;
    }

    public final String getTimezone() {
        return timezone;
    }

    public final void setTimezone(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.timezone = sets;
    }

    public final int getSelectedTideStation() {
        return selectedTideStation;
    }

    public final void setSelectedTideStation(int selectedTideStation) {
        this.selectedTideStation = selectedTideStation;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this Location.
     */
    public final TideStation[] getStations() {
        return stations;
    }

    public final void setStations(TideStation[] sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        stations = sets;
    }

    /**
     * Builds a fresh LatLng on each call. LatLng clamps latitude to -90..90 and wraps longitude,
     * so a stored longitude of 190 comes back as -170.
     */
    public final LatLng getLatlng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Copies both coordinates out of value and does not keep the LatLng, so later reads go through
     * the two doubles.
     */
    public final void setLatlng(LatLng value) {
        Intrinsics.checkNotNullParameter(value, "value");
        latitude = value.latitude;
        longitude = value.longitude;
    }

    /**
     * Gson serializes the instance fields, including every station in the array. It skips the
     * static Companion because Gson leaves out static fields by default.
     */
    public String toString() {
        String out = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(out, "toJson(...)");
        return out;
    }

    public static final LocationCompanion Companion = new LocationCompanion();
}

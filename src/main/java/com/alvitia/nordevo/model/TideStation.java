/*
 * Describes one tide station as a mutable bean holding a name, type, country fields, time zone,
 * distance, coordinates and id. Every String field starts non-null, and its setter throws on null,
 * which keeps that invariant. The numeric fields default to zero. toString returns only the name,
 * so any widget that renders items through toString shows the station name.
 */
package com.alvitia.nordevo.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TideStation {

    private String name = "";
    /**
     * A field that is never set stays empty, and the coordinates zero.
     */
    private String type = "";
    private String country_code = "";
    private String country = "";
    private String tz = "";
    /**
     * An int, with no unit or rounding applied in this class.
     */
    private int distance;
    private double lat;
    private double lng;
    private int id;

    
    public final String getName() {
        return name;
    }

    
    public final void setName(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.name = sets;
    }

    
    public final String getType() {
        return type;
    }

    
    public final void setType(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.type = sets;
    }

    
    public final String getCountry_code() {
        return country_code;
    }

    
    public final void setCountry_code(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.country_code = sets;
    }

    
    public final String getCountry() {
        return country;
    }

    
    public final void setCountry(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.country = sets;
    }

    
    public final String getTz() {
        return tz;
    }

    
    public final void setTz(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.tz = sets;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final double getLat() {
        return lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    
    /**
     * Returns only the name, so two stations with the same name but different ids print
     * identically.
     */
    public String toString() {
        return name;
    }
}

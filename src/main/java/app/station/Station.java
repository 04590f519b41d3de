/*
 * Holds one row of the Station table: an int id plus nullable name, type, coordinates, time zone,
 * country and country code. equals and hashCode both use all eight fields with null-safe handling,
 * so two instances are equal only when every column matches, and equal instances hash alike.
 * toString prints every field and labels the last one country_code, the way its column is named.
 */
package app.station;

import kotlin.jvm.internal.Intrinsics;

public final class Station {
    public final int id;
    public final String name;
    public final String type;
    public final Double lat;
    public final Double lng;
    public final String tz;
    public final String country;
    public final String countryCode;

    public Station(int id, String name, String type, Double lat, Double lng, String tz, String country, String countryCode) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.tz = tz;
        this.country = country;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Station)) {
            return false;
        }
        Station station = (Station) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. For the Double
        // coordinates this means NaN equals NaN and 0.0 differs from -0.0.
        return this.id == station.id && Intrinsics.areEqual(this.name, station.name) && Intrinsics.areEqual(this.type, station.type) && Intrinsics.areEqual(this.lat, station.lat) && Intrinsics.areEqual(this.lng, station.lng) && Intrinsics.areEqual(this.tz, station.tz) && Intrinsics.areEqual(this.country, station.country) && Intrinsics.areEqual(this.countryCode, station.countryCode);
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial hash in the same field order as equals, with each null
        // field adding 0. For example, id 2 with all other fields null gives 2 * 31^7, which
        // silently wraps in int arithmetic.
        int idHash = this.id * 31;
        String name = this.name;
        // Zero, added in place of a hash when countryCode is null.
        int none = 0;
        int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
        String type = this.type;
        int typeHash = (nameHash + (type != null ? type.hashCode() : 0)) * 31;
        Double lat = this.lat;
        int latHash = (typeHash + (lat != null ? lat.hashCode() : 0)) * 31;
        Double lng = this.lng;
        int lngHash = (latHash + (lng != null ? lng.hashCode() : 0)) * 31;
        String tz = this.tz;
        int tzHash = (lngHash + (tz != null ? tz.hashCode() : 0)) * 31;
        String country = this.country;
        int countryHash = (tzHash + (country != null ? country.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        return countryHash + (countryCode != null ? countryCode.hashCode() : none);
    }

    @Override
    public final String toString() {
        return "Station(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", lat=" + this.lat + ", lng=" + this.lng + ", tz=" + this.tz + ", country=" + this.country + ", country_code=" + this.countryCode + ")";
    }
}

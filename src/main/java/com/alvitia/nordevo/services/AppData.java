/*
 * Keeps the app's stored state: a list of tide stations, the index of the selected one, and a
 * display setting that starts as "metric". toJson serializes all three fields with Gson.
 */
package com.alvitia.nordevo.services;

import com.google.gson.Gson;

import com.alvitia.nordevo.model.TideStation;

import java.util.ArrayList;
import java.util.List;

import appdata.AppDataCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class AppData {

    private int selectedStationIndex;
    private List<TideStation> tideStations = new ArrayList<>();

    private String displaySetting = "metric";

    public final List<TideStation> getTideStations() {
        return tideStations;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public final void setTideStations(List<TideStation> sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.tideStations = sets;
    }

    public final int getSelectedStationIndex() {
        return selectedStationIndex;
    }

    public final void setSelectedStationIndex(int selectedStationIndex) {
        this.selectedStationIndex = selectedStationIndex;
    }

    public final String getDisplaySetting() {
        return displaySetting;
    }

    public final void setDisplaySetting(String sets) {
        Intrinsics.checkNotNullParameter(sets, "<set-?>");
        this.displaySetting = sets;
    }

    /**
     * With two stations, index 1 returns the second station and index 2 returns null, so callers
     * must handle a null result.
     */
    public final TideStation getSelectedTideStation() {
        TideStation selstn = null;

        // An index outside the list yields no station
        try {
            selstn = tideStations.get(selectedStationIndex);
        } catch (Exception e) {
        }

        return selstn;
    }

    public final String toJson() {
        String out = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(out, "toJson(...)");

        return out;
    }

    public static final AppDataCompanion Companion = new AppDataCompanion();
}

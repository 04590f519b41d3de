/*
 * Reacts to confirming a tide station in a dialog, either from the maps screen (mode 0) or the
 * NordeVo screen (any other mode). It tries to add the station through the view model, which
 * rejects a name that is already saved. On rejection it points the screen at the existing entry;
 * on success it moves on or reloads. Each branch casts the host to the fragment type it expects,
 * so host and mode must match.
 */
package app.nordevo.support;

import android.content.DialogInterface;
import android.widget.Spinner;

import bindings.FragmentTideClockBinding;
import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.ui.nordevo.MapsFragment;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Calendar;
import java.util.Date;

public final class StationConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as Fragment so one class serves both screens; a host of the wrong type throws
     * ClassCastException on click.
     */
    public final Fragment host;
    public final TideStation station;

    public StationConfirmListener(Fragment hostFragment, TideStation tideStation, int mode) {
        this.mode = mode;
        this.host = hostFragment;
        this.station = tideStation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                MapsFragment mapsFragment = (MapsFragment) this.host;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");

                // On success addStation has already selected and saved the new entry, so that
                // branch only navigates.
                if (!mapsFragment.getViewModel().addStation(this.station)) {
                    // Already saved: select the existing entry instead
                    int index = 0;
                    // Stations are matched by name, as in addStation: for saved stations A, B, C
                    // and a confirmed B, the loop stops at index 1. If no name matches, the
                    // selection stays as it was.
                    for (TideStation savedStation : mapsFragment.getViewModel().appData.getTideStations()) {
                        if (Intrinsics.areEqual(savedStation.getName(), this.station.getName())) {
                            mapsFragment.getViewModel().appData.setSelectedStationIndex(index);
                            break;
                        }
                        index++;
                    }
                    NavHostFragment.findNavController(mapsFragment).navigate(R.id.action_maps_to_locations, null, null, null);
                } else {
                    NavHostFragment.findNavController(mapsFragment).navigate(R.id.action_maps_to_locations, null, null, null);
                }
                break;
            default:
                NordeVoFragment nordeVoFragment = (NordeVoFragment) this.host;
                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");
                if (!nordeVoFragment.getViewModel().addStation(this.station)) {
                    // Already saved: select the existing entry in the spinner
                    int index = 0;
                    for (TideStation savedStation : nordeVoFragment.getViewModel().appData.getTideStations()) {
                        if (Intrinsics.areEqual(savedStation.getName(), this.station.getName())) {
                            FragmentTideClockBinding binding = nordeVoFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((Spinner) binding.stationSpinner).setSelection(index, false);
                            break;
                        }
                        index++;
                    }
                } else {
                    // The spinner is rebuilt first so it holds the new station before the refresh
                    // and the tide load.
                    nordeVoFragment.setupStationSpinner();
                    nordeVoFragment.refreshNordeVo();
                    // The calendar is reset to the current time, and tides are then loaded for
                    // that time for the newly selected station.
                    nordeVoFragment.calendar = Calendar.getInstance();
                    Date time = nordeVoFragment.calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                    nordeVoFragment.loadTides(time);
                }
                break;
        }
    }
}

/*
 * Reacts to a spinner selection by saving it, and resets the tide clock only when the chosen
 * station differs from the one already saved.
 */
package support;

import android.view.View;
import android.widget.AdapterView;

import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import java.util.Calendar;

import app.nordevo.support.TideViewModel;

/**
 * Kind 0: a station chosen in the tide clock's spinner is saved as the selected one; the clock refreshes and today's
 * tides show. Filling the spinner on start reports the station already selected: that one is only saved, and the day
 * shown stays.
 */
public final class StationSelectedListener implements AdapterView.OnItemSelectedListener {
    public final NordeVoFragment fragment;
    public final int kind;

    public StationSelectedListener(NordeVoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int index, long id) {
        // AdapterView reports -1 when nothing is selected; that is no station index.
        if (index >= 0) {
            TideViewModel model = this.fragment.getViewModel();
            // This has to be compared before the next line overwrites the stored index, or every
            // selection would look like the same station.
            boolean otherStation = index != model.appData.getSelectedStationIndex();
            model.appData.setSelectedStationIndex(index);
            // Saving comes first, so the clock and tide load below see the new station.
            model.persistAndRefresh();
            if (otherStation) {
                this.fragment.refreshNordeVo();
                // A fresh Calendar puts the day shown back to now, so a station change always
                // starts from today, even if the user had moved to another day.
                this.fragment.calendar = Calendar.getInstance();
                this.fragment.loadTides(this.fragment.calendar.getTime());
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}

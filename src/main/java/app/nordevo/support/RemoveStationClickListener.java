/*
 * Removes one saved tide station when its delete button is pressed, then saves the changed list
 * through the view model and redraws the station rows.
 */
package app.nordevo.support;

import android.view.View;

import com.alvitia.nordevo.services.AppData;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveStationClickListener implements View.OnClickListener {
    public final TideAdapter adapter;
    /**
     * Position captured when the row was bound; it matches the list again after each removal
     * because the adapter rebinds every row.
     */
    public final int position;

    public RemoveStationClickListener(TideAdapter tideAdapter, int position) {
        this.adapter = tideAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TideAdapter tideAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(tideAdapter, "this$0");
        AppData appData = (AppData) tideAdapter.data;
        appData.getTideStations().remove(position);
        // The old selected index may now be out of range or point at another station, so selection
        // goes back to the first entry.
        appData.setSelectedStationIndex(0);
        TideViewModel tideViewModel = (TideViewModel) tideAdapter.model;
        tideViewModel.persistAndRefresh();
        // Rebinding all rows gives each remaining delete button a new listener holding its new
        // position.
        tideAdapter.notifyDataSetChanged();
    }
}

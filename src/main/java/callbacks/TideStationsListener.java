/*
 * Extends the Kotlin Lambda of arity one so it can be passed wherever a one-argument function is
 * expected, and also offers typed entry points for Java callers. Each kind casts owner to its own
 * fragment, so a kind paired with the wrong owner fails with ClassCastException.
 */
package callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.alvitia.nordevo.model.Location;
import com.alvitia.nordevo.model.TideStation;
import com.alvitia.nordevo.ui.nordevo.MapsFragment;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;
import com.alvitia.nordevo.ui.nordevo.SettingsFragment;

import java.util.Collection;

import app.nordevo.listeners.DialogClickHandler;
import app.nordevo.support.NoOpDialogClickListener;
import app.nordevo.support.StationConfirmListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import maps.CameraUpdate;

/**
 * Takes a value for one screen; h, accept and handle deliver it the same way. Kind 4: whether privacy options are
 * required (Boolean) shows or hides the settings screen's privacy-options button. Kind 5: the tide stations near the
 * device (TideStation[], null when the request failed) are offered in a dialog on the tide clock. Kind 6: the places a
 * map search found (a collection of Location, null when it failed); the map moves to the first.
 */
public final class TideStationsListener extends Lambda implements Function1 {
    public final Object owner;
    public final int kind;

    public TideStationsListener(Object owner, int kind) {
        // Arity 1 tells the Kotlin runtime this function takes one argument.
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    public final void h(TideStation[] stations) {
        handle(stations);
    }

    public final void accept(Collection places) {
        handle(places);
    }

    @Override
    public final Object invoke(Object value) {
        handle(value);
        // Kotlin callers expecting a Unit-returning function get Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    public final void handle(Object value) {
        switch (this.kind) {
            case 4: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                // binding is null after the settings view is destroyed; the answer is then
                // dropped.
                if (fragment.binding != null) {
                    // Boolean.TRUE.equals treats null as false, so a missing answer hides the
                    // button.
                    fragment.binding.manageLocationsButton.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 5: {
                NordeVoFragment fragment = (NordeVoFragment) this.owner;
                TideStation[] stations = (TideStation[]) value;
                // A detached fragment has no context for the dialog, so the stations are dropped.
                if (fragment.getActivity() == null) {
                    break;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireContext());
                if (stations == null || stations.length == 0) {
                    // Nothing near the device, or no answer: the map is the other way to find a station.
                    dialog.setTitle("No tide stations found")
                            .setMessage("No tide station was found near you. Pick one on the map?")
                            .setPositiveButton("Map", new DialogClickHandler(fragment, 1))
                            .setNegativeButton("Cancel", new NoOpDialogClickListener());
                } else {
                    String[] names = new String[stations.length];
                    for (int i = 0; i < stations.length; i++) {
                        // Each row shows name and distance, for example "Harbour (3.2 km)", in the
                        // same order as stations, so the tapped index picks the matching station.
                        names[i] = stations[i].getName() + " (" + stations[i].getDistance() + " km)";
                    }
                    dialog.setTitle("Tide stations near you")
                            .setItems(names, (dialogInterface, which) ->
                                    new StationConfirmListener(fragment, stations[which], 1).onClick(dialogInterface, which))
                            .setNegativeButton("Cancel", new NoOpDialogClickListener());
                }
                // The dialog is shown in both cases, so the user always sees an answer to the
                // lookup.
                dialog.show();
                break;
            }
            default: {
                // Every kind besides 4 and 5 lands here and treats owner as the map screen.
                MapsFragment fragment = (MapsFragment) this.owner;
                Collection places = (Collection) value;
                // A search that finds nothing, or fails, leaves the map where it is.
                if (places != null && !places.isEmpty() && fragment.map != null) {
                    // Only the first place is used; the collection's iteration order decides which
                    // one that is.
                    Location place = (Location) places.iterator().next();
                    fragment.map.moveCamera(new CameraUpdate(place.getLatlng(), 9));
                }
                break;
            }
        }
    }
}

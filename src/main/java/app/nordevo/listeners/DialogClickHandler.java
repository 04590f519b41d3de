/*
 * Click listener for dialogs that acts through owner according to mode. The permission request
 * passes MainActivity.LOCATION_REQUEST_CODE, so the answer reaches the activity's
 * permission-result callback tagged with that code; the navigation path moves from the fragment's
 * nav controller to the maps destination with no arguments or options.
 */
package app.nordevo.listeners;

import android.content.DialogInterface;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import androidx.core.app.ActivityCompat;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 expects a MainActivity and requests location permission. Any other mode expects a
 * NordeVoFragment and navigates.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Untyped because it holds either an activity or a fragment; a mismatch with mode fails with
     * ClassCastException in onClick.
     */
    public final Object owner;

    public DialogClickHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {

                MainActivity mainActivity = (MainActivity) owner;

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, MainActivity.LOCATION_REQUEST_CODE);
                break;
            }
            default: {

                NordeVoFragment nordeVoFragment = (NordeVoFragment) owner;

                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");

                NavHostFragment.findNavController(nordeVoFragment).navigate(R.id.action_nordeVoFragment_to_mapsFragment, null, null, null);
                break;
            }
        }
    }
}

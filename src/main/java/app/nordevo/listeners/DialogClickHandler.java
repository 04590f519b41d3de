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
    public final Object owner;

    public DialogClickHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {

                MainActivity this$0 = (MainActivity) owner;

                int i2 = MainActivity.LOCATION_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The permission result comes back with request code 0. That code must match the
                // result handler.
                ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
                break;
            }
            default: {

                NordeVoFragment this$02 = (NordeVoFragment) owner;

                Intrinsics.checkNotNullParameter(this$02, "this$0");

                NavHostFragment.findNavController(this$02).navigate(R.id.action_nordeVoFragment_to_mapsFragment, null, null, null);
                break;
            }
        }
    }
}

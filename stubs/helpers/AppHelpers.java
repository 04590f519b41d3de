// Stand-in name for two library helpers the app calls: NavigationUI.onNavDestinationSelected (hands on to it) and the
// Maps SDK's CameraUpdateFactory.newLatLng (the map stand-in's CameraUpdate).
package helpers;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.maps.model.LatLng;

import maps.CameraUpdate;

public final class AppHelpers {
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }
}

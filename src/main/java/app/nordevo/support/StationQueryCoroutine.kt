/*
 * Queries stations inside the map's visible bounds from the view model's database and passes them
 * to the maps fragment to draw markers.
 */
package app.nordevo.support

import android.util.Log
import com.alvitia.nordevo.ui.nordevo.MapsFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.stationQueryCoroutine(mCurrMapZoom: Float, tideViewModel: TideViewModel, swCornerLat: Double, neCornerLat: Double, swCornerLng: Double, neCornerLng: Double, callback: MapsFragment) {
    val stationDao = tideViewModel.database
                        .stationDao()

    // Zoomed far out: only reference stations are loaded
    val stationQueryResult = if (!(mCurrMapZoom < 5.0f)) {
        // A zoom of 5.0 or more, such as 7.5, fetches every station in the bounds, while 3.0 goes
        // to the reference-only query; a NaN zoom also lands here, since NaN < 5.0 is false.
        stationDao.getStationsByLatAndLng(
            swCornerLat,
            neCornerLat,
            swCornerLng,
            neCornerLng
        )
    } else {
        stationDao.getStationsByLatAndLngRefOnly(
            swCornerLat,
            neCornerLat,
            swCornerLng,
            neCornerLng
        )
    }

    Log.d(javaClass.name, "result: ${stationQueryResult.count()}")

    callback.loadStationMarkers(stationQueryResult)

}

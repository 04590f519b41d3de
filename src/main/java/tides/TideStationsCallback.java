package tides;

import G3.k_2;

import K1.o_2;

import android.util.Log;

import com.alvitia.nordevo.model.TideStation;

import g1.g_2;
import g1.h_2;
import g1.i;

public final class TideStationsCallback implements h_2, g_2 {
    public final k_2 tideDownloadListener;

    public TideStationsCallback(k_2 tideStationsListener) {
        this.tideDownloadListener = tideStationsListener;
    }

    @Override
    public void b(Object o) {
        String str = (String) o;
        this.tideDownloadListener.h((TideStation[]) new o_2(1).c(TideStation[].class, str));
    }

    @Override
    public void c(i error) {
        // A failed request reaches the listener as null, so it must handle a missing station
        // array.
        this.tideDownloadListener.h(null);
        Log.d("TideService", error.toString());
    }
}

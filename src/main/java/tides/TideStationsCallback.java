/*
 * Parses a Volley string response as JSON into a TideStation array with Gson and passes it to the
 * listener's h method; on a network error it passes null to h instead, so h must treat null as a
 * failed load.
 */
package tides;

import android.util.Log;

import callbacks.TideStationsListener;

import com.alvitia.nordevo.model.TideStation;

import com.android.volley.VolleyError;

import com.android.volley.Response;

import com.google.gson.Gson;

public final class TideStationsCallback implements Response.Listener, Response.ErrorListener {
    public final TideStationsListener tideDownloadListener;

    public TideStationsCallback(TideStationsListener tideStationsListener) {
        this.tideDownloadListener = tideStationsListener;
    }

    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        this.tideDownloadListener.h(new Gson().fromJson(str, TideStation[].class));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener is told before the error is logged, so a failing Log call cannot keep it
        // from hearing about the failure.
        this.tideDownloadListener.h(null);
        Log.d("TideService", error.toString());
    }
}

/*
 * Logs a failed Volley request and passes null to the wrapped listener, so that listener must
 * handle a null response.
 */
package tides;

import android.util.Log;

import com.android.volley.VolleyError;

import com.android.volley.Response;

/**
 * Error listeners of the tide loads. Kind 4: a failed tide request reaches the tide listener as null, so the screens
 * can end their loading state.
 */
public final class TideLoadErrorListener implements Response.ErrorListener {
    public final Response.Listener listener;
    public final int kind;

    public TideLoadErrorListener(Response.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // String.valueOf prints "null" instead of throwing if Volley ever passes no error.
        Log.d("TideService", String.valueOf(error));
        this.listener.onResponse(null);
    }
}

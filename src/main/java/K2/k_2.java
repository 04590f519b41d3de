package K2;

import android.util.Log;

import com.android.volley.VolleyError;

import g1.g_2;
import g1.h_2;

/**
 * Error listeners of the tide loads. Kind 4: a failed tide request reaches the tide listener as null, so the screens
 * can end their loading state.
 */
public final class k_2 implements g_2 {
    public final h_2 listener;
    public final int kind;

    public k_2(h_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void c(VolleyError error) {
        Log.d("TideService", String.valueOf(error));
        this.listener.b(null);
    }
}

// Stand-in name: R8's short name for Volley's Response.ErrorListener; onErrorResponse hands on to c.
package g1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface g_2 extends Response.ErrorListener {
    void c(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        c(error);
    }
}

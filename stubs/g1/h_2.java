// Stand-in name: R8's short name for Volley's Response.Listener; onResponse hands on to b.
package g1;

import com.android.volley.Response;

public interface h_2 extends Response.Listener {
    void b(Object response);

    @Override
    default void onResponse(Object response) {
        b(response);
    }
}

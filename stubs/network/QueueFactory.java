// Stand-in name for Volley's Volley.newRequestQueue, giving the app's request queue: one queue for the app, made on the
// first call, so its dispatcher threads are started once. Setting: the system property nordevo.api (e.g.
// http://127.0.0.1:8089), read at each request, sends every request of the app to that server instead of the host its
// URL names; the stand-in tide server of stubs/ answers there.
package network;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public final class QueueFactory {
    private static RequestQueue queue;

    public static synchronized RequestQueue newRequestQueue(Context context) {
        // Volley makes a new queue per call; here later calls reuse the first queue, ignoring
        // their context.
        if (queue == null) {
            HurlStack stack = new HurlStack(url -> {
                String api = System.getProperty("nordevo.api");
                return api == null ? url : url.replaceFirst("^https?://[^/]+", api);
            });
            queue = Volley.newRequestQueue(context.getApplicationContext(), stack);
        }
        return queue;
    }
}

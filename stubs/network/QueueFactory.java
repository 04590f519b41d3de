// Stand-in name for Volley's Volley.newRequestQueue, giving the app's E3_2 queue. Setting: the system property
// nordevo.api (e.g. http://127.0.0.1:8089) sends every request of the app to that server instead of the host its URL
// names; the stand-in tide server of stubs/ answers there.
package network;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.ads.E3_2;

public final class QueueFactory {
    public static E3_2 newRequestQueue(Context context) {
        String api = System.getProperty("nordevo.api");
        HurlStack stack = api == null ? new HurlStack() : new HurlStack(url -> url.replaceFirst("^https?://[^/]+", api));
        return new E3_2(Volley.newRequestQueue(context, stack));
    }
}

/*
 * Looks up places by name over HTTP and hands the result to a TideStationsListener; a term already
 * in the cache is answered at once, without any request.
 */
package stations;

import android.content.Context;
import android.net.Uri;

import com.android.volley.toolbox.StringRequest;

import java.util.Collection;
import java.util.HashMap;

import app.nordevo.listeners.MultiListener;
import callbacks.TideStationsListener;
import network.QueueFactory;

/**
 * Finds places by name for the map. Results are cached per search term, so a term is asked for once; a failed search
 * hands null to the listener.
 */
public final class StationSearch {
    /**
     * This map is static, so every instance shares it for the life of the process, and the key is
     * the exact term, so "Dover" and "dover" are stored apart.
     */
    public static final HashMap<String, Collection> cache = new HashMap<>();

    public final Context context;

    public StationSearch(Context context) {
        this.context = context;
    }

    public final void search(String term, TideStationsListener onComplete) {
        Collection cached = cache.get(term);
        if (cached != null) {
            onComplete.accept(cached);
            return;
        }
        // Uri.encode percent-escapes the term, so spaces, & or = typed by the user cannot break
        // the query string.
        String url = "https://www.app-site.example/api/locations?name=" + Uri.encode(term);
        // The error lambda writes nothing to the cache, so after a failed search the same term is
        // requested again next time.
        QueueFactory.newRequestQueue(this.context).add(new StringRequest(url, new MultiListener(this, term, onComplete), error -> onComplete.accept(null)));
    }
}

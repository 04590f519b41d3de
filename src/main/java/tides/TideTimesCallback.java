/*
 * Handles a successful tide-times response from the server: it parses the JSON into the shared
 * TideTimesHolder, puts the result in the TideStore's memory cache under the cacheKey key, writes
 * the raw JSON to the file TideStore reads on later calls, and only then calls the listener. If
 * parsing or the write throws, the listener is never called and the exception propagates
 * undeclared.
 */
package tides;

import android.util.Base64;
import android.util.Log;

import com.android.volley.Response;

import kotlin.jvm.internal.Intrinsics;

import tidedata.LoadContext;
import tidedata.TideTimesHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class TideTimesCallback implements Response.Listener {
    public final TideStore store;
    public final TideTimesHolder tidesHolder;
    public final String stationName;
    public final int month;
    public final int year;
    public final LoadContext prefs;
    public final Response.Listener listener;

    public TideTimesCallback(TideStore store, TideTimesHolder tideTimesHolder, String stationName, int month, int year, LoadContext loadContext, Response.Listener listener) {
        this.store = store;
        this.tidesHolder = tideTimesHolder;
        this.stationName = stationName;
        this.month = month;
        this.year = year;
        this.prefs = loadContext;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = (JSONObject) response;
            TideStore store = this.store;
            Intrinsics.checkNotNullParameter(store, "this$0");
            TideTimesHolder tideTimesHolder = this.tidesHolder;
            String stationName = this.stationName;
            Intrinsics.checkNotNullParameter(stationName, "$stationName");
            LoadContext prefs = this.prefs;
            Response.Listener listener = this.listener;
            Log.d(TideStore.class.getName(), "tides loaded from server");
            Intrinsics.checkNotNull(json);
            tideTimesHolder.tideTimes = TideStore.parseTideTimes(json);
            ((LinkedHashMap) store.secondary).put(TideStore.cacheKey(this.month, this.year, stationName), tideTimesHolder.tideTimes);
            String jsonText = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonText, "toString(...)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] nameBytes = stationName.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(nameBytes, "getBytes(...)");
            String encodedName = Base64.encodeToString(nameBytes, Base64.NO_WRAP | Base64.URL_SAFE);
            Intrinsics.checkNotNullExpressionValue(encodedName, "encodeToString(...)");
            // Cached response file: "<year>-<month>-<base64 station name, URL-safe, one line>.json"
            File file = new File(prefs.context.getFilesDir(), this.year + "-" + this.month + "-" + encodedName + ".json");
            Intrinsics.checkNotNullParameter(charset, "charset");
            byte[] jsonBytes = jsonText.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(jsonBytes, "getBytes(...)");
            // FileOutputStream replaces any existing file of that name rather than appending to
            // it.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(jsonBytes);
            } catch (Throwable e) {
                // Closing with the pending exception attaches a close failure to the write failure
                // instead of hiding it.
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // The listener gets the same holder object TideStore created for this load, now filled
            // with the parsed map.
            listener.onResponse(tideTimesHolder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

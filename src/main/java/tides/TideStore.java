/*
 * Loads one month of tide times for a station through three tiers: an in-memory map held in
 * secondary, then a JSON file in the app's files directory, then an HTTP request whose
 * TideTimesCallback fills both tiers. The results reach the caller as a TideTimesHolder passed to
 * a Volley listener, synchronously for the two local tiers. The two fields are untyped, and each
 * method casts them to what it needs, so an instance must be built with the argument types its
 * methods expect. Static helpers build cache keys, parse the server JSON, count rows and phrase
 * instantiation errors.
 */
package tides;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;

import network.QueueFactory;

import tidedata.LoadContext;
import tidedata.TideTime;
import tidedata.TideTimesHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TideStore {
    // Selects which of the merged behaviours this instance carries.
    public final int classId;
    public Object primary;
    public Object secondary;

    public TideStore(Object primary, int classId, Object secondary) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes the same three values as the other constructor, in a different argument order.
     */
    public TideStore(Object secondary, Object primary, int classId, boolean flag) {
        this.classId = classId;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Interfaces are tested first because an interface's modifiers also carry the abstract bit, so
     * swapping the checks would give interfaces the abstract-class message; a null return means
     * neither check applies.
     */
    public static String instantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    .concat(cls.getName());
        }
        return null;
    }

    /**
     * For a positive perRow the loop always leaves column below perRow, so the closing check adds
     * nothing and only full rows are counted: count 5 with perRow 2 fills rows at items 2 and 4
     * and returns 2, leaving the fifth item uncounted.
     */
    public static int countRows(int count, int perRow) {
        int column = 0;
        int rows = 0;
        for (int index = 0; index < count; index++) {
            if (++column == perRow) {
                rows++;
                column = 0;
            } else if (column > perRow) {
                rows++;
                column = 1;
            }
        }
        return column + 1 > perRow ? rows + 1 : rows;
    }

    /**
     * Treats each top-level key as a day label mapped to an array of objects with string fields
     * tide, time and level, and keeps the keys in the order names() returns them; an empty object
     * gives an empty map, and a missing field makes getString throw JSONException.
     */
    public static LinkedHashMap<String, List<TideTime>> parseTideTimes(JSONObject apiResponse) throws JSONException {
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        LinkedHashMap<String, List<TideTime>> tideTimes = new LinkedHashMap<>();
        JSONArray names = apiResponse.names();
        if (names != null) {
            int length = names.length();
            for (int i = 0; i < length; i++) {
                String day = names.getString(i);
                JSONArray dayTides = apiResponse.getJSONArray(names.getString(i));
                ArrayList tides = new ArrayList();
                int tideCount = dayTides.length();
                for (int j = 0; j < tideCount; j++) {
                    JSONObject tideJson = dayTides.getJSONObject(j);
                    String tide = tideJson.getString("tide");
                    Intrinsics.checkNotNullExpressionValue(tide, "getString(...)");
                    String time = tideJson.getString("time");
                    Intrinsics.checkNotNullExpressionValue(time, "getString(...)");
                    String level = tideJson.getString("level");
                    Intrinsics.checkNotNullExpressionValue(level, "getString(...)");
                    tides.add(new TideTime(tide, time, level));
                    Intrinsics.checkNotNull(day);
                    // The put sits inside the inner loop, so it stores the same growing list again
                    // for each tide, and a day whose array is empty never gets an entry.
                    tideTimes.put(day, tides);
                }
            }
        }
        return tideTimes;
    }

    /**
     * Month 7 of year 10 at station "Harbor" gives "10-7-Harbor"; month is not zero-padded.
     */
    public static String cacheKey(int month, int year, String stationName) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append('-');
        sb.append(month);
        sb.append('-');
        sb.append(stationName);
        return sb.toString();
    }

    /**
     * Expects primary to be a Context and secondary to be the LinkedHashMap memory cache; a null
     * stationName throws before anything is looked up.
     */
    public void loadTideTimes(String stationName, int month, int year, Response.Listener listener) {
        try {
            String message;
            Intrinsics.checkNotNullParameter(stationName, "stationName");
            TideTimesHolder tideTimesHolder = new TideTimesHolder();
            tideTimesHolder.tideTimes = new LinkedHashMap();
            LinkedHashMap cache = (LinkedHashMap) this.secondary;
            // A memory hit calls the listener on the calling thread and returns before any file or
            // network access.
            if (cache.containsKey(cacheKey(month, year, stationName))) {
                Object cached = cache.get(cacheKey(month, year, stationName));
                Intrinsics.checkNotNull(cached);
                tideTimesHolder.tideTimes = (Map) cached;
                listener.onResponse(tideTimesHolder);
                Log.d(TideStore.class.getName(), "got in memory tide times");
                return;
            }
            Context context = (Context) this.primary;
            // This LoadContext is only handed on to the network callback, which takes the Context
            // from it to write the file.
            LoadContext prefs = new LoadContext(context, 0);
            Charset charset = Charsets.UTF_8;
            byte[] nameBytes = stationName.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(nameBytes, "getBytes(...)");
            // URL-safe, unwrapped Base64 turns any station name into one line without slashes, so
            // it can sit in a file name; TideTimesCallback must build the name the same way or the
            // file it writes will never be found here.
            String encodedName = Base64.encodeToString(nameBytes, Base64.NO_WRAP | Base64.URL_SAFE);
            Intrinsics.checkNotNullExpressionValue(encodedName, "encodeToString(...)");
            File file = new File(context.getFilesDir(), year + "-" + month + "-" + encodedName + ".json");
            if (file.exists()) {
                Intrinsics.checkNotNullParameter(charset, "charset");
                Reader reader = new InputStreamReader(new FileInputStream(file), charset);
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] buffer = new char[8192];
                    // Copies 8192-character chunks until read returns -1 at end of file.
                    for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                        stringWriter.write(buffer, 0, read);
                    }
                    String text = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    message = text;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(reader, e);
                    }
                }
                CloseableKt.closeFinally(reader, null);
            } else {
                message = null;
            }
            if (message != null) {
                Log.d(TideStore.class.getName(), "got stored tide times");
                // A file hit is promoted into the memory cache, so the next call for the same key
                // is answered from memory.
                tideTimesHolder.tideTimes = parseTideTimes(new JSONObject(message));
                cache.put(cacheKey(month, year, stationName), tideTimesHolder.tideTimes);
                listener.onResponse(tideTimesHolder);
                return;
            }
            // A new request queue is made for each network load.
            RequestQueue requestQueue = QueueFactory.newRequestQueue(context);
            // URL-encoding keeps spaces and symbols in the station name from breaking the query
            // string.
            String encodedStation = URLEncoder.encode(stationName, "UTF-8");
            StringBuilder sb = new StringBuilder();
            sb.append("https://tides-api.example/api/tidetimes?l=");
            sb.append(encodedStation);
            sb.append("&month=");
            sb.append(month);
            sb.append("&year=");
            String url = sb.append(year).append("&caller_id=CALLER_ID").toString();
            TideTimesCallback responseListener = new TideTimesCallback(this, tideTimesHolder, stationName, month, year, prefs, listener);
            // Request failures go to this listener; the callback's listener receives nothing from
            // this method in that case.
            TideLoadErrorListener errorListener = new TideLoadErrorListener(listener, 4);
            requestQueue.add(new JsonObjectRequest(url, null, responseListener, errorListener));
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException or JSONException leave this method unchanged
            // and undeclared, so callers see them without any wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only valid on an instance whose primary is a SparseIntArray; any other type throws
     * ClassCastException.
     */
    public void clearPrimary() {
        ((SparseIntArray) this.primary).clear();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}

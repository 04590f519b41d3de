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

/**
 * One class carries several unrelated roles, chosen by the constructor used; the types of primary
 * and secondary depend on that constructor, and each method casts them, so calling a method meant
 * for another role throws ClassCastException.
 */
public final class TideStore {
    // Selects which of the merged behaviours this instance carries.
    public final int classId;
    public Object primary;
    public Object secondary;

    public TideStore(Object obj, int classId, Object obj2) {
        this.classId = classId;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Argument order is reversed from the three-argument constructor: the first object becomes
     * secondary.
     */
    public TideStore(Object obj, Object obj2, int classId, boolean z) {
        this.classId = classId;
        this.secondary = obj;
        this.primary = obj2;
    }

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
     * For perRow of 1 or more this equals count / perRow. Example: countRows(5, 2) is 2, and the
     * partial third row is not counted.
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
     * Keeps the response's name order. Every element needs "tide", "time" and "level", or
     * JSONException is thrown. A non-array value also throws. An object with no names gives an
     * empty map.
     */
    public static LinkedHashMap<String, List<TideTime>> parseTideTimes(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "apiResponse");
        LinkedHashMap<String, List<TideTime>> linkedHashMap = new LinkedHashMap<>();
        JSONArray names = jSONObject.names();
        if (names != null) {
            int length = names.length();
            for (int i = 0; i < length; i++) {
                String string = names.getString(i);
                JSONArray jSONArray = jSONObject.getJSONArray(names.getString(i));
                ArrayList arrayList = new ArrayList();
                int length2 = jSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    String string2 = jSONObject2.getString("tide");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = jSONObject2.getString("time");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = jSONObject2.getString("level");
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    arrayList.add(new TideTime(string2, string3, string4));
                    Intrinsics.checkNotNull(string);
                    // The put sits inside the inner loop, so a name whose array is empty never
                    // appears in the result, while a non-empty one is put once per element with
                    // the same list.
                    linkedHashMap.put(string, arrayList);
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Year comes first, month unpadded, and the station name is not encoded. Example: month 3,
     * year 99, "Bay" gives "99-3-Bay".
     */
    public static String cacheKey(int month, int year, String str) {
        Intrinsics.checkNotNullParameter(str, "stationName");
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append('-');
        sb.append(month);
        sb.append('-');
        sb.append(str);
        return sb.toString();
    }

    /**
     * Looks up the memory cache, then the stored file, then the server. The first two call the
     * listener before returning; the server path calls it later from TideTimesCallback. Needs
     * primary to be a Context and secondary the LinkedHashMap cache.
     */
    public void loadTideTimes(String stationName, int month, int year, Response.Listener listener) {
        try {
            String message;
            Intrinsics.checkNotNullParameter(stationName, "stationName");
            TideTimesHolder tideTimesHolder = new TideTimesHolder();
            tideTimesHolder.tideTimes = new LinkedHashMap();
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            if (linkedHashMap.containsKey(cacheKey(month, year, stationName))) {
                Object obj = linkedHashMap.get(cacheKey(month, year, stationName));
                Intrinsics.checkNotNull(obj);
                tideTimesHolder.tideTimes = (Map) obj;
                listener.onResponse(tideTimesHolder);
                Log.d(TideStore.class.getName(), "got in memory tide times");
                return;
            }
            Context context = (Context) this.primary;
            LoadContext prefs = new LoadContext(context, 0);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = stationName.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            // This name must stay identical to the one TideTimesCallback writes, or stored
            // responses are never found.
            File file = new File(context.getFilesDir(), year + "-" + month + "-" + encodeToString + ".json");
            if (file.exists()) {
                Intrinsics.checkNotNullParameter(charset, "charset");
                Reader reader = new InputStreamReader(new FileInputStream(file), charset);
                try {
                    StringWriter stringWriter = new StringWriter();
                    // Copies the whole file in 8192-char chunks; read returns -1 at the end.
                    char[] cArr = new char[8192];
                    for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
                        stringWriter.write(cArr, 0, read);
                    }
                    String stringWriter2 = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
                    message = stringWriter2;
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
                tideTimesHolder.tideTimes = parseTideTimes(new JSONObject(message));
                linkedHashMap.put(cacheKey(month, year, stationName), tideTimesHolder.tideTimes);
                listener.onResponse(tideTimesHolder);
                return;
            }
            RequestQueue requestQueue = QueueFactory.newRequestQueue(context);
            // Only the station name needs URL encoding; month and year are plain integers.
            String encode = URLEncoder.encode(stationName, "UTF-8");
            StringBuilder sb = new StringBuilder();
            sb.append("https://tides-api.example/api/tidetimes?l=");
            sb.append(encode);
            sb.append("&month=");
            sb.append(month);
            sb.append("&year=");
            String url = sb.append(year).append("&caller_id=CALLER_ID").toString();
            // On success this callback fills the same memory cache and writes the file read above.
            TideTimesCallback listener2 = new TideTimesCallback(this, tideTimesHolder, stationName, month, year, prefs, listener);
            TideLoadErrorListener errorListener = new TideLoadErrorListener(listener, 4);
            requestQueue.add(new JsonObjectRequest(url, null, listener2, errorListener));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void clearPrimary() {
        ((SparseIntArray) this.primary).clear();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

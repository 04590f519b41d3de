// Stand-in name for Gson (com.google.gson.Gson) as the app calls it; each member hands on to Gson.
package json;

import com.google.gson.Gson;

public final class JsonMapper {
    private final Gson gson = new Gson();

    public JsonMapper(int kind) {
    }

    public Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}

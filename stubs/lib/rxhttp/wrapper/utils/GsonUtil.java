// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil: JSON to and from objects with Gson.
package rxhttp.wrapper.utils;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null or empty JSON gives null. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Null or empty JSON gives null. */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

// Stand-in for the maker's resource API client: GETs the caller's URL (scheme, host and port taken
// from the system property stk.api.host when set) and reads {"code","msg","data"} with Gson. The
// maker's server is not reachable here; StkResServer beside this file stands in for it, e.g.
// stk.api.host=http://127.0.0.1:8123 for one started on port 8123.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.a;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, a callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, a callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    private static void request(LifecycleOwner owner, String url, Map<String, String> params, Type type, a callback) {
        Observable.fromCallable(() -> fetch(url, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A screen closed meanwhile gets no answer.
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(result.success, result.msg, result.data);
                    }
                });
    }

    private static Result fetch(String url, Map<String, String> params, Type type) {
        try {
            JsonObject json = JsonParser.parseString(get(url, params)).getAsJsonObject();
            String msg = json.has("msg") ? json.get("msg").getAsString() : "";
            if (json.get("code").getAsInt() != 0) {
                return new Result(false, msg, null);
            }
            return new Result(true, msg, new Gson().fromJson(json.get("data"), type));
        } catch (Exception e) {
            return new Result(false, e.getMessage() != null ? e.getMessage() : e.toString(), null);
        }
    }

    private static String get(String url, Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder(withHost(url));
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static String withHost(String url) throws IOException {
        String host = System.getProperty("stk.api.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        return host.replaceAll("/+$", "") + new URL(url).getFile();
    }

    private static class Result {
        final boolean success;
        final String msg;
        final Object data;

        Result(boolean success, String msg, Object data) {
            this.success = success;
            this.msg = msg;
            this.data = data;
        }
    }
}

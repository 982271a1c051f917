/*
 * One shared OkHttp client that sends form POSTs and turns the JSON reply into callback calls.
 * post builds the form and headers and queues the call. The reply is parsed on OkHttp's background
 * thread, and every outcome is posted to the main looper before the HttpCallback sees it.
 * postWithForm flattens a BaseReq through Gson into the same form map.
 */
package com.common.http.load;

import android.os.Handler;
import android.os.Looper;

import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.common.BaseCommonRemoteLoader;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.LocalSaveServ;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ss.com.reslib.ResLibConfig;

/**
 * Form-posts to the API with the saved token and reads its envelope {code, msg, data}: code 200
 * hands data to onSuccess, any other code or a network failure reaches onError.
 */
public class HttpLoader {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NETWORK = -1;
    /**
     * Created lazily, under the class lock, by getInstance.
     */
    private static HttpLoader instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so results reach callers on the UI thread whatever thread OkHttp
     * answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpLoader getInstance() {
        if (instance == null) {
            instance = new HttpLoader();
        }
        return instance;
    }

    /**
     * The base URL is the system property api.base.url, by default the API on this machine.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8086/");
    }

    public <T> void post(String path, Map<String, Object> params, final HttpCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values are sent through String.valueOf, so a null value becomes the text "null".
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The URL is plain concatenation, so path must not repeat the base URL's trailing slash.
        // The token is read from local storage on every call, and an empty form is posted when
        // params is null.
        Request request = new Request.Builder()
                .url(getBaseUrl() + path)
                .header("token", LocalSaveServ.getToken(ResLibConfig.CONTEXT))
                .post(form.build())
                .build();
        // Counted when the call is queued, before any answer arrives.
        BaseCommonRemoteLoader.AUTO_INCREMENT.incrementAndGet();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellations are reported as CODE_NETWORK,
                // that is -1.
                deliverError(callback, CODE_NETWORK, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Malformed JSON, a missing code or msg field, or data that does not fit the
                    // type throws a RuntimeException, which the catch below reports.
                    JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    int code = body.get("code").getAsInt();
                    // For example, a reply with code 401 reaches onError with 401 and the reply's
                    // msg as the message.
                    if (code != CODE_SUCCESS) {
                        deliverError(callback, code, new Throwable(body.get("msg").getAsString()));
                        return;
                    }
                    // Parsed off the main thread, and only the finished object is posted; a
                    // missing data field gives null.
                    final T data = gson.fromJson(body.get("data"), callback.getType());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (RuntimeException e) {
                    // The HTTP status becomes the error code, for example 200 for a reply whose
                    // body could not be read as the envelope.
                    deliverError(callback, response.code(), e);
                }
            }
        });
    }

    /**
     * Posts the request object's fields as a form to its path.
     */
    public <T> void postWithForm(BaseReq req, HttpCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        // Gson walks the request's fields. Primitives keep their text, nested objects and arrays
        // are posted as JSON strings, and null fields are left out because Gson omits them by
        // default.
        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(req).getAsJsonObject().entrySet()) {
            params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                    ? entry.getValue().getAsString() : entry.getValue().toString());
        }
        post(req.getPath(), params, callback);
    }

    private void deliverError(final HttpCallback<?> callback, final int code, final Throwable e) {
        // Errors from the network path and the parse path both go through the main looper,
        // matching onSuccess.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, e);
            }
        });
    }
}

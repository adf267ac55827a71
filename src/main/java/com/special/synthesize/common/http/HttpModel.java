/*
 * Runs every request of the app. get and post build an OkHttp request, and post serialises the
 * body to JSON with Gson. enqueue runs the call on OkHttp's threads and hands the outcome to the
 * view on the main thread through a main-looper Handler. Each call ends in exactly one view
 * callback. A transport error, a non-2xx status, an envelope code other than 200 or a body that
 * cannot be parsed all become onFailure. Only code 200 parses data into the requested class for
 * onSuccess.
 */
package com.special.synthesize.common.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.special.synthesize.common.http.assist.HttpContract$Model;
import com.special.synthesize.common.http.assist.view.HttpCommonView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp and Gson: reads the envelope {code, message, data}; code 200 is success.
 */
public final class HttpModel implements HttpContract$Model {
    public static final int SUCCESS = 200;
    /**
     * Static, so every HttpModel instance shares one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public <T> void get(String url, Class<T> clazz, HttpCommonView<T> view) {
        enqueue(new Request.Builder().url(url).build(), clazz, view);
    }

    @Override
    public <T> void post(String url, Object body, Class<T> clazz, HttpCommonView<T> view) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(gson.toJson(body), JSON)).build(), clazz, view);
    }

    private <T> void enqueue(Request request, Class<T> clazz, HttpCommonView<T> view) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP answer came, so both codes are -1 and the exception text stands as the
                // message.
                main.post(() -> view.onFailure(-1, -1, e.toString(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once here on the OkHttp thread and the
                // text is reused by every branch below.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // For a non-2xx status, the HTTP status is both code and subCode and the raw
                    // body is the data.
                    main.post(() -> view.onFailure(response.code(), response.code(), response.message(), text));
                    return;
                }
                try {
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    // A missing code becomes -1, which is not 200, so such an envelope ends in
                    // onFailure.
                    int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
                    String message = envelope.has("message") && !envelope.get("message").isJsonNull() ? envelope.get("message").getAsString() : "";
                    JsonElement data = envelope.get("data");
                    // Primitive data gives its bare value, so a JSON string arrives without
                    // quotes. Objects and arrays give their JSON text, and missing or null data
                    // gives null.
                    String dataText = data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    if (code != SUCCESS) {
                        main.post(() -> view.onFailure(code, response.code(), message, dataText));
                        return;
                    }
                    // A code of 200 with no data still succeeds, with a null t.
                    T t = data == null || data.isJsonNull() ? null : gson.fromJson(data, clazz);
                    main.post(() -> view.onSuccess(message, dataText, code, t));
                } catch (RuntimeException e) {
                    main.post(() -> view.onFailure(response.code(), response.code(), e.toString(), text));
                }
            }
        });
    }
}

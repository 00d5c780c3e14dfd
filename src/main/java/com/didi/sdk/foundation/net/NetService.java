/*
 * request() hands each call to a cached thread pool, where post() sends the form and reads the
 * whole reply as UTF-8 text. The text is then passed on raw or parsed with Gson into the
 * callback's type argument. Each outcome (success, transport failure or parse failure) goes
 * through deliver(), which either runs it on the worker or posts it to the main looper, by the
 * request's threadType. Failures arrive as a BaseNetResponse with errno -1 and the exception's
 * text, and the id handed back is the request's path.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to the app's server over HTTP: the params as a form POST to the base URL (the
 * request's own, else the setting {@link #BASE_URL_SETTING}) plus the path, and the JSON reply
 * read with gson into the callback's type.
 */
public final class NetService {
    /**
     * A JVM system property, read on every request; a request's own base URL takes precedence over
     * it.
     */
    public static final String BASE_URL_SETTING = "driver.net.base_url";
    private static final String DEFAULT_BASE_URL = "https://api.driver.example";
    private static final NetService INSTANCE = new NetService();

    /**
     * A cached pool makes a new thread when none is idle, so concurrent requests do not wait
     * behind each other.
     */
    private final ExecutorService worker = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * All worker threads share this one Gson, which Gson supports.
     */
    private final Gson gson = new Gson();

    public static NetService getInstance() {
        return INSTANCE;
    }

    public <T> void request(NetParam param, NetRequestCallback<T> callback) {
        worker.execute(() -> {
            String body;
            try {
                // Runs even when the callback is null: the request is still sent, and only the
                // reply is dropped.
                body = post(param);
            } catch (IOException e) {
                deliver(param, () -> callback.onReceiveError(param.path, new BaseNetResponse(-1, e.toString())), callback);
                return;
            }
            if (callback == null) {
                return;
            }
            // TypeResolver works out T from the callback object. For example, a
            // NetRequestCallback<String> gives String.class, which takes the branch that skips
            // Gson.
            Type type = TypeResolver.resolveType(callback);
            T result;
            try {
                // Unchecked cast for the String case. Malformed JSON makes Gson throw a
                // RuntimeException, and the catch below turns it into an error callback.
                result = type == String.class ? (T) body : gson.fromJson(body, type);
            } catch (RuntimeException e) {
                deliver(param, () -> callback.onReceiveError(param.path, new BaseNetResponse(-1, e.toString())), callback);
                return;
            }
            deliver(param, () -> callback.onReceiveResponse(param.path, result), callback);
        });
    }

    private void deliver(NetParam param, Runnable task, NetRequestCallback<?> callback) {
        if (callback == null) {
            return;
        }
        // Every threadType other than WORKER, MAIN included, posts the task to the main thread.
        if (param.threadType == ThreadType.WORKER) {
            task.run();
        } else {
            main.post(task);
        }
    }

    private String post(NetParam param) throws IOException {
        // Example: with baseUrl null and the property unset, the path "order/list" gives
        // DEFAULT_BASE_URL + "/order/list". With the default empty path, the URL ends in a bare
        // slash.
        String base = param.baseUrl != null ? param.baseUrl : System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + param.path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            // Closing the stream completes the body before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form(param.params).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class. 204 / 100 = 2 passes, while 301 and
            // 404 fail and reach the callback as errors.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            // Reads to the end in 4 KB chunks and decodes all the bytes at once, so a multi-byte
            // character split across two chunks stays whole.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and on any exception, so the connection is always released.
            connection.disconnect();
        }
    }

    /**
     * Example: {a=1, b=null, c="x y"} gives "a=1&c=x+y". Null values are skipped, and the others
     * go through String.valueOf and UTF-8 URL encoding.
     */
    private static String form(Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes before every field except the first one written, so skipped nulls
            // leave no stray '&'.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return form.toString();
    }
}

/*
 * Runs each load on a two-thread pool, decodes the source into a Bitmap, wraps it as a
 * BitmapDrawable and posts the outcome to the main thread. Exactly one callback method runs per
 * load. Any exception, as well as an empty or undecodable source, ends in onLoadFail.
 */
package com.didi.sdk.tools.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image off the main thread, from an http(s) url, a "file://" path or an
 * "android.resource://" uri, and calls back on the main thread.
 */
public final class ImageLoader {
    /**
     * load calls exactly one of these on the main thread and does not read the boolean they
     * return.
     */
    public interface DisplayCallback {
        boolean onLoadFail();

        boolean onLoadSucceed(Drawable drawable);
    }

    /**
     * Shared by all loads, so at most two decode at the same time and the rest wait in the queue.
     */
    private static final ExecutorService WORKER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(Context context, String source, DisplayCallback callback) {
        // Only the application context is captured by the task, not the context that was passed
        // in.
        Context app = context.getApplicationContext();
        WORKER.execute(() -> {
            Bitmap bitmap = null;
            try {
                // Exceptions from the network, from opening the stream or from decoding leave
                // bitmap null, and so lead to onLoadFail.
                bitmap = decode(app, source);
            } catch (Exception ignored) {
                // a failed load is told to the callback below
            }
            // The drawable is built on the worker thread, which keeps that work off the main
            // thread.
            Drawable drawable = bitmap == null ? null : new BitmapDrawable(app.getResources(), bitmap);
            // Runs the callback on the main looper, whichever worker thread finished the load.
            MAIN.post(() -> {
                if (drawable == null) {
                    callback.onLoadFail();
                } else {
                    callback.onLoadSucceed(drawable);
                }
            });
        });
    }

    private static Bitmap decode(Context context, String source) throws Exception {
        // A null or empty source returns null without any I/O, so the caller sees onLoadFail.
        if (source == null || source.isEmpty()) {
            return null;
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            // An http or https source is fetched with HttpURLConnection. disconnect in finally
            // runs whether decoding succeeds or throws.
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        // Any other string is parsed as a Uri and opened with ContentResolver, which handles the
        // file, android.resource and content schemes. decodeStream returns null for data that is
        // not an image.
        try (InputStream in = context.getContentResolver().openInputStream(android.net.Uri.parse(source))) {
            return BitmapFactory.decodeStream(in);
        }
    }
}

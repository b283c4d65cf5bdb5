/*
 * Fetches an image over HTTP and delivers the decoded Bitmap, or null, back on the main thread.
 * execute hands the work to EXECUTOR, download does the blocking fetch and decode, and mainHandler
 * posts the result to the listener.
 */
package com.brarotec.kilometertaxi.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Downloads one image on a background thread and hands the Bitmap to the listener on the main
 * thread; the Bitmap is null when the URL is empty or the download fails.
 */
public class DownloadImage {
    /**
     * At most two downloads run at once across this class and DownloadImageTask, since both submit
     * to these two daemon threads.
     */
    static final Executor EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "DownloadImage");
        thread.setDaemon(true);
        return thread;
    });

    public interface OnDownloaded {
        void onDownloaded(Bitmap bitmap);
    }

    private final OnDownloaded listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadImage(OnDownloaded listener) {
        this.listener = listener;
    }

    public void execute(String url) {
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            mainHandler.post(() -> listener.onDownloaded(bitmap));
        });
    }

    static Bitmap download(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 15000 ms, so a stalled server fails the call within about 15 seconds
            // per stage.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w("DownloadImage", "image not loaded: " + url, e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

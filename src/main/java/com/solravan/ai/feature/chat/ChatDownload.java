/*
 * Downloads a URL into a new MP3-named file under the app's external music directory and passes
 * that File to a callback. download runs the work on a new thread, while downloadBlocking runs on
 * the caller's thread. Each call builds its own OkHttpClient, but all of them share one static
 * Dispatcher backed by the executor from Executors.network().
 */
package com.solravan.ai.feature.chat;

import android.os.Environment;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.solravan.ai.App;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ChatDownload {

    static ExecutorService threadPoolExecutor = Executors.network();
    /**
     * Shared by every client built below, so requests from all ChatDownload instances go through
     * the same dispatcher.
     */
    static Dispatcher dispatcher = new Dispatcher(threadPoolExecutor);

    Callback callback;
    public interface Callback{
        public void onFinish(File file);
    }


    public ChatDownload(Callback callback){
        this.callback = callback;
    }

    public void download(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadBlocking(url);
            }
        }).start();

    }

    /**
     * Errors are printed and never thrown. If the request fails, response stays null, writing then
     * throws and is caught, and the callback still receives the file, which may be missing or
     * incomplete.
     */
    public void downloadBlocking(String url) {
        long start = System.currentTimeMillis();
        Response response = null;

        try {
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .dispatcher(dispatcher)
                    .followRedirects(true);
            OkHttpClient client = builder.build();

            // A URL that URI.create or HttpUrl.get rejects throws an unchecked exception, caught
            // by the second handler.
            HttpUrl httpUrl = HttpUrl.get(URI.create(url));

            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(httpUrl);
            // Runs synchronously through Firebase Performance's wrapper so the request is recorded
            // for network monitoring.
            response = FirebasePerfOkHttpClient.execute(client.newCall(reqBuilder.build()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name uses the start time in milliseconds, e.g. start 123456 gives "8d123456.mp3".
        File file = new File(App.Companion.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "8d" + start + ".mp3");
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
            sink.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (response != null) {
                response.close();
            }
        }

        long end = System.currentTimeMillis();
        // Runs on whichever thread called downloadBlocking, which is the background thread when
        // started through download.
        callback.onFinish(file);
        Log.e("DownloadMy", "dura: " + (end - start) + " " + file.length());
    }
}

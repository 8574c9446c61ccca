package com.pribevex.stockscanner.utils.baseutils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Fetches a server answer off the main thread and hands it back on the main thread.
 */
public final class ServerRequest {

    private static final String TAG = "ServerRequest";

    public interface Answer {
        void onAnswer(String body);
    }

    private ServerRequest() {
    }

    /** Reads a JSON array of flat objects, such as the servers' answers, into rows of fields. */
    public static List<Map<String, String>> rows(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /** A failed request is logged and answers nothing. */
    public static void get(String url, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                    String text = in.useDelimiter("\\A").hasNext() ? in.next() : "";
                    main.post(() -> answer.onAnswer(text));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                Log.e(TAG, "request failed: " + url, e);
            }
        }).start();
    }
}

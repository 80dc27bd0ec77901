// Stand-in for okhttputils' OkHttpUtils: one shared OkHttpClient whose cookie jar keeps each host's
// cookies in memory, and post() to start a form (or multipart) POST. All HTTP is done by OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Keeps the cookies each host set; a cookie replaces the earlier one of the same name. */
    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> byHost = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = byHost.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                byHost.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                for (int i = kept.size() - 1; i >= 0; i--) {
                    if (kept.get(i).name().equals(cookie.name())) {
                        kept.remove(i);
                    }
                }
                kept.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> kept = byHost.get(url.host());
            return kept == null ? new ArrayList<Cookie>() : new ArrayList<>(kept);
        }
    }
}

// Stand-in for okhttputils' Callback: turns a successful response into a T (on OkHttp's thread)
// and receives the result or the failure (on the main thread).
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}

/*
 * Sends form-encoded POST requests with one shared OkHttp client and reports the outcome on
 * Android's main thread. post turns the map into a form body and enqueues the call; OkHttp runs
 * its callback on a background thread, and deliver posts onto the main looper so presenters can
 * touch views directly. Success is reported only for a 2xx reply whose body reads fully; a non-2xx
 * status or an I/O error goes to onFail.
 */
package com.briterel.hahagou.okhttp.common;

import android.os.Handler;
import android.os.Looper;

import com.briterel.hahagou.ui.iview.IBaseView;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：表单POST，回调在主线程
 */
public class NetRequest {

    private static final NetRequest instance = new NetRequest();
    /**
     * One client for all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface NetRequestCallback {
        void onSuccess(String result);

        void onFail(Request request, Exception e, String msg);
    }

    public static NetRequest getInstance(IBaseView view) {
        return instance;
    }

    /**
     * params must not be null, since its entries are iterated directly.
     */
    public static void post(String url, Map<String, String> params, final NetRequestCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            //null按空串提交
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, request, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check; string() consumes it, and on a
                    // non-2xx reply it is dropped in favour of the status text.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, request, body, null);
                    } else {
                        // For example, a 404 with reason Not Found gives the message "404 Not
                        // Found".
                        String msg = response.code() + " " + response.message();
                        deliver(callback, request, msg, new IOException(msg));
                    }
                } catch (IOException e) {
                    deliver(callback, request, e.getMessage(), e);
                }
            }
        });
    }

    private static void deliver(final NetRequestCallback callback, final Request request, final String result, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null exception marks success, which is why the success path passes null as e.
                if (e == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail(request, e, result);
                }
            }
        });
    }
}

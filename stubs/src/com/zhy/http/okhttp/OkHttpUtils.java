// Replacement for okhttputils over the real okhttp3: builds GET and string POST requests, runs
// them on the shared client and hands the outcome to the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static Builder postString() {
        return new Builder(true);
    }

    public static Builder get() {
        return new Builder(false);
    }

    public static class Builder {
        private final boolean post;
        private final Request.Builder request = new Request.Builder();
        private MediaType mediaType;
        private String content = "";

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            request.url(url.trim());
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder build() {
            if (post) {
                request.post(RequestBody.create(mediaType, content));
            }
            return this;
        }

        public void execute(final StringCallback callback) {
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures always carry id 0 here, whatever id the request was given.
                    handler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final int code = response.code();
                    final String body = response.body().string();
                    if (response.isSuccessful()) {
                        // Passes the HTTP status as the id, whereas okhttputils passes the id set
                        // on the request builder.
                        handler.post(() -> callback.onResponse(body, code));
                    } else {
                        handler.post(() -> callback.onError(call, new IOException("request failed, response's code is : " + code), code));
                    }
                }
            });
        }
    }
}

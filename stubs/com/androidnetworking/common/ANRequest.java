/*
 * Replacement of the Fast Android Networking library: a request and its builders. OkHttp sends it
 * on its own threads; the listener is called on the main thread. The JSON body is written with
 * Gson, as the library's default parser does.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private final Request request;
    private final OkHttpClient client;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request sent = request;
        if (uploadProgressListener != null && request.body() != null) {
            sent = request.newBuilder().method(request.method(), new ProgressBody(request.body(), main)).build();
        }
        client.newCall(sent).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("connectionError", null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    ANError error = new ANError("responseFromServerError", body, null);
                    main.post(() -> listener.onError(error));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    main.post(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    main.post(() -> listener.onError(new ANError("parseError", null, e)));
                }
            }
        });
    }

    /**
     * Counts the bytes of the body as OkHttp writes them and reports them to the upload listener.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Handler main;

        ProgressBody(RequestBody body, Handler main) {
            this.body = body;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    final long now = sent += byteCount;
                    main.post(() -> uploadProgressListener.onProgress(now, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final String method;
        private final HttpUrl.Builder url;
        private final Headers.Builder headers = new Headers.Builder();
        private Object tag;
        private OkHttpClient okHttpClient;

        Builder(String method, String url) {
            this.method = method;
            this.url = HttpUrl.get(url).newBuilder();
        }

        @SuppressWarnings("unchecked")
        T self() {
            return (T) this;
        }

        RequestBody body() {
            return null;
        }

        /**
         * A header without a value is left out, as the library drops it.
         */
        public T addHeaders(String key, String value) {
            if (value != null) {
                headers.add(key, value);
            }
            return self();
        }

        public T addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return self();
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        /**
         * OkHttp's dispatcher orders the requests, so the priority is not used.
         */
        public T setPriority(Priority priority) {
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }

        public ANRequest build() {
            Request request = new Request.Builder()
                    .url(url.build())
                    .headers(headers.build())
                    .method(method, body())
                    .tag(tag)
                    .build();
            return new ANRequest(request, okHttpClient != null ? okHttpClient : AndroidNetworking.getDefaultClient());
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private String applicationJsonBody;

        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        public PostRequestBuilder addApplicationJsonBody(Object object) {
            applicationJsonBody = new Gson().toJson(object);
            return this;
        }

        @Override
        RequestBody body() {
            if (applicationJsonBody == null) {
                return new FormBody.Builder().build();
            }
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), applicationJsonBody);
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public MultiPartBuilder(String url) {
            super("POST", url);
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            parts.addFormDataPart(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody body = RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), file);
            parts.addFormDataPart(key, file.getName(), body);
            return this;
        }

        @Override
        RequestBody body() {
            return parts.build();
        }
    }
}

// Stand-in for ihsanbal's LoggingInterceptor (com.ihsanbal.logging is not served by any registry here).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * An OkHttp interceptor that writes each request and its response to the Android log, under the
 * builder's tag and priority and as much as the level asks for. With loggable(false) it only
 * passes the calls on.
 */
public class LoggingInterceptor implements Interceptor {

    /** Longest body part written to the log. */
    private static final long MAX_BODY = 64 * 1024;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final boolean loggable;
    private final Level level;
    private final int priority;
    private final String tag;

    private LoggingInterceptor(Builder builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.priority = builder.priority;
        this.tag = builder.tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!loggable || level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            out.append('\n').append(request.headers());
        }
        RequestBody body = request.body();
        if (level == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            out.append('\n').append(buffer.readString(Math.min(buffer.size(), MAX_BODY), charset(body.contentType())));
        }
        Log.println(priority, tag, out.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder in = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(response.message()).append(' ').append(response.request().url())
                .append(" (").append(tookMs).append(" ms)");
        if (level != Level.BASIC) {
            in.append('\n').append(response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            in.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.println(priority, tag, in.toString());
        return response;
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset();
        return charset == null ? UTF_8 : charset;
    }

    public static class Builder {
        /**
         * The library's Builder starts with logging off until loggable(true) is called and logs at
         * Log.DEBUG by default; this stub starts with logging on and logs at Log.INFO.
         */
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String tag = "LoggingI";

        /** false turns logging off. */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Log priority, one of android.util.Log's (Log.INFO = 4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

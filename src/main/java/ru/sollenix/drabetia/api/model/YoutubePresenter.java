/*
 * Builds the Retrofit client for the video search endpoint, using OkHttp with a logging
 * interceptor, Gson parsing and RxJava2 call adaptation, and exposes it through one eagerly
 * created shared instance.
 */
package ru.sollenix.drabetia.api.model;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YoutubePresenter {

    private static YoutubePresenter instance = new YoutubePresenter();

    public static YoutubePresenter getInstance() {
        return instance;
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so callers should keep the
     * returned YoutubeApi rather than call this repeatedly.
     */
    public YoutubeApi createYoutubeApi () {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client( okHttpClient )
                .baseUrl("https://functions.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(YoutubeApi.class);
    }

    /**
     * loggable(false) turns the interceptor's output off even though the level is set to BODY.
     */
    private LoggingInterceptor getLoggingInterceptor(){
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BODY)
                .log(4)
                .tag("YoutubeApi")
                .build();
    }

}

/*
 * Declares a Retrofit video search endpoint that takes a query string and emits the parsed
 * response as an RxJava Observable.
 */
package ru.sollenix.drabetia.api.model;

import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeApi {

    @GET("searchVideos?platform=android")
    Observable<YoutubeResponse> getYoutubeResponse(@Query("q") String query);
}

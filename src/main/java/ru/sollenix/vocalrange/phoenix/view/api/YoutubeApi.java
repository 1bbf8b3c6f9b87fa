/*
 * Retrofit endpoint that sends a search text as query parameter q to searchVideos and emits the
 * parsed YoutubeResponse as an Observable.
 */
package ru.sollenix.vocalrange.phoenix.view.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;

public interface YoutubeApi {
    @GET("searchVideos?platform=android")
    Observable<YoutubeResponse> getYoutubeResponse(
            @Query("q") String q);
}

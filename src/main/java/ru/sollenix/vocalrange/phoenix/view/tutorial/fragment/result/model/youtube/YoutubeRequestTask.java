/*
 * AsyncTask that runs one blocking HTTP GET off the main thread. It parses the JSON body into a
 * YoutubeResponse with Gson and returns null for every kind of failure. onPostExecute then turns
 * null into onError and anything else into onSuccessResponse, on the main thread.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.youtube;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.artists.Artist;

/**
 * Searches YouTube videos of an artist through the app's search endpoint (the same one as
 * view/api/YoutubeApi) in the background and hands the response to the listener on the main
 * thread; an empty or failed answer goes to onError.
 */
public class YoutubeRequestTask extends AsyncTask<Void, Void, YoutubeResponse> {

    private static final String SEARCH_URL = "https://functions.example/searchVideos";

    /**
     * Only the name is used, as the search query.
     */
    private final Artist artist;
    private final OnYoutubeResponseGetListener listener;

    public YoutubeRequestTask(Artist artist, OnYoutubeResponseGetListener listener) {
        this.artist = artist;
        this.listener = listener;
    }

    @Override
    protected YoutubeResponse doInBackground(Void... voids) {
        // addQueryParameter percent-encodes the artist name, so spaces and non-Latin letters are
        // safe to include in the query.
        HttpUrl url = HttpUrl.get(SEARCH_URL).newBuilder()
                .addQueryParameter("platform", "android")
                .addQueryParameter("q", artist.getName())
                .build();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every path. A new OkHttpClient is
        // created for each run.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body both give null, and so onError.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // Gson returns null for an empty body; the next call then throws NullPointerException,
            // which the catch below turns into null.
            YoutubeResponse youtubeResponse = new Gson().fromJson(body.charStream(), YoutubeResponse.class);
            // getVideoId and getImageUrl read the first item, so an answer without items counts
            // as a failure.
            youtubeResponse.getImageUrl();
            return youtubeResponse;
        } catch (Exception e) {
            Log.e("YoutubeRequestTask", "search failed: " + e.getMessage());
            // Network, parse and missing-item errors all end up as null, so the listener cannot
            // tell them apart.
            return null;
        }
    }

    @Override
    protected void onPostExecute(YoutubeResponse response) {
        // Runs on the main thread, so the listener may touch views directly.
        if (response != null) {
            listener.onSuccessResponse(response);
        } else {
            listener.onError();
        }
    }
}

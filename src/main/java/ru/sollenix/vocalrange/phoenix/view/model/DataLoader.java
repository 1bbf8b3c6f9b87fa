/*
 * Runs the one-time initialization of the artist and song storages on a single background thread,
 * then reports success or the thrown exception to a listener on the Android main thread. The
 * constructor pulls the storages in through the application component before it creates the
 * executor and the main-thread handler.
 */
package ru.sollenix.vocalrange.phoenix.view.model;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public class DataLoader {

    private final ExecutorService executorService;
    private final Handler mainHandler;

    @Inject
    ArtistsStorage artistsStorage;

    @Inject
    SongsStorage songsStorage;

    public DataLoader() {
        // Has to happen before any load, because the queued task dereferences both injected
        // storages.
        App.instance().getApplicationComponent().inject(this);
        // One worker thread runs loads one after another in submission order.
        this.executorService = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface OnDataLoadedListener {
        void onDataLoaded();

        void onDataLoadError(Exception e);
    }

    public void loadDataAsync(OnDataLoadedListener listener) {
        executorService.execute(() -> {
            try {
                artistsStorage.initialize();
                // Songs start only after artists succeed; an exception from either skips the rest
                // and goes to onDataLoadError.
                songsStorage.initialize();

                mainHandler.post(() -> {
                    // A null listener still gets the loading done, just without a callback.
                    if (listener != null) {
                        listener.onDataLoaded();
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onDataLoadError(e);
                    }
                });
            }
        });
    }

    public void shutdown() {
        // Already queued loads still finish, but later loadDataAsync calls are rejected by the
        // executor.
        executorService.shutdown();
    }
}

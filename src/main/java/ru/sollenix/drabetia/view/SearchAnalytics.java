/*
 * Collects search queries on the main thread and sends them to the Firebase callable
 * logSearchQuery in one batch, a minute after the last query. Song clicks go to logSongClick at
 * once. Each new query restarts the timer. flush snapshots and clears the queue, drops queries
 * that are prefixes of longer ones, and sends the rest with the most recently given app id.
 * flushNow sends the queue without waiting.
 */
package ru.sollenix.drabetia.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.functions.FirebaseFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchAnalytics {

    private static final String TAG = "SearchAnalytics";

    private static final long FLUSH_DELAY_MS = 60_000L;  // 1 минута

    /**
     * Created on the first getInstance call and then held in this static field.
     */
    private static SearchAnalytics instance;

    /**
     * Main-looper handler, so the delayed flush runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Trimmed queries; exact duplicates collapse, while case differences count as distinct
     * entries.
     */
    private final Set<String> pendingQueries = new HashSet<>();
    /**
     * Only the latest app id is kept, so a batch mixing apps is sent under the last one given.
     */
    private String pendingAppId = null;
    private final Runnable flushRunnable = this::flush;

    private final FirebaseFunctions functions = FirebaseFunctions.getInstance();

    private SearchAnalytics() {}

    public static SearchAnalytics getInstance() {
        if (instance == null) {
            instance = new SearchAnalytics();
        }
        return instance;
    }

    public void logSearchQuery(String query, String appId) {
        // Queries shorter than three characters after trimming, or without an app id, are ignored.
        if (query == null || query.trim().length() < 3 || appId == null) return;

        String normalized = query.trim();
        boolean isNew = pendingQueries.add(normalized);
        pendingAppId = appId;

        if (isNew) {
            Log.d(TAG, "Добавлен запрос в очередь: \"" + normalized + "\" [" + appId + "], всего в очереди: " + pendingQueries.size());
        } else {
            Log.v(TAG, "Запрос уже в очереди (дубль): \"" + normalized + "\"");
        }

        // Removing then reposting makes this a debounce: queries at 0 s and 40 s flush together at
        // 100 s.
        handler.removeCallbacks(flushRunnable);
        handler.postDelayed(flushRunnable, FLUSH_DELAY_MS);
    }

    // Принудительная отправка накопленных запросов
    public void flushNow() {
        Log.d(TAG, "flushNow() вызван принудительно");
        // Cancels the pending timer, since the queue is being sent now.
        handler.removeCallbacks(flushRunnable);
        flush();
    }

    private void flush() {
        if (pendingQueries.isEmpty() || pendingAppId == null) {
            Log.d(TAG, "flush() вызван, но очередь пуста — ничего не отправляем");
            return;
        }

        // The queue and app id are copied and cleared before sending, so queries logged afterwards
        // start a new batch.
        List<String> toSend = new ArrayList<>(pendingQueries);
        pendingQueries.clear();
        String appId = pendingAppId;
        pendingAppId = null;

        Log.d(TAG, "flush(): накоплено запросов: " + toSend.size() + " " + toSend);

        List<String> filtered = filterPrefixes(toSend);
        List<String> filteredOut = new ArrayList<>(toSend);
        filteredOut.removeAll(filtered);

        if (!filteredOut.isEmpty()) {
            Log.d(TAG, "flush(): отфильтрованы как префиксы: " + filteredOut);
        }

        Log.d(TAG, "flush(): отправляем " + filtered.size() + " запросов: " + filtered);

        for (String query : filtered) {
            sendQuery(query, appId);
        }
    }

    /**
     * Keeps only queries that are not a strict prefix of another queued one: from hel, hello and
     * world it returns hello and world. Order follows the input, which comes from a HashSet.
     */
    private List<String> filterPrefixes(List<String> queries) {
        List<String> result = new ArrayList<>();
        for (String query : queries) {
            boolean isPrefix = false;
            for (String other : queries) {
                if (!query.equals(other) && other.startsWith(query)) {
                    isPrefix = true;
                    break;
                }
            }
            if (!isPrefix) {
                result.add(query);
            }
        }
        return result;
    }

    // Логирует клик по песне и отправляет его сразу, без очереди.
    public void logSongClick(String songId, String songName, String songSingers, String appId) {
        if (songId == null || songId.isEmpty() || appId == null) return;

        Log.d(TAG, "Клик на песню: \"" + songName + "\" — " + songSingers
                + " [" + appId + "] id=" + songId);

        Map<String, Object> params = new HashMap<>();
        params.put("songId", songId);
        // Null name and singers are sent as empty strings.
        params.put("songName", songName != null ? songName : "");
        params.put("artistName", songSingers != null ? songSingers : "");
        params.put("appId", appId);

        // Sent right away, without waiting on or checking the result.
        functions.getHttpsCallable("logSongClick")
                .call(params);
    }

    private void sendQuery(String query, String appId) {
        Log.d(TAG, "Отправка на сервер: \"" + query + "\" [" + appId + "]");

        Map<String, Object> params = new HashMap<>();
        params.put("query", query);
        params.put("appId", appId);

        functions.getHttpsCallable("logSearchQuery")
                .call(params);
    }
}

/*
 * Keeps an adaptive threshold: each reading is stored with its time. Once more than a second has
 * passed since the last refresh, the threshold becomes the mean of the readings from the last 20
 * seconds minus 6 dB. Between refreshes the previous value is returned. For example, readings of
 * -40 and -50 give a mean of -45 and a threshold of -51.
 */
package ru.sollenix.drabetia.sound;

import android.util.Log;
import android.util.Pair;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class DbThreshold {
    private static final Long WORK_INTERVAL_MS = 20000L;
    private static final Long REFRESH_INTERVAL_MS = 1000L;
    private static final Double DB_LOW_INTERVAL = 6D;
    private static final Double DEFAULT_LOWEST_DB_LEVEL = -80D;
    private Double dbLevel = DEFAULT_LOWEST_DB_LEVEL;
    private Long lastRefreshTime = 0L;
    private List<Pair<Long, Double>> list = new ArrayList<>();

    public DbThreshold() {
    }

    public double dbLevel(double dbLevel) {
        list.add(new Pair<>(System.currentTimeMillis(), dbLevel));
        // lastRefreshTime starts at 0, so the first call always refreshes.
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            refreshDbLevel();
        }
        return this.dbLevel;
    }

    private void refreshDbLevel() {
        cutWorkInterval();
        dbLevel = findSumWithoutUsingStream() / list.size() - DB_LOW_INTERVAL;

        Log.d("DBLEVEL", "THRESHOLD: " + dbLevel);

        lastRefreshTime = System.currentTimeMillis();
    }

    private void cutWorkInterval() {
        list = Stream.ofNullable(list)
                .filter(p -> p.first > System.currentTimeMillis() - WORK_INTERVAL_MS)
                .toList();
        if (list.isEmpty()) {
            // An empty window falls back to -80, which gives a threshold of -86.
            list.add(new Pair<>(System.currentTimeMillis(), DEFAULT_LOWEST_DB_LEVEL));
        }
    }

    /**
     * Returns the plain sum, not the mean, of the current list.
     */
    public double findSumWithoutUsingStream() {
        double sum = 0;

        for (Pair<Long, Double> t : list) {
            sum += t.second;
        }

        return sum;
    }
}

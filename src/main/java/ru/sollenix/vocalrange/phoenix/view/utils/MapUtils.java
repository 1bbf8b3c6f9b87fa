/*
 * Finds a key from its value by scanning every entry, since a map indexes only by key.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import java.util.Map;

/**
 * Reverse lookups in maps.
 */
public class MapUtils {

    /**
     * Returns the first key, in the map's iteration order, whose value equals the given one, or
     * null when no entry has that value.
     */
    public String getKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Calling equals on value means a null value throws; null map values never match.
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}

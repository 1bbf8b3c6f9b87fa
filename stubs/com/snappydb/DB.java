// Stand-in for SnappyDB's DB (com.snappydb is served only as an Android-native library that can't
// load here): the calls the app makes on an open store.
package com.snappydb;

import java.io.Serializable;

/** A store of values under string keys, kept in key order. */
public interface DB {

    void close() throws SnappydbException;

    /** Stores value under key, replacing what was there. */
    void put(String key, Serializable value) throws SnappydbException;

    /** The value under key; throws when there is none. */
    <T> T getObject(String key, Class<T> className) throws SnappydbException;

    /** The keys that start with prefix, in key order. */
    String[] findKeys(String prefix) throws SnappydbException;

    /** Whether a value is stored under exactly this key. */
    boolean exists(String key) throws SnappydbException;

    /** How many keys start with prefix. */
    int countKeys(String prefix) throws SnappydbException;
}

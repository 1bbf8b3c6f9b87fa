/*
 * Stores one language-to-text pair as a Realm object, so a set of these can stand in for a map of
 * texts by language.
 */
package ru.sollenix.drabetia.utils;

import io.realm.RealmObject;

import ru.sollenix.drabetia.domain.firebase.FbText;

/**
 * One entry of an exercise's texts by language, stored as a Realm object: key is the language
 * code, value the text in that language.
 */
public class FbTextMapper extends RealmObject {

    private String key;
    private FbText value;

    /**
     * Realm needs a public no-argument constructor to create instances when reading.
     */
    public FbTextMapper() {
    }

    public FbTextMapper(String key, FbText value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public FbText getValue() {
        return value;
    }
}

/*
 * A Realm-persisted, JSON-mapped value holding four strings, set together by the full constructor
 * or filled by the mappers through the no-arg one; only midiText can change afterwards.
 */
package ru.sollenix.drabetia.domain.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * The texts of an exercise in one language: its name, description, the words sung on the midi
 * notes and the id of its video. Stored in Realm inside FbTextMapper.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FbText extends RealmObject implements Serializable {
    /**
     * Realm derives the stored schema from these fields, so renaming or retyping one changes it;
     * JSON fields with no match here are skipped because of ignoreUnknown.
     */
    private String name;
    private String description;
    private String midiText;
    private String youtubeId;

    /**
     * No-arg constructor used by Realm and the JSON mappers when they build instances.
     */
    public FbText() {
    }

    public FbText(String name, String description, String midiText, String youtubeId) {
        this.name = name;
        this.description = description;
        this.midiText = midiText;
        this.youtubeId = youtubeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMidiText() {
        return midiText;
    }

    public void setMidiText(String midiText) {
        this.midiText = midiText;
    }

    public String getYoutubeId() {
        return youtubeId;
    }
}

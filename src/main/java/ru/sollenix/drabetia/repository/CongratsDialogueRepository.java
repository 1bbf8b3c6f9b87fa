/*
 * Keeps the per-event numbers used by congratulation dialogs, which Gson parses from JSON stored
 * under congrats_dialogue in SHARED_SETTINGS. The first getInstance loads the stored JSON, or a
 * default that sets every field to 1, and caches the object. setInstance logs and parses new JSON,
 * swaps the cached object and saves the string for later launches. getVoice turns an event type
 * into one of these numbers.
 */
package ru.sollenix.drabetia.repository;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.utils.EventCongratulations;

public class CongratsDialogueRepository {

    private static volatile CongratsDialogueRepository instance;

    @SerializedName("finished_lesson")
    private long finishedLesson;

    @SerializedName("define_voice_note")
    private long defineVoiceNote;

    @SerializedName("from_zero")
    private long fromZero;

    @SerializedName("how_it_works")
    private long howItWork;

    public CongratsDialogueRepository(long finish_lesson, long define_voice_note, long from_zero, long how_it_works) {
        this.finishedLesson = finish_lesson;
        this.defineVoiceNote = define_voice_note;
        this.fromZero = from_zero;
        this.howItWork = how_it_works;
    }

    public static CongratsDialogueRepository getInstance() {
        CongratsDialogueRepository localInstance = instance;
        if (localInstance == null) {
            synchronized (CongratsDialogueRepository.class) {
                localInstance = instance;
                if (localInstance == null){
                    localInstance = new Gson().fromJson(getInstanceFromSharedPreferences(), CongratsDialogueRepository.class);
                    instance = localInstance;
                }

            }
        }
        return localInstance;
    }

    /**
     * A static synchronized method locks the same class monitor as the block in getInstance, so a
     * swap cannot overlap the first load.
     */
    public synchronized static void setInstance(String json) {
        Log.d("CongratsDialogueRepository",json);
        instance = new Gson().fromJson(json, CongratsDialogueRepository.class);
        saveInstanceToSharedPreferences(json);
    }

    private static void saveInstanceToSharedPreferences(String json) {
        LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .edit().putString("congrats_dialogue", json).apply();

    }

    private static String getInstanceFromSharedPreferences() {
        return LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString("congrats_dialogue", "{\"finished_lesson\":1,\"define_voice_note\":1,\"from_zero\":1,\"how_it_works\":1}");
    }

    /**
     * Picks a stored field by event. Finished lesson, voice note and how-it-works events map to
     * their own fields, a finished karaoke song always gives 1, and every other value falls to
     * fromZero. The long is cast to int, so a stored value above Integer.MAX_VALUE wraps. With the
     * default JSON every event yields 1. A null type throws NullPointerException at the switch.
     */
    public int getVoice(EventCongratulations type){

        long response;

        switch (type) {

            case FinishLessonEvent:
                response = this.finishedLesson;
                break;
            case FinishDefineVoiceNote:
                response = this.defineVoiceNote;
                break;
            case FinishHowItWorkEvent:
                response = this.howItWork;
                break;
            case SuccessFinishKaraokeSong:
                return 1;
            default:
                response = this.fromZero;

        }

        return (int)response;
    }
}

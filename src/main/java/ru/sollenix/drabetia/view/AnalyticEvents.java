/*
 * Turns app actions into analytics events and user properties, and records errors in Crashlytics.
 * Each event method fills an Android Bundle with named parameters and passes it to sendLog, which
 * writes a logcat line and forwards the event to Firebase Analytics. User-property methods send
 * the same values twice: to Amplitude through an Identify on Amplitude.getInstance(), and to
 * Firebase through sendUserPropertiesToFirebaseAnalytics. Sending depends on the shared
 * firebaseAnalytics field, which is set only by initAnalytics or by the constructor that takes it,
 * so one of these must run before events are sent. One path, an exercise finished with at least 50
 * percent, also logs a Branch event.
 */
package ru.sollenix.drabetia.view;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.AudioSettings;

/**
 * Callers normally reach the shared object through getInstance(). The constructor that takes a
 * FirebaseAnalytics lets a caller supply the analytics object directly, without going through
 * initAnalytics.
 */
public class AnalyticEvents {
    /**
     * Each constant's name() is sent as the "place" parameter of click_on_pro, so renaming a
     * constant changes the value stored in reports.
     */
    public enum ProTransitionPlace {
        course,
        personal,
        settings,
        result,
        lock_lesson,
        lock_day,
        lock_the_voice
    }

    /**
     * name() becomes the "place" parameter of go_to_vocal_range, for example tutorial gives
     * "tutorial".
     */
    public enum GoToVocalRangePlace {
        main,
        tutorial
    }

    /**
     * The name() of this constant and of a ClickOnExerciseSection constant are sent as "type" and
     * "section" of the exercise click events.
     */
    public enum ClickOnExerciseType {
        video,
        midi
    }

    public enum ClickOnExerciseSection {
        from_zero,
        lessons,
        how_it_works
    }

    /**
     * name() is sent as "place" of change_tonality, next to the day and lesson strings.
     */
    public enum ChangeTonalityPlace {
        how_it_works,
        lessons,
        the_voice,
        from_zero,
        blogger,
        additional
    }

    /**
     * name() is sent as "place" of click_on_buy_vote.
     */
    public enum ClickOnBuyVotePlace {
        main,
        profile,
        add_song,
        voting
    }

    /**
     * name() is sent as "feature_type" of the disable_ads_dialog and watch_ads_dialog events.
     */
    public enum FeatureType {
        song_game,
        suggest_song
    }

    public enum EventSongState {
        close,
        finish
    }

    public enum EventExerciseState {
        close,
        finish
    }

    /**
     * Stays null until initAnalytics or the injecting constructor sets it. sendLog and
     * sendUserPropertiesToFirebaseAnalytics both read it, and their catch blocks absorb the
     * NullPointerException that a call made before setup throws.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private AmplitudeClient amplitudeClient;

    /**
     * Created lazily by getInstance() and then shared by all callers that use it.
     */
    private static AnalyticEvents instance;
    private String userProfileId;

    /**
     * Leaves firebaseAnalytics null, so the object can only send events after initAnalytics has
     * run.
     */
    public AnalyticEvents() {}

    /**
     * The first call creates the object with the no-argument constructor. Each later call returns
     * that same object, so the initAnalytics call made on it is seen everywhere.
     */
    public static AnalyticEvents getInstance() {
        if (instance == null) {
            instance = new AnalyticEvents();
        }
        return instance;
    }

    /**
     * Reports a successful exercise to Branch. Both values pass through safeToString, so a null
     * percent or name is sent as an empty string. Any exception is logged through sendingError,
     * which writes it to the Crashlytics log rather than recording it as an exception.
     */
    public void sendBranchExerciseSuccessFinished(Integer resultACP, String exerciseFullName) {
        try {
            BranchEvent event = new BranchEvent("exercise_success_finished");
            event.addCustomDataProperty("result_percent", safeToString(resultACP))
                    .addCustomDataProperty("full_name", safeToString(exerciseFullName))
                    .logEvent(LibApp.context());
        } catch (Exception e) {
            sendingError("Branch exercise_success_finished: " + e.getMessage());
        }
    }

    private static String safeToString(Object obj) {
        // Turns null into an empty string and anything else into its String.valueOf form, for
        // example 85 becomes "85".
        return obj == null ? "" : String.valueOf(obj);
    }

    public void clickIPluggedHeadphones(boolean use_headphones) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_headphones", use_headphones);
        // The boolean is sent as is under use_headphones.
        sendLog("click_i_plugged_headphones", bundle);
    }

    public void showPleaseUseHeadphonesDialog() {
        // The event has no parameters and is sent with an empty Bundle. sendLog already catches
        // logEvent failures, so this catch only covers the steps before it.
        try {
            Log.d("AnalyticEvents", "show_please_use_headphones_dialog");
            Bundle bundle = new Bundle();
            Map<String, Object> mapEvent = new HashMap<>();
            sendLog("show_please_use_headphones_dialog", bundle);
        } catch (Exception ex) {
            sendingError(ex.getMessage());
        }
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    /**
     * Initializes the default FirebaseApp before asking for the FirebaseAnalytics instance, so the
     * analytics and Crashlytics calls made later have an app to attach to. The Amplitude client
     * passed in is kept in a field.
     */
    public void initAnalytics(Application application, AmplitudeClient amplitudeClient) {
        FirebaseApp.initializeApp(application);
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        this.amplitudeClient = amplitudeClient;
    }

    /**
     * Stores the given analytics object without initializing FirebaseApp; whoever calls this must
     * already have Firebase set up.
     */
    public AnalyticEvents(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void sendRateEvent() {
        sendLog("rate_this_app", new Bundle());
    }

    public void setGender(String valueEn) {
        Bundle bundle = new Bundle();
        bundle.putString("gender", valueEn);
        sendLog("set_gender", bundle);
    }


    /**
     * A null array throws at locale.toString() before any event is sent. Otherwise the whole array
     * is stored as the string-array parameter "langs".
     */
    public void chooseSongsLang(String[] locale) {
        Log.e("AnalyticEvents", locale.toString());
        Bundle bundle = new Bundle();
        bundle.putStringArray("langs", locale);
        sendLog("choose_songs_lang", bundle);
    }

    public void showReviewDialog() {
        sendLog("show_review_dialog", new Bundle());
    }

    public void futuresShow() {
        sendLog("features_show", new Bundle());
    }

    public void paywallShow() {
        sendLog("paywall_show", new Bundle());
    }

    /**
     * The percent is sent as given under the key "result", with no range check.
     */
    public void tutorialWarmupResult(int percent) {
        Bundle bundle = new Bundle();
        bundle.putInt("result", percent);
        sendLog("tutorial_warmup_result", bundle);
    }

    public void tutorialVideoShow() {
        sendLog("tutorial_video_show", new Bundle());
    }

    public void sendKaraokeRate() {
        // Passes a null bundle, so the event has no parameters and the logcat line in sendLog ends
        // with "bundle: null".
        sendLog("sendKaraokeRate", null);
    }


    public void sendDrabetiaRate() {
        sendLog("rate_drabetia_app", null);
    }

    /**
     * "together" joins the two values with a colon. Because sampleRate is a float it is printed
     * with a decimal point, so 256 and 44100f give "256:44100.0".
     */
    public void sendSoundSettings(int bufferSize, float sampleRate) {
        Bundle bundle = new Bundle();
        bundle.putInt("buffer_size", bufferSize);
        bundle.putFloat("sample_rate", sampleRate);
        bundle.putString("together", bufferSize + ":" + sampleRate);
        sendLog("sound_settings", bundle);
    }

    /**
     * Uses the same event name, buy_voices, as buyVoices(int), but also sends the price as
     * amount_usd. Reports that count buy_voices therefore mix both senders.
     */
    public void sendBuyVoices(int countOfVoices, float price) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", countOfVoices);
        bundle.putFloat("amount_usd", price);
        sendLog("buy_voices", bundle);
    }

    /**
     * The fullName argument is sent under the key "when".
     */
    public void sendCongratsWithVotes(int countOfVoices, String fullName) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", countOfVoices);
        bundle.putString("when", fullName);
        sendLog("congrats_with_votes", bundle);
    }

    public void exception(Exception e) {
        // Writes the message to logcat, or the text "null" when there is no exception or no
        // message. The exception is then recorded in Crashlytics as a non-fatal report.
        Log.e("AnalyticEvents", e != null && e.getMessage() != null ? e.getMessage() : "null");
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void log(String logString) {
        // Adds a line to the Crashlytics custom log, which is attached to reports sent later
        // rather than sent on its own.
        FirebaseCrashlytics.getInstance().log(logString);
    }

    /**
     * Logcat gets an "Error: " prefix, while the Crashlytics log receives the bare message.
     */
    public void sendingError(String message) {
        Log.e("AnalyticEvents", "Error: " + message);
        log(message);
    }

    /**
     * The caller's string is used both as the event name and as the "name" parameter, so it must
     * follow Firebase's rules for event names.
     */
    public void sendClickEvent(String clickEventName) {
        Bundle bundle = new Bundle();
        bundle.putString("name", clickEventName);
        sendLog(clickEventName, bundle);
    }

    public void sendClickProButton(ProTransitionPlace proTransitionPlace, String name) {
        Bundle bundle = new Bundle();
        // The enum's name() is the reported value, for example lock_day becomes "lock_day".
        bundle.putString("place", proTransitionPlace.name());
        bundle.putString("lesson_name", name);
        sendLog("click_on_pro", bundle);
    }

    /**
     * Sends the range as an event first, then updates the user properties through
     * setVocalRangeUserProperties, so both reflect the latest range. "full" joins the low and high
     * fullName strings with a hyphen, and the MIDI numbers are sent as separate int parameters.
     */
    public void sendChangeVoiceRangeEvent(VbVocalRange vocalRange) {
        Bundle bundle = new Bundle();
        bundle.putString("full", vocalRange.getLowNote().fullName() + "-" + vocalRange.getHighNote().fullName());
        bundle.putString("low_note_sign", vocalRange.getLowNote().fullName());
        bundle.putString("high_note_sign", vocalRange.getHighNote().fullName());
        bundle.putInt("low_note_midi", vocalRange.getLowNote().getMidi());
        bundle.putInt("high_note_midi", vocalRange.getHighNote().getMidi());
        sendLog("set_vocal_range", bundle);
        setVocalRangeUserProperties(vocalRange.getLowNote(), vocalRange.getHighNote());
    }

    public void sendClickLessonByLevel(Integer level) {
        Bundle bundle = new Bundle();
        // putInt unboxes level, so a null level throws a NullPointerException here, before sendLog
        // and outside its catch.
        bundle.putInt("level", level);
        sendLog("click_on_lessons", bundle);
    }

    public void sendGoToVocalRange(GoToVocalRangePlace place) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place.name());
        sendLog("go_to_vocal_range", bundle);
    }

    public void sendClickOnTheVoiceSong(String name, String lang) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("lang", lang);

        sendLog("click_on_the_voice_song", bundle);
    }

    public void sendClickOnTheVoiceVideo(String youtube_id, String lang) {
        Bundle bundle = new Bundle();
        // The video id is sent under "name", the same key that sendClickOnTheVoiceSong uses for
        // the song name.
        bundle.putString("name", youtube_id);
        bundle.putString("lang", lang);

        sendLog("click_on_the_voice_video", bundle);
    }

    /**
     * Like the other Integer parameters in this class, a null level fails on unboxing before
     * anything is sent.
     */
    public void sendClickOnLesson(String name, String lang, String guid, Integer level) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("lang", lang);
        bundle.putString("guid", guid);
        bundle.putInt("level", level);
        sendLog("click_on_lesson", bundle);
    }

    public void sendClickOnYoutubeMusicVideo(String videoId) {
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);

        sendLog("click_youtube_music_video", bundle);
    }

    public void sendPlayOnYoutubeMusicVideo(String videoId) {
        Bundle bundle = new Bundle();
        // This event uses the key "videoId", while the click and fullscreen events use "video_id"
        // for the same value.
        bundle.putString("videoId", videoId);
        sendLog("play_youtube_music_video", bundle);
    }

    public void sendFullscreenYoutubeMusicVideo(String videoId) {
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        sendLog("fullscreen_youtube_music_video", bundle);
    }

    public void sendClickCourseFromZeroOnDay(String dayName) {
        Bundle bundle = new Bundle();
        bundle.putString("day_name", dayName);
        sendLog("click_course_from_zero_on_day", bundle);
    }

    public void sendChangeAppLang(String fromLang, String toLang) {
        Bundle bundle = new Bundle();
        bundle.putString("from_lang", fromLang);
        bundle.putString("to_lang", toLang);

        sendLog("change_app_lang", bundle);
    }

    /**
     * Each list is copied into an ArrayList because putStringArrayList takes that type. A null
     * list throws a NullPointerException in the copy.
     */
    public void sendChangeSongsLang(List<String> fromLangs, List<String> toLangs) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("from_langs", new ArrayList<>(fromLangs));
        bundle.putStringArrayList("to_langs", new ArrayList<>(toLangs));

        sendLog("change_songs_lang", bundle);
    }

    public void sendSearchFoundSongs(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        sendLog("search_found_songs", bundle);
    }

    /**
     * Sends under click_on_exercise. The overload that also takes a lesson name sends under a
     * different event name, so the two overloads are counted separately.
     */
    public void sendClickOnExercise(String guid, String fullName, ClickOnExerciseType type, ClickOnExerciseSection section) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        bundle.putString("name", fullName);
        bundle.putString("type", type.name());
        bundle.putString("section", section.name());
        sendLog("click_on_exercise", bundle);
    }

    /**
     * Same parameters as the four-argument overload plus lesson_name, but the event name is
     * "sendClickOnExercise".
     */
    public void sendClickOnExercise(String guid, String fullName, ClickOnExerciseType type, ClickOnExerciseSection section, String lessonName) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        bundle.putString("name", fullName);
        bundle.putString("type", type.name());
        bundle.putString("section", section.name());
        bundle.putString("lesson_name", lessonName);

        sendLog("sendClickOnExercise", bundle);
    }

    /**
     * Key changes are sent with the song's full name and id so the change can be tied to a song.
     */
    public void changeKey(String fromNoteVal, String toNoteVal, String fullName, String songEnId) {
        Bundle bundle = new Bundle();
        bundle.putString("from_key", fromNoteVal);
        bundle.putString("to_key", toNoteVal);
        bundle.putString("song_full_name", fullName);
        bundle.putString("song_id", songEnId);
        sendLog("change_key", bundle);
    }

    /**
     * Shares the event name buy_voices with sendBuyVoices but sends only the count.
     */
    public void buyVoices(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);

        sendLog("buy_voices", bundle);
    }


    /**
     * step is unboxed into the int "diff", so a null step throws. day and lesson may be null and
     * are sent as empty parameters.
     */
    public void sendChangeTonality(Integer step, String value, ChangeTonalityPlace place, String day, String lesson) {
        Bundle bundle = new Bundle();
        bundle.putInt("diff", step);
        bundle.putString("value", value);
        bundle.putString("place", place.name());
        bundle.putString("day_from_zero", day);
        bundle.putString("lesson_name", lesson);
        sendLog("change_tonality", bundle);
    }

    /**
     * Sends under change_language with keys from/to, separate from change_app_lang, which
     * sendChangeAppLang sends with keys from_lang/to_lang.
     */
    public void changeLanguage(String en1, String en2) {
        Bundle bundle = new Bundle();
        bundle.putString("from", en1);
        bundle.putString("to", en2);
        sendLog("change_language", bundle);
    }

    /**
     * Both scroll positions are sent as raw floats, for example 0.25 to 0.6, along with the
     * exercise name and guid.
     */
    public void sendScrollAnExercise(float prevPercent, float currentPercent, String name, String guid) {
        Bundle bundle = new Bundle();
        bundle.putFloat("from_perc", prevPercent);
        bundle.putFloat("to_perc", currentPercent);
        bundle.putString("full_name", name);
        bundle.putString("en_exercise_guid", guid);
        sendLog("scroll_an_exercise", bundle);
    }

    /**
     * Seven boxed arguments (exitSecond, the headphones flag, totalLengthSec, bpm, noteCount,
     * singingLengthSec, together with fullName's numeric peers) are unboxed by putInt or
     * putBoolean. If any of them is null, this method throws before sendLog runs.
     */
    public void sendCloseSong(Integer exitSecond, Boolean use_headphones_mode, Integer totalLengthSec, Integer bpm, Integer noteCount,
                              String fullName, String selection, String songId, Integer singingLengthSec, String tonality) {
        Bundle bundle = new Bundle();
        bundle.putInt("position_sec", exitSecond);
        bundle.putBoolean("use_headphones", use_headphones_mode);
        bundle.putInt("duration_sec", totalLengthSec);
        bundle.putInt("bpm", bpm);
        bundle.putInt("note_count", noteCount);
        bundle.putInt("singing_duration_sec", singingLengthSec);
        bundle.putString("full_name", fullName);
        bundle.putString("selection_en", selection);
        bundle.putString("tonality", tonality);
        bundle.putString("song_id", songId);
        sendLog("close_song", bundle);
    }

    /**
     * singing_duration_sec is a float here but an int in close_song, close_exercise and
     * finish_exercise. tonalityDiff is a primitive, so it cannot be null.
     */
    public void sendFinishSong(Integer result_percent, Boolean use_headphones, Integer duration_sec, String fullName, String id, Float singingDurationTimeSec, String tonalityKeyEn, int tonalityDiff) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_percent", result_percent);
        bundle.putBoolean("use_headphones", use_headphones);
        bundle.putInt("duration_sec", duration_sec);
        bundle.putFloat("singing_duration_sec", singingDurationTimeSec);
        bundle.putString("full_name", fullName);
        bundle.putString("song_id", id);
        bundle.putInt("tonality_diff", tonalityDiff);
        bundle.putString("tonality_key_en", tonalityKeyEn);
        sendLog("finish_song", bundle);
    }

    /**
     * Mirrors sendCloseSong for exercises: the guid goes to en_exercise_guid, and null boxed
     * numbers throw on unboxing.
     */
    public void sendCloseExercise(Integer exitSecond, Boolean use_headphones_mode, Integer totalLengthSec, Integer bpm, Integer noteCount, String fullName, String guid, Integer singingLengthSec) {
        Bundle bundle = new Bundle();
        bundle.putInt("position_sec", exitSecond);
        bundle.putBoolean("use_headphones", use_headphones_mode);
        bundle.putInt("duration_sec", totalLengthSec);
        bundle.putInt("bpm", bpm);
        bundle.putInt("note_count", noteCount);
        bundle.putInt("singing_duration_sec", singingLengthSec);
        bundle.putString("full_name", fullName);
        bundle.putString("en_exercise_guid", guid);
        sendLog("close_exercise", bundle);
    }

    /**
     * Logs finish_exercise to Firebase. result_percent is unboxed both in putInt and in the
     * threshold check, so it must not be null.
     */
    public void sendFinishExercise(Integer result_percent, Boolean use_headphones, Integer duration_sec, Integer bpm, Integer noteCount,
                                   String fullName, String guid, Integer singingDurationTimeSec, String lessonName) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_percent", result_percent);
        bundle.putBoolean("use_headphones", use_headphones);
        bundle.putInt("duration_sec", duration_sec);
        bundle.putInt("bpm", bpm);
        bundle.putInt("note_count", noteCount);
        bundle.putInt("singing_duration_sec", singingDurationTimeSec);
        bundle.putString("full_name", fullName);
        bundle.putString("en_exercise_guid", guid);
        bundle.putString("lesson_name", lessonName);

        sendLog("finish_exercise", bundle);

        // A score of 50 or more also sends the Branch success event; for example, 50 sends both
        // events while 49 sends only the Firebase one.
        if (result_percent >= 50) {
            sendBranchExerciseSuccessFinished(result_percent, fullName);
        }
    }

    /**
     * Volume and sensitivity are sent as given; vocal is unboxed, so a null value throws.
     */
    public void sendChangeSoundSettings(float music, float mic, Integer vocal, String fullName, String guid) {
        Bundle bundle = new Bundle();
        bundle.putFloat("music_volume", music);
        bundle.putFloat("mic_sensitive", mic);
        bundle.putInt("vocal_notes_volume", vocal);
        bundle.putString("en_exercise_name", fullName);
        bundle.putString("en_exercise_guid", guid);
        sendLog("change_sound_settings", bundle);
    }

    /**
     * All three values are free-form strings from the caller and are sent unchanged.
     */
    public void sendPurchase(String inAppId, String type, String place) {
        Bundle bundle = new Bundle();
        bundle.putString("in_app_id", inAppId);
        bundle.putString("type", type);
        bundle.putString("place", place);
        sendLog("purchase", bundle);
    }

    public void sendAuthorizedInVoting(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        sendLog("authorized_in_voting", bundle);
    }

    /**
     * The query is sent under "query_string"; search_found_songs uses the key "query" instead.
     */
    public void search(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("query_string", query);
        sendLog("search_songs", bundle);
    }

    public void sendSongAddedInVoting(String song_name, String artist_name, String lang, String comment) {
        Bundle bundle = new Bundle();
        bundle.putString("song_name", song_name);
        bundle.putString("artist_name", artist_name);
        bundle.putString("lang", lang);
        bundle.putString("comment", comment);
        sendLog("song_added_in_voting", bundle);
    }

    public void sendClickOnBuyVote(ClickOnBuyVotePlace clickOnBuyVotePlace) {
        Bundle bundle = new Bundle();
        bundle.putString("place", clickOnBuyVotePlace.name());
        sendLog("click_on_buy_vote", bundle);
    }

    public void sendClickLogout(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        sendLog("click_logout", bundle);
    }

    public void sendClickOnEditProfile(String email, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("name", name);
        sendLog("click_on_edit_profile", bundle);
    }

    public void sendClickOnSaveProfile(String email, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("name", name);
        sendLog("click_on_save_profile", bundle);
    }

    public void sendClickVoteSong(String song_name, String artist_name) {
        Bundle bundle = new Bundle();
        bundle.putString("song_name", song_name);
        bundle.putString("artist_name", artist_name);
        sendLog("click_vote_song", bundle);
    }

    /**
     * count is unboxed by putInt, so it must not be null.
     */
    public void sendVotedForSong(String song_name, String artist_name, Integer count) {
        Bundle bundle = new Bundle();
        bundle.putString("song_name", song_name);
        bundle.putString("artist_name", artist_name);
        bundle.putInt("count", count);
        sendLog("voted_for_song", bundle);
    }

    public void sendShareVocalRange() {
        sendLog("share_vocal_range", new Bundle());
    }

    /**
     * exercise_name joins the name and guid with " - ", so "Breathing" and "g1" give "Breathing -
     * g1".
     */
    public void logExerciseFromZeroCompleted(String guid, String nameRu, String day) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        bundle.putString("day_name", day);
        bundle.putString("exercise_name", nameRu + " - " + guid);
        sendLog("finish_exercise_from_zero", bundle);
    }

    public void logCategory(String typeEn, String category_id) {
        Bundle bundle = new Bundle();
        // id_name joins the two values with a dot, so "song" and "7" give "song.7".
        bundle.putString("id_name", typeEn + "." + category_id);
        sendLog("open_category", bundle);
    }

    public void sendSuggestedSongEvent(String artistName) {
        Bundle bundle = new Bundle();
        bundle.putString("song_name", artistName);
        sendLog("suggested_song", bundle);
    }

    /**
     * Formats the dispatcher's sample rate and buffer size with %d and a colon, for example 48000
     * and 1024 give "48000:1024". e must not be null, since its message is read.
     */
    public void sendDeviceIsNotSupported(AudioSettings audioSettings, Exception e) {
        Bundle bundle = new Bundle();
        bundle.putString("samplerate_buffersize", String.format(Locale.getDefault(), "%d:%d",
                audioSettings.getAudioDispatcherSettings().sampleRate(),
                audioSettings.getAudioDispatcherSettings().audioBufferSize()));
        bundle.putString("exception", e.getMessage());
        sendLog("audio_buffer_dialog", bundle);
    }


    /**
     * The event name is disable_ads_dialog, and the feature is sent as the enum's name().
     */
    public void sendPayClickEvent(FeatureType featureType) {
        Bundle bundle = new Bundle();
        bundle.putString("feature_type", featureType.name());
        sendLog("disable_ads_dialog", bundle);
    }

    public void sendWatchAdsClickEvent(FeatureType featureType) {
        Bundle bundle = new Bundle();
        bundle.putString("feature_type", featureType.name());
        sendLog("watch_ads_dialog", bundle);
    }

    public void sendBuyDisableAdsEvent() {
        sendLog("buy_disable_ads", new Bundle());
    }

    public void sendLinkToDrabetiaClickedEvent() {
        sendLog("drabetia_link", new Bundle());
    }

    public void sendLinkToKaraokeClickedEvent() {
        sendLog("karaoke_link", new Bundle());
    }

    /**
     * Amplitude receives "yes" or "no" for subscription, while Firebase receives "true" or
     * "false". When not subscribed, only subscription is set, so any purchase_id and type set
     * earlier stay as they were on both sides. Any exception goes to sendingError.
     */
    public void setUserPropertiesPurchase(boolean isSubscribed, String id, String title) {
        try {
            Identify identify = new Identify();
            Map<String, Object> property = new HashMap<>();
            property.put("subscription", String.valueOf(isSubscribed));
            if (isSubscribed) {
                identify.set("subscription", "yes");
                identify.set("purchase_id", id);
                identify.set("type", title);
                property.put("purchase_id", id);
                property.put("type", title);
            } else {
                identify.set("subscription", "no");
            }
            Amplitude.getInstance().identify(identify);
            sendUserPropertiesToFirebaseAnalytics(property);

        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Each value is turned into text with String.valueOf, so null becomes "null". The try
     * surrounds the whole loop, so an exception on one key skips the keys that follow.
     */
    private void sendUserPropertiesToFirebaseAnalytics(Map<String, Object> property) {
        try {
            for (String key : property.keySet()) {
                firebaseAnalytics.setUserProperty(key, String.valueOf(property.get(key)));
            }
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Amplitude receives a boolean, while Firebase receives the string form "true" or "false".
     */
    public void setUserPropertyAuthorization(boolean isAuthorized) {
        Map<String, Object> property = new HashMap<>();
        property.put("authorization", String.valueOf(isAuthorized));

        Identify identify = new Identify();
        identify.set("authorization", isAuthorized);
        Amplitude.getInstance().identify(identify);
        sendUserPropertiesToFirebaseAnalytics(property);
    }

    public void setString(String key, String value) {
    }

    /**
     * Sets the same flag in both places: as a boolean in Amplitude and as "true" or "false" in
     * Firebase.
     */
    public void setPredictionSpendUserProperty(boolean isPrediction) {
        Identify identify = new Identify();
        identify.set("prediction_spend", isPrediction);
        Amplitude.getInstance().identify(identify);

        Map<String, Object> property = new HashMap<>();
        property.put("prediction_spend", String.valueOf(isPrediction));
        sendUserPropertiesToFirebaseAnalytics(property);
    }

    /**
     * Same pattern as setPredictionSpendUserProperty, under the key prediction_finish_lesson.
     */
    public void setPredictionFinishLessonUserProperty(boolean isPrediction) {
        Identify identify = new Identify();
        identify.set("prediction_finish_lesson", isPrediction);
        Amplitude.getInstance().identify(identify);

        Map<String, Object> property = new HashMap<>();
        property.put("prediction_finish_lesson", String.valueOf(isPrediction));
        sendUserPropertiesToFirebaseAnalytics(property);
    }

    /**
     * Amplitude gets both notes nested under one vocal_range property. Firebase gets them as two
     * flat properties, lowNoteSign and highNoteSign. The two maps are built separately.
     */
    public void setVocalRangeUserProperties(NoteSign lowNote, NoteSign highNote) {
        Identify identify = new Identify();
        Map<String, Object> property = new HashMap<>();
        property.put("lowNoteSign", lowNote.fullName());
        property.put("highNoteSign", highNote.fullName());
        identify.set("vocal_range", property);
        Amplitude.getInstance().identify(identify);

        Map<String, Object> property_ = new HashMap<>();
        property_.put("lowNoteSign", lowNote.fullName());
        property_.put("highNoteSign", highNote.fullName());
        sendUserPropertiesToFirebaseAnalytics(property_);
    }

    /**
     * A null note returns before anything is sent. Otherwise the speaking_note event goes out
     * first, then the note is set as user properties, with midi sent to Firebase as text such as
     * "60".
     */
    public void setSpeakingNote(NoteSign note) {
        if (note == null) return;

        setVoicePitch(note);

        Identify identify = new Identify();
        Map<String, Object> property = new HashMap<>();
        property.put("note_sign", note.fullName());
        property.put("midi", note.getMidi());
        identify.set("speaking_note", property);
        Amplitude.getInstance().identify(identify);

        Map<String, Object> property_ = new HashMap<>();
        property_.put("note_sign", note.fullName());
        property_.put("midi", note.getMidi());
        sendUserPropertiesToFirebaseAnalytics(property_);
    }

    /**
     * No null check here, so a direct call with null throws at note.fullName().
     */
    public void setVoicePitch(NoteSign note) {
        Bundle bundle = new Bundle();
        bundle.putString("note_sign", note.fullName());
        bundle.putInt("midi", note.getMidi());
        sendLog("speaking_note", bundle);
    }

    /**
     * Shares the event name start_song with senStartSongKaraoke, which sends headphones and
     * tonality parameters instead of lang.
     */
    public void sendStartSong(String guid, String lang, String fullName) {
        Bundle bundle = new Bundle();
        bundle.putString("song_id", guid);
        bundle.putString("lang", lang);
        bundle.putString("full_name", fullName);
        sendLog("start_song", bundle);
    }

    /**
     * Builds combined keys; for guid "g1", lang "en" and message "timeout", id_name is "g1_en" and
     * id_name_message is "g1_en_timeout".
     */
    public void sendSongError(String guid, String lang, String errorDescription) {
        Bundle bundle = new Bundle();
        bundle.putString("id_name", guid + "_" + lang);
        bundle.putString("message", errorDescription);
        bundle.putString("id_name_message", guid + "_" + lang + "_" + errorDescription);
        sendLog("song_error", bundle);
    }

    /**
     * The tonality diff and key arrive as strings and are sent unchanged, unlike the int
     * tonality_diff in finish_song.
     */
    public void senStartSongKaraoke(boolean use_headphones_mode, String fullName, String id, String diffStr, String keyStr) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_headphones", use_headphones_mode);
        bundle.putString("full_name", fullName);
        bundle.putString("song_id", id);
        bundle.putString("tonality_diff", diffStr);
        bundle.putString("tonality_key_en", keyStr);
        sendLog("start_song", bundle);
    }

    /**
     * level and exerciseCount are primitives, so these parameters are always present; the same
     * parameter set is reused by sendFinishedLesson.
     */
    public void sendStartLesson(int level, String nameRu, String guid, String lang, int exerciseCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putString("name", nameRu);
        bundle.putString("guid", guid);
        bundle.putString("lang", lang);
        bundle.putInt("total_amount_exercise", exerciseCount);
        sendLog("start_lesson", bundle);
    }

    public void sendFinishedLesson(int level, String nameRu, String guid, String lang, int exerciseCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putString("name", nameRu);
        bundle.putString("guid", guid);
        bundle.putString("lang", lang);
        bundle.putInt("total_amount_exercise", exerciseCount);
        sendLog("finished_lesson", bundle);
    }

    /**
     * The single exit point for events: it logs the name and bundle at info level, then calls
     * Firebase. Any failure, including a null firebaseAnalytics before init, is recorded through
     * exception(), so callers never see it.
     */
    private void sendLog(String eventName, Bundle bundle) {
        Log.i("AnalyticEvents", eventName + " bundle: " + bundle);

        try {
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            exception(e);
        }
    }

    /**
     * Each key is put on its own, inside its own try, so a value that JSONObject rejects is logged
     * and skipped while the other keys are still added.
     */
    private JSONObject createJsonObject(Map<String, Object> mapEventExercise) {
        JSONObject properties = new JSONObject();
        for (String key : mapEventExercise.keySet()) {
            try {
                properties.put(key, mapEventExercise.get(key));
            } catch (JSONException e) {
                Log.e("AnalyticEvents", e.getMessage());
            }
        }
        return properties;
    }

    /**
     * Copies every bundle entry into a HashMap with its original value type. A null bundle throws
     * at keySet().
     */
    private Map<String, Object> createMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }
}

/*
 * Wraps one private SharedPreferences file named SHARED_SETTINGS behind a process-wide instance
 * and exposes typed getters and setters for app settings, flags, counters and timestamps. Simple
 * values go straight to their own keys. Lists and maps are turned into JSON with Gson on save and
 * parsed back on read, and most readers fall back to empty collections or defaults when the stored
 * text is missing or unreadable. Every write goes through apply(), so the in-memory value changes
 * at once and the disk write happens in the background.
 */
package ru.sollenix.drabetia.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.model.AboutLessonInfo;
import ru.sollenix.drabetia.model.SongPracticeSetting;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.settings.LocaleManager;

public class SharedPreferenceManager {

    /**
     * Created eagerly when the class is loaded, so the constructor's context lookup runs on first
     * use of the class. getInstance returns this same object every time.
     */
    private static final SharedPreferenceManager instance = new SharedPreferenceManager();

    private final SharedPreferences sharedPreferences;

    public static SharedPreferenceManager getInstance()  {
        return instance;
    }

    public SharedPreferenceManager() {
        // Mode 0 is Context.MODE_PRIVATE. The public constructor allows other instances to exist,
        // but all of them read and write the same named file.
        sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", 0);
    }

    /**
     * Replaces the whole stored purchase list. An empty input stores an empty JSON array rather
     * than keeping the old entries.
     */
    public void saveListPurchases(List<Purchase> purchases) {
        Gson gson = new Gson();
        List<String> listPurchases = new ArrayList<>();
        for (Purchase purchase : purchases) {
            try {
                // A purchase whose original JSON cannot be parsed, or that lacks productId, throws
                // JSONException and is skipped. The remaining purchases are still stored.
                String productId = new JSONObject(purchase.getOriginalJson()).getString("productId");
                if (!productId.isEmpty()) {
                    try {
                        // If hashing throws, productId keeps its raw value, and that unhashed id
                        // is what gets added below.
                        productId = LibApp.md5(productId);
                    } catch (Exception e) {
                        AnalyticEvents.getInstance().sendingError(e.getMessage());
                        Log.e(SharedPreferenceManager.class.getName(), e.getMessage());
                    }
                    // Only a non-empty productId reaches this line; empty ids are dropped from the
                    // stored list.
                    listPurchases.add(productId);
                }
            } catch (JSONException e) {
                Log.e(SharedPreferenceManager.class.getName(), e.getMessage());
            }

        }
        String json = gson.toJson(listPurchases);
        sharedPreferences.edit().putString("LIST_PURCHASES", json).apply();
    }

    /**
     * Returns an empty list when nothing is stored. If parsing fails, the same initial empty list
     * is returned, because the assignment never completes.
     */
    public List<String> getListPurchases() {
        List<String> listPurchases = new ArrayList<>();
        String json = sharedPreferences.getString("LIST_PURCHASES", null);

        if (json != null) {
            try {
                listPurchases = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                Log.e(SharedPreferenceManager.class.getName(), e.getMessage());
                AnalyticEvents.getInstance().sendingError(e.getMessage());
            }
        }
        return listPurchases;
    }

    public void saveStringValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setVocalRangeWasntSet(boolean value) {
        sharedPreferences.edit().putBoolean("VOCAL_RANGE_WASNT_SET", value).apply();
    }

    public boolean getVocalRangeWasntSet() {
        // Defaults to true, so the range counts as not set until false is written.
        return sharedPreferences.getBoolean("VOCAL_RANGE_WASNT_SET", true);
    }

    public boolean isFirstIdentifiedSpokenNote() {
        // Defaults to true until a false value is stored.
        return sharedPreferences.getBoolean("FIRST_IDENTIFIED_SPOKEN_NOTE", true);
    }

    public void setFirstIdentifiedSpokenNote(boolean value) {
        sharedPreferences.edit().putBoolean("FIRST_IDENTIFIED_SPOKEN_NOTE", value).apply();
    }

    public void setVbUserData(String json) {
        sharedPreferences.edit().putString("VB_USER_DATA_VALUE", json).apply();
    }

    public VbUserData getVbUserDataValue() {
        String json = sharedPreferences.getString("VB_USER_DATA_VALUE", null);
        // Built on every call and returned when no data is stored or parsing throws, giving a
        // vocal range from C_3 to C_4.
        final VbUserData defaultVale = new VbUserData(new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
        if(json != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(json, VbUserData.class);
            } catch (Exception e) {
                Log.e("SharedPreferenceManager", "Ошибка при получении данных пользователя по уроку ", e);
                return defaultVale;
            }
        } else {
            return defaultVale;
        }
    }

    /**
     * Adds uid to the stored set. Adding a uid that is already there leaves the set unchanged.
     */
    public void saveFinishLessonOrDay(String uid){
        Set<String> lesonOrDaysGuid = sharedPreferences.getStringSet("FINISHED_DAY_OR_LESSONS", null);
        if(lesonOrDaysGuid == null){
            lesonOrDaysGuid = new HashSet<>();
        } else {
            // the set returned by SharedPreferences must not be modified in place
            lesonOrDaysGuid = new HashSet<>(lesonOrDaysGuid);
        }
        lesonOrDaysGuid.add(uid);
        sharedPreferences.edit().putStringSet("FINISHED_DAY_OR_LESSONS", lesonOrDaysGuid).apply();
    }

    public boolean hasUidInFinished(String uid) {
        Set<String> lessonOrDaysGuid = sharedPreferences.getStringSet("FINISHED_DAY_OR_LESSONS", null);
        if(lessonOrDaysGuid == null){
            // No stored set means no day or lesson has been recorded as finished yet.
            return false;
        } else {
            return lessonOrDaysGuid.contains(uid);
        }
    }

    public void setLastVoteTime(long time){
        sharedPreferences.edit().putLong("LAST_VOTE_TIME", time).apply();
    }

    public long getLastVoteTime(){
        // 0 means no vote time has been stored.
        return sharedPreferences.getLong("LAST_VOTE_TIME", 0);
    }

    public void setShowMutedHeadphoneDialog(boolean value){
        sharedPreferences.edit().putBoolean("SHOW_MUTED_HEADPHONE_DIALOG", value).apply();
    }

    public boolean isShowMutedHeadphoneDialog(){
        return sharedPreferences.getBoolean("SHOW_MUTED_HEADPHONE_DIALOG", true);
    }


    public void setOwnVoiceVolume(float value){
        sharedPreferences.edit().putFloat("OWN_VOICE_VOLUME", value).apply();
    }

    public float getOwnVoiceVolume(){
        // Defaults to 0 when no volume has been stored.
        return sharedPreferences.getFloat("OWN_VOICE_VOLUME", 0);
    }

    public String getAndroidHitNoteDifficultyLocal(){
        // Returns the stored difficulty JSON or, if none is stored, this default text with five
        // numeric fields.
        return sharedPreferences.getString("ANDROID_DRABETIA_HIT_NOTE_DIFFICULTY", "{\n" +
                "    \"start_ms\": 250,\n" +
                "    \"duration_percent\": 0.35,\n" +
                "    \"freq_percent\": 0.65,\n" +
                "    \"hit_percent\": 0.5,\n" +
                "    \"short_notes_ms\":100\n" +
                "}");
    }

    public void setAndroidHitNoteDifficultyLocal(String json){
        sharedPreferences.edit().putString("ANDROID_DRABETIA_HIT_NOTE_DIFFICULTY", json).apply();
    }

    public void saveChangeLocalHitDifficultyLocal(boolean value){
        sharedPreferences.edit().putBoolean("CHANGE_DIFFICULTY_NOTES_LOCAL", value).apply();
    }

    public boolean isChangeDifficultyNotesLocal(){
        return sharedPreferences.getBoolean("CHANGE_DIFFICULTY_NOTES_LOCAL", false);
    }

    public long getLastChoiceGoodSong() {
        return sharedPreferences.getLong("LAST_CHOICE_GOOD_SONG", 0);
    }

    public void saveLastChoiceGoodSong(long value){
        sharedPreferences.edit().putLong("LAST_CHOICE_GOOD_SONG", value).apply();
    }

    public String getLastGoodSongGuid() {
        // An empty string means no guid has been stored.
        return sharedPreferences.getString("LAST_GOOD_SONG_GUID", "");
    }

    public long getLastPerformerRandom() {
        return sharedPreferences.getLong("LAST_PERFORMER_RANDOM", 0);
    }

    public void saveLastPerformerRandom(long value) {
        sharedPreferences.edit().putLong("LAST_PERFORMER_RANDOM", value).apply();
    }

    public void saveLastGoodSongGuid(String guid){
        sharedPreferences.edit().putString("LAST_GOOD_SONG_GUID", guid).apply();
    }

    public void savePerformerIdsPosition(List<String> performerIds) {
        Gson gson = new Gson();
        String json = gson.toJson(performerIds);
        sharedPreferences.edit().putString("POSITION_PERFORMER", json).apply();
    }

    /**
     * Returns an empty list when nothing is stored. A parse error here is not caught and reaches
     * the caller.
     */
    public List<String> getPerformerIds() {
        List<String> result = new ArrayList<>();
        String json = sharedPreferences.getString("POSITION_PERFORMER", null);
        if (json != null) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return result;
    }

    /**
     * Overwrites the whole stored map, so any entry left out of the argument is lost from storage.
     */
    public void saveFinishSong(Map<String, Object> songGuidWithCount){
        sharedPreferences.edit().putString("KARAOKE_SONG_GUID_WITH_COUNT_FINISHED",
                new Gson().toJson(songGuidWithCount))
                .apply();
    }

    public Map<String, Object> getFinishedSong(){
        // The empty-string default marks "no data" and leads to an empty map.
        String songGuidWithCountFinished = sharedPreferences.getString("KARAOKE_SONG_GUID_WITH_COUNT_FINISHED", "");

        if(songGuidWithCountFinished.isEmpty()){
            return  new HashMap<>();
        } else {
            try {
                // Parsing into a raw Map makes Gson read JSON numbers as Double, so a count saved
                // as 3 comes back as 3.0.
                return new Gson().fromJson(songGuidWithCountFinished, Map.class);
            } catch (Exception exception){
                Log.e("SharedPreferenceManager", "error get KARAOKE_SONG_GUID_WITH_COUNT_FINISHED");
                return new HashMap<>();
            }
        }
    }

    public boolean isNeedShowReviewDialog() {
        return sharedPreferences.getBoolean("IS_NEED_SHOW_REVIEW_DIALOG", true);
    }

    public void revertIsNeedShowReviewDialog(){
        // Only ever writes false; no method in this class sets the flag back to true.
        sharedPreferences.edit().putBoolean("IS_NEED_SHOW_REVIEW_DIALOG", false).apply();
    }

    public Set<String> getFinishedLessons(){
        // A set returned by getStringSet must not be modified in place. Copy it, change the copy,
        // and save it through saveFinishedLessons.
        return sharedPreferences.getStringSet("FINISHED_LESSONS", new HashSet<String>());
    }

    public void saveFinishedLessons(Set<String> guids) {
        sharedPreferences.edit().putStringSet("FINISHED_LESSONS", guids).apply();
    }

    public Set<String> getSelectedCodeLanguage() {
        // The default holds English plus the device's default language. When both are the same
        // code, such as en and en, the set has one element.
        Set<String> defaultLangs = new HashSet<>(Arrays.asList(new String[]{Locale.ENGLISH.getLanguage(), LocaleManager.getDefaultLocale(LibApp.context())}));
        return sharedPreferences.getStringSet("SAVED_LANGUAGES_PREFERENCES_SET", defaultLangs);
    }

    public boolean hasLanguagesBeenSaved(){
        // Tells a stored set apart from the default that getSelectedCodeLanguage returns, since
        // the two otherwise look alike.
        return sharedPreferences.contains("SAVED_LANGUAGES_PREFERENCES_SET");
    }

    public int getCurrentProdDataVersion() {
        // 22 is used when no version has been stored.
        return sharedPreferences.getInt("prod_last_data_version", 22);
    }

    public boolean isNeedLoadTestData() {
        return sharedPreferences.getBoolean("is_need_load_test_data", false);
    }

    public void saveNeedLoadTestData(boolean value) {
        sharedPreferences.edit().putBoolean("is_need_load_test_data", value).apply();
    }

    public void saveLastVersionSchemeAndLastVersionData(int lastVersionSchemeTest) {
        // Read before the overwrite below so the previous value, or 22 if none, is kept. For
        // example, a stored 25 and an argument of 27 leave prod_last_data_version at 27 and
        // last_prod_last_data_version at 25.
        int lastVersionDataProd = getCurrentProdDataVersion();
        sharedPreferences.edit().putInt("prod_last_data_version", lastVersionSchemeTest).apply();
        sharedPreferences.edit().putInt("last_prod_last_data_version", lastVersionDataProd).apply();
    }

    public void saveShowedAboutNewSongsDialog() {
        sharedPreferences.edit().putBoolean("about_new_songs_dialog_showed", true).apply();
    }

    public boolean isShowedAboutNewSongsDialog() {
        return sharedPreferences.getBoolean("about_new_songs_dialog_showed", false);
    }

    public void resetShowedAboutNewSongsDialog() {
        sharedPreferences.edit().putBoolean("about_new_songs_dialog_showed", false).apply();
    }

    public void saveConvertToMp3Status(boolean value) {
        sharedPreferences.edit().putBoolean("convert_to_mp3", value).apply();
    }

    public boolean getConvertToMp3Status() {
        return sharedPreferences.getBoolean("convert_to_mp3", true);
    }

    public void saveProcessConvertingToMp3Status(boolean value) {
        sharedPreferences.edit().putBoolean("process_converting_to_mp3", value).apply();
    }

    public boolean getProcessConvertingToMp3Status() {
        return sharedPreferences.getBoolean("process_converting_to_mp3", false);
    }

    public void updateProcessConvertingToMp3Status() {
        // Copies the convert-to-mp3 flag (default true) into the processing flag.
        this.saveProcessConvertingToMp3Status(this.getConvertToMp3Status());
    }

    public void saveHeadphoneConnectionStatus(boolean value) {
        sharedPreferences.edit().putBoolean("headphone_connection_status", value).apply();
    }

    public boolean getHeadphoneConnectionStatus() {
        return sharedPreferences.getBoolean("headphone_connection_status", false);
    }

    public void saveCheckRepostTime(Long value) {
        // Every repost-time save also marks the trial period as requested. Nothing in this class
        // clears that flag again.
        setRequestTrialPeriod();
        sharedPreferences.edit().putLong("check_repost_time", value).apply();
    }

    private void setRequestTrialPeriod() {
        sharedPreferences.edit().putBoolean("requested_trial_period", true).apply();
    }

    public boolean isRequestedTrialPeriod() {
        return sharedPreferences.getBoolean("requested_trial_period", false);
    }

    public long getCheckRepostTime() {
        // With no stored value this returns the current time, so the result changes on each call
        // until a time is saved.
        return sharedPreferences.getLong("check_repost_time", System.currentTimeMillis());
    }

    public void setAvailableTodayCount(long modelCountDay) {
        sharedPreferences.edit().putLong("available_today_count", modelCountDay).apply();
    }

    public void decreaseAvailableTodayCount(){
        // A read-modify-write floored at 0: 1 becomes 0, and 0 stays 0.
        sharedPreferences.edit().putLong("available_today_count", Math.max(getAvailableTodayCount() - 1, 0)).apply();
    }

    public long getAvailableTodayCount() {
        return sharedPreferences.getLong("available_today_count", 0);
    }

    public void setAndroidKaraokeAdsPerDayCount(long androidKaraokeAdsPerDayCount) {
        // Negative input is stored as 0; for example, -3 becomes 0.
        sharedPreferences.edit().putLong("android_karaoke_ads_perday_count", Math.max(androidKaraokeAdsPerDayCount, 0)).apply();
    }

    public long getAndroidKaraokeAdsPerDayCount() {
        return sharedPreferences.getLong("android_karaoke_ads_perday_count", 0);
    }

    public long getLastResetTime() {
        // -1 means no reset time has been stored yet.
        return sharedPreferences.getLong("last_reset_time", -1);
    }

    public void setLastResetTime(long currentTimeMillis) {
        sharedPreferences.edit().putLong("last_reset_time", currentTimeMillis).apply();
    }

    public void saveFirstAuth(boolean isFirstAuth) {
        sharedPreferences.edit().putBoolean("FIRST_AUTH", isFirstAuth).apply();
    }

    public void saveLessonsMap(Map<String, AboutLessonInfo> lessonInfoMap) {
        Gson gson = new Gson();
        String json = gson.toJson(lessonInfoMap);
        sharedPreferences.edit().putString("about_lesson_info", json).apply();
    }

    public Map<String, AboutLessonInfo> getLessonsMap(){
        String json = sharedPreferences.getString("about_lesson_info", null);
        if (json == null) {
            return new HashMap<>();
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, AboutLessonInfo>>() {}.getType();
            Map<String, AboutLessonInfo> songSettingsMap = gson.fromJson(json, type);
            // Gson returns null for a stored JSON null, hence this check. Any parse exception also
            // yields an empty map, without logging.
            return songSettingsMap != null ? songSettingsMap : new HashMap<>();
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public void saveSongPracticeSettings(Map<String, SongPracticeSetting> songSettingsMap) {
        Gson gson = new Gson();
        String json = gson.toJson(songSettingsMap);
        sharedPreferences.edit().putString("song_practice_settings", json).apply();
    }

    public Map<String, SongPracticeSetting> getSongPracticeSettings() {
        String json = sharedPreferences.getString("song_practice_settings", null);
        if (json == null) {
            return new HashMap<>();
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, SongPracticeSetting>>() {}.getType();
            Map<String, SongPracticeSetting> songSettingsMap = gson.fromJson(json, type);
            // Same fallback as getLessonsMap: a null result or a parse error gives an empty map.
            return songSettingsMap != null ? songSettingsMap : new HashMap<>();
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public void setFinishMigrationEnd() {
        sharedPreferences.edit().putBoolean("finished_migration", true).apply();
    }

    public boolean isFinishedMigration() {
        return sharedPreferences.getBoolean("finished_migration", false);
    }

    public void saveSelectedGender(String gender) {
        sharedPreferences.edit().putString("selected_gender", gender).apply();
    }

    public String getSelectedGender() {
        // An empty string means no gender has been saved.
        return sharedPreferences.getString("selected_gender", "");
    }

    public void saveSetHighAndLowNotes(String value){
        sharedPreferences.edit().putString("set_high_low_notes", value).apply();
    }

    public String getSetHighAndLowNotes(){
        // The default holds two note names separated by a semicolon.
        // hasSetHighAndLowNotesBeenSaved tells a stored value apart from this default.
        return sharedPreferences.getString("set_high_low_notes", "C4;C3");
    }

    public boolean hasSetHighAndLowNotesBeenSaved() {
        return sharedPreferences.contains("set_high_low_notes");
    }

    public void removeSetHighAndLowNotesBeenSaved(){
        // Removing the key makes getSetHighAndLowNotes return its default again and
        // hasSetHighAndLowNotesBeenSaved return false.
        sharedPreferences.edit().remove("set_high_low_notes").apply();
    }

    public void saveSelectedGenres(String genres) {
        sharedPreferences.edit().putString("selected_genres", genres).apply();
    }

    public void saveSelectedYears(String years) {
        sharedPreferences.edit().putString("selected_years", years).apply();
    }

    public void saveSelectedSongs(String songs) {
        sharedPreferences.edit().putString("selected_songs", songs).apply();
    }

    public String getSelectedGenres() {
        return sharedPreferences.getString("selected_genres", "");
    }

    public String getSelectedYears() {
        return sharedPreferences.getString("selected_years", "");
    }

    public String getSelectedSongs() {
        return sharedPreferences.getString("selected_songs", "");
    }

    public void saveTutorialStep(String step) {
        sharedPreferences.edit().putString("tutorial_step", step).apply();
    }

    public String getTutorialStep() {
        // UNDEFINED is returned when no step has been stored.
        return sharedPreferences.getString("tutorial_step", "UNDEFINED");
    }

}

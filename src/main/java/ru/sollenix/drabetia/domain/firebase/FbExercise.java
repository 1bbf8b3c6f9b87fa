package ru.sollenix.drabetia.domain.firebase;

import android.net.Uri;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.Exclude;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.Tonika;
import ru.sollenix.drabetia.domain.userdata.VbExerciseUserData;
import ru.sollenix.drabetia.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.repository.MidiCache;
import ru.sollenix.drabetia.sound.VbMidiFile;
import ru.sollenix.drabetia.utils.FbTextMapper;
import ru.sollenix.drabetia.utils.RawResourceUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FbExercise extends RealmObject implements Serializable {
    private String guid;
    private RealmList<FbTextMapper> textByLang;
    private String midiLocalLink;
    private String midiWebUrl; //external link, gs:// or http(s)://
    /**
     * Checked only when midiWebUrl is null or empty; when it is set, the MIDI is built from this
     * string instead of from midiLocalLink.
     */
    private String midiBase64;
    private String chords;
    /**
     * Parsed by type() into FbExerciseType, which generateMidiByType switches on; exerciseType
     * below is a separate string that no method here parses.
     */
    private String type;
    private String exerciseType;

    /**
     * Creating textByLang here lets textByLang() and getTextByLangCode() iterate without a null
     * check.
     */
    public FbExercise() {
        textByLang = new RealmList<FbTextMapper>();
    }

    /**
     * midiWebUrl stays null here, so the MIDI accessors use midiBase64 or this local link.
     */
    public FbExercise(String guid, String midiLocalLink, String type, String youtobeLink, String tonika, String chords) {
        this.guid = guid;
        this.midiLocalLink = midiLocalLink;
        this.textByLang = new RealmList<FbTextMapper>();
        this.type = type;
        this.youtubeLink = youtobeLink;
        this.tonika = tonika;
        this.chords = chords;
    }

    /**
     * tonika defaults to "A" so that tonika() has a name to parse.
     */
    public FbExercise(String guid, FbTextMapper lang, String midiWebUrl, String type, String exerciseType) {
        this.guid = guid;
        this.textByLang = lang != null ? new RealmList<>(lang) : new RealmList<>();
        this.midiWebUrl = midiWebUrl;
        this.type = type;
        this.exerciseType = exerciseType;
        this.tonika = "A";
    }
    /**
     * The JSON key is spelled "youtobeLink" and is mapped onto this field.
     */
    @JsonProperty("youtobeLink")
    private String youtubeLink;
    private String tonika;
    private int    number;

    public VbUserExerciseStatistic getStatistic() {
        return statistic;
    }

    public void setStatistic(VbUserExerciseStatistic statistic) {
        this.statistic = statistic;
    }

    /**
     * Excluded from Firebase database mapping; hasAttempt() reads it.
     */
    @Exclude
    private VbUserExerciseStatistic statistic;

    public VbExerciseUserData getUserData() {
        return userData;
    }

    public void setUserData(VbExerciseUserData userData) {
        this.userData = userData;
    }

    @Exclude
    private VbExerciseUserData userData;


    /**
     * cache last midi file and allow execute after fetch from web.
     * can be null while not fetch
     */
    @Ignore @Exclude private transient VbMidiFile lastChangedMidiFile;
    /**
     * if null, not initiated, if 0, midi file have zero length or is not loaded yet
     */
    @Ignore @Exclude private transient Long durationMsCache;
    public VbMidiFile getLastChangedMidiFile() {
        return lastChangedMidiFile;
    }

    /**
     * Builds a new map on every call; if two entries share a key, the later one wins.
     */
    public Map<String, FbText> textByLang() {
        Map<String, FbText> textByLang = new HashMap<>();
        for (FbTextMapper item : getTextByLang()){
            textByLang.put(item.getKey(), item.getValue());
        }
        return textByLang;
    }

    public RealmList<FbTextMapper> getTextByLang(){
        return textByLang;
    };

    public void setTextByLang(RealmList<FbTextMapper> textByLang) {
        this.textByLang = textByLang;
    }

    /**
     * Replaces the list with new mapper entries, in the map's key iteration order.
     */
    public void setTextByLang(Map<String, FbText> textByLang) {
        RealmList<FbTextMapper> texts = new RealmList<>();
        for (String key : textByLang.keySet()){
            texts.add(new FbTextMapper(key,textByLang.get(key)));
        }
        this.textByLang = texts;
    }

    /**
     * The match is copied so the midiText fallback never changes the stored text. For example,
     * code "de" with an empty midiText and an "en" midiText of "x" returns a copy whose midiText
     * is "x". An unknown code returns the "en" entry with no fallback, or null if there is no "en"
     * key.
     */
    public FbText getTextByLangCode(String code) {
        Map<String, FbText> texts = textByLang();
        if (texts.containsKey(code)) {
            FbText fbText = texts.get(code);
            FbText copiedFbText = new FbText(fbText.getName(), fbText.getDescription(), fbText.getMidiText(),
                    fbText.getYoutubeId());
            if (copiedFbText.getMidiText() == null || copiedFbText.getMidiText().isEmpty()) {
                if (texts.containsKey("en") && texts.get("en").getMidiText() != null
                        && !texts.get("en").getMidiText().isEmpty())
                {
                    copiedFbText.setMidiText(texts.get("en").getMidiText());
                }
            }
            return copiedFbText;
        } else {
            return textByLang().get("en"); //if no translation exists, use default language in our case English
        }
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    /**
     * Enum.valueOf throws if the stored string is null or is not a Tonika constant name.
     */
    public Tonika tonika() {
        return Tonika.valueOf(this.getTonika());
    }

    @Deprecated
    public String getTonika() {
        return tonika;
    }

    /**
     * Stores the constant name, so it round-trips through tonika().
     */
    public void setTonika(Tonika t) {
        this.tonika = t.name();
    }

    public String getMidiLocalLink() {
        return midiLocalLink;
    }

    public void setMidiLocalLink(String midiLocalLink) {
        this.midiLocalLink = midiLocalLink;
    }

    public String getMidiWebUrl() {
        return midiWebUrl;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtobeLink) {
        this.youtubeLink = youtobeLink;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Null or empty maps to NONE; any other value must exactly match a constant name, or valueOf
     * throws.
     */
    public FbExerciseType type() {
        if (this.getType() == null || this.getType().isEmpty()) {
            return FbExerciseType.NONE;
        } else {
            return FbExerciseType.valueOf(this.getType());
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * use if not need execute after download; stays null for web midi files not fetched yet
     */
    public VbMidiFile midiFile() {
        // Builds the file lazily. For a web URL it only logs and leaves the field null, so null
        // comes back until a fetcher download has stored the file.
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                Log.d("ContentValues", "midiFile: dich");
            } else if (midiBase64 != null && !midiBase64.isEmpty()) {
                lastChangedMidiFile = new VbMidiFile(midiBase64);
            } else {
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
            }
        }
        return lastChangedMidiFile;
    }

    /**
     * if returns null, the midi file has to be fetched with a fetcher
     */
    public VbMidiFile getVbMidiFile() {
        // Nothing is cached here: each call builds a new VbMidiFile.
        if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
            return null;

        } else if (midiBase64 != null && !midiBase64.isEmpty()) {
            return new VbMidiFile(midiBase64);
        } else {
            return new VbMidiFile(getMidiLocalLink(), LibApp.context());
        }
    }

    /**
     * passes the midi file to the fetcher, asynchronously if it is loaded from firebase storage
     * @param fetcher
     */
    public void getMidi(MidiFileFetcher fetcher) {
        // Any non-empty web URL counts as remote here. midiBase64 is not
        // consulted, and the local branch always reloads instead of reusing lastChangedMidiFile.
        if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
            MidiCache mc = MidiCache.getInstance();
            // A cache hit calls the fetcher on the caller's thread and does not update
            // lastChangedMidiFile.
            if (mc.containsMidiWebUrlKey(getMidiWebUrl())){
                fetcher.fetched(new VbMidiFile(mc.getInputStream(getMidiWebUrl())));
            } else {
                FirebaseStorage storage = FirebaseStorage.getInstance();
                // No scheme check is made on this path, so the URL must be one that Firebase
                // Storage accepts.
                StorageReference storageReference = storage.getReferenceFromUrl(getMidiWebUrl());
                Task<StreamDownloadTask.TaskSnapshot> streamTask = storageReference.getStream();
                // Task listeners registered without an executor run on the main thread, so reading
                // the stream is handed to a new thread. The fetcher is therefore called from that
                // background thread. If the task fails, it only logs and the fetcher is never
                // called.
                streamTask.addOnCompleteListener(task1 -> new Thread(() -> {
                        if (!task1.isSuccessful()) {
                            Log.e(FbExercise.class.getSimpleName(), "getMidi: stream task failed", task1.getException());
                            return;
                        }
                        fetcher.fetched(lastChangedMidiFile = new VbMidiFile(task1.getResult().getStream()));
                }).start());

            }
        } else {
            // Reloads the resource and replaces any cached file on every call.
            lastChangedMidiFile =  new VbMidiFile(getMidiLocalLink(), LibApp.context());
            fetcher.fetched(lastChangedMidiFile);
        }
    }


    public void setMidiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    /**
     * Computes the value once and returns it on every later call, even if the MIDI file changes
     * afterwards. A web-URL exercise with no loaded file caches 0, which stays 0 for this object.
     */
    public Long fastDurationMs() {
        if (durationMsCache != null) {
            return durationMsCache;
        }
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
               durationMsCache = 0L;
            } else if (midiBase64 != null && !midiBase64.isEmpty()) {
                durationMsCache = VbMidiFile.fastDurationMs(midiBase64);
            } else {
                if (getMidiLocalLink() != null) {
                    durationMsCache = VbMidiFile.fastDurationMs(RawResourceUtils.openRawResourceByName(getMidiLocalLink(), LibApp.context()));
                } else {
                    durationMsCache = 0L;
                }
            }
        } else {
            // A file that is already loaded gets its full duration from durationMs().
            durationMsCache = durationMs();
        }
        return durationMsCache;
    }

    /**
     * passes the midi file from the cache, firebase storage (gs://) or any other url to the fetcher
     * @param midiWebUrl
     * @param fetcher
     */
    public void midiFileSyncByMidiWebUrl(String midiWebUrl, MidiFileFetcher fetcher) {
        // Only a cache hit calls the fetcher on the caller's thread; both download paths call it
        // later from a new background thread.
        MidiCache mc = MidiCache.getInstance();
        if (mc.containsMidiWebUrlKey(midiWebUrl)) {
            fetcher.fetched(new VbMidiFile(mc.getInputStream(midiWebUrl)));
        } else {
            try {
                Log.d("ContentValues", "midiFileSyncByMidiWebUrl: " + midiWebUrl);
                FirebaseStorage storage;
                Task<StreamDownloadTask.TaskSnapshot> streamTask;
                if (midiWebUrl.split("://")[0].equals("gs")) {
                    storage = FirebaseStorage.getInstance();
                    StorageReference storageReference = storage.getReferenceFromUrl(midiWebUrl);
                    streamTask = storageReference.getStream();
                    streamTask.addOnCompleteListener(task1 -> new Thread(() -> {
                        if (!task1.isSuccessful()) {
                            Log.e(FbExercise.class.getSimpleName(), "midiFileSyncByMidiWebUrl: stream task failed", task1.getException());
                            return;
                        }
                        fetcher.fetched(lastChangedMidiFile = new VbMidiFile(task1.getResult().getStream()));
                        Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task1.getResult().getTotalByteCount() + " bytes");
                    }).start());
                } else {
                    new Thread(() -> {
                        InputStream midi;
                        try {
                            // A malformed or unreachable URL throws an IOException, handled just
                            // below.
                            midi = new URL(midiWebUrl).openStream();
                        } catch (IOException ex) {
                            // When opening fails, the error is logged and the fetcher is not
                            // called.
                            Log.e(FbExercise.class.getSimpleName(), ex.getMessage());
                            return;
                        }
                        fetcher.fetched(lastChangedMidiFile = new VbMidiFile(midi,false));
                    }).start();
                }
            } catch (Exception ex) {
                Log.d("ContentValues", "midiFileSyncByMidiWebUrl: " + ex.getMessage());
            }
        }
    }

    /**
     * On any Throwable the cached file is dropped and midiFile() rebuilds it once; a second
     * failure propagates to the caller.
     */
    public Long durationMs () {
        try {
            return midiFile().durationMs();
        } catch (Throwable ex ){
            Log.e("ERROR", ex.getMessage(), ex);
            lastChangedMidiFile = null;
            return midiFile().durationMs();
        }
    }

    public void setLastChangedMidiFile(VbMidiFile lastChangedMidiFile) {
        this.lastChangedMidiFile = lastChangedMidiFile;
    }

    /**
     * An average of exactly 0 counts as no attempt, just like a missing statistic.
     */
    public boolean hasAttempt() {
        return this.getStatistic() != null && this.getStatistic().getAveragePercent() > 0;
    }

    public String getChords() {
        return chords;
    }

    public void setChords(String chords) {
        this.chords = chords;
    }

    public String getMidiBase64() {
        return midiBase64;
    }

    public void setMidiBase64(String midiBase64) {
        this.midiBase64 = midiBase64;
    }

    /**
     * Changes the cached midiFile() in place, so later playback and duration calls see the result.
     * For a web-URL exercise, a fetcher must already have stored the file in lastChangedMidiFile.
     * Only the first case group uses percentToneDiffDown; the other groups use range.
     */
    public void generateMidiByType(VbVocalRange range, Integer percentToneDiffDown) {
        switch (type()) {
            case SONG_TONALITY:
            case TONALITY_WARMUP:
            case EXAM:
                // Tonality types shift the whole file down by the given percentage, while the
                // instruments stay in their octave and drums are left alone.
                midiFile().resetIfToneDiffNotNull().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(percentToneDiffDown);
                break;
            case TONALITY_ONLY_UP_WARMUP:
            case SONG_RANGE_GENERATION_FROM_BOTTOM_TO_UP_WARMUP:
            case VOCAL_RANGE_GENERATION_WARMUP:
                // Range-generation types fit the notes into the singer's range and leave the
                // instrument parts untouched.
                midiFile().resetIfToneDiffNotNull().fitToVocalRangeExceptInstruments(range);
                break;
            case SLIDE_GENERATION_WARMUP:
                // Unlike the other cases, this calls reset() before it builds the slide.
                midiFile().reset().generateSlideWarmUp(range.toNoteRange());
            default:
                break;
        }
    }

    /**
     * return from cache (if available) or load the midi file
     * @param fetcher
     */
    public void midiFile(MidiFileFetcher fetcher) {
        // Precedence is the cached file, then web URL, then Base64, then local link. If every
        // source is null or empty, the fetcher is never called.
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                midiFileSyncByMidiWebUrl(midiWebUrl, fetcher);
            } else if (midiBase64 != null && !midiBase64.isEmpty()) {
                lastChangedMidiFile = new VbMidiFile(midiBase64);

                fetcher.fetched(lastChangedMidiFile);
            } else if (midiLocalLink != null) {
                // Because midiWebUrl is empty at this point, getMidi takes its local branch and
                // loads midiLocalLink.
                getMidi(fetcher);
            }
        } else {
            fetcher.fetched(lastChangedMidiFile);
        }
    }

    public void midiFileFromLocalUri(Uri fileUri, MidiFileFetcher fetcher) {
        if (fileUri != null) {
            try {
                // Reads the file from the Uri's path and calls the fetcher synchronously. A null
                // Uri or an open failure means no callback, and a failure is only logged.
                fetcher.fetched(lastChangedMidiFile = new VbMidiFile(new FileInputStream(fileUri.getPath()), false));
            } catch (Exception ex) {
                Log.e(FbExercise.class.getSimpleName(), ex.getMessage());
            }
        }
    }

    /**
     * Same as midiFile(fetcher), except that the final branch loads the local link even when it is
     * null, so the fetcher is always called on that path.
     */
    public void getVbMidi(MidiFileFetcher fetcher) {
        if (this.lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                midiFileSyncByMidiWebUrl(midiWebUrl, fetcher);
            } else if (midiBase64 != null && !midiBase64.isEmpty()) {
                lastChangedMidiFile = new VbMidiFile(midiBase64);
                fetcher.fetched(lastChangedMidiFile);
            } else {
                lastChangedMidiFile = new VbMidiFile(this.getMidiLocalLink(), LibApp.context());
                fetcher.fetched(lastChangedMidiFile);
            }
        } else {
            fetcher.fetched(lastChangedMidiFile);
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Includes midiBase64 in full, so the text grows with the embedded MIDI data.
        return "FbExercise{" +
                "guid='" + guid + '\'' +
                ", textByLang=" + textByLang +
                ", midiLocalLink='" + midiLocalLink + '\'' +
                ", midiWebUrl='" + midiWebUrl + '\'' +
                ", midiBase64='" + midiBase64 + '\'' +
                ", chords='" + chords + '\'' +
                ", type='" + type + '\'' +
                ", exerciseType='" + exerciseType + '\'' +
                ", tonika='" + tonika + '\'' +
                ", youtubeLink='" + youtubeLink + '\'' +
                ", number=" + number +
                ", userData=" + userData +
                ", statistic=" + statistic +
                ", lastChangedMidiFile=" + lastChangedMidiFile +
                ", durationMsCache=" + durationMsCache +
                '}';
    }

    /**
     * Replaces any existing texts with this single entry, or with an empty list when it is null.
     */
    public void initTextByLng(FbTextMapper en) {
        this.textByLang = en != null ? new RealmList<>(en) : new RealmList<>();
    }
}

/*
 * An exercise record stored by Realm under its GUID and serializable, holding descriptive text, a
 * statistic and the source of its MIDI: either a Firebase Storage URL or, when that URL is null or
 * empty, a local raw resource name. getMidiFile, getMidi and midiFile load the MIDI from the
 * MidiCache, a Storage download or the local resource, and keep the result in lastChangedMidiFile.
 * durationMs and fastDurationMs read that shared file, and fastDurationMs also memoizes its answer
 * in durationMsCache.
 */
package ru.sollenix.drabetia.domain.firebase;

import android.util.Log;

import com.google.firebase.database.Exclude;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.drabetia.repository.MidiCache;
import ru.sollenix.drabetia.sound.VbMidiFile;
import ru.sollenix.drabetia.utils.RawResourceUtils;

public class ExerciseFromZero extends RealmObject implements Serializable {
    @PrimaryKey
    private String exerciseGuid;
    private String exerciseTitle;
    private String description;
    private String type;
    private String generationType;
    private String midiWebUrl;
    private String midiLocalLink;
    private VbUserExerciseStatistic statistic;
    private String youtubeLink;

    /**
     * Kept out of both Firebase database mapping and Realm storage. getMidiFile, getMidi and
     * midiFile set it, and durationMs clears it when reading the duration fails.
     */
    @Exclude
    @Ignore
    private VbMidiFile lastChangedMidiFile;
    /**
     * Once set, fastDurationMs returns it unchanged, and transient also keeps it out of Java
     * serialization.
     */
    @Exclude
    @Ignore
    private transient Long durationMsCache;

    public ExerciseFromZero() {
    }

    /**
     * Leaves midiLocalLink and statistic null until their setters run.
     */
    public ExerciseFromZero(
            String exerciseGuid,
            String exerciseTitle,
            String description,
            String type,
            String generationType,
            String midiWebUrl,
            String youtubeLink
                          ) {
        this.exerciseGuid = exerciseGuid;
        this.exerciseTitle = exerciseTitle;
        this.description = description;
        this.type = type;
        this.generationType = generationType;
        this.midiWebUrl = midiWebUrl;
        this.youtubeLink = youtubeLink;
    }

    public String getExerciseGuid() {
        return exerciseGuid;
    }

    public String getExerciseTitle() {
        return exerciseTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getMidiWebUrl() {
        return midiWebUrl;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public VbUserExerciseStatistic getStatistic() {
        return statistic;
    }

    public void setStatistic(VbUserExerciseStatistic statistic) {
        this.statistic = statistic;
    }

    public String getMidiLocalLink() {
        return midiLocalLink;
    }

    public void setMidiLocalLink(String localMidiLink) {
        this.midiLocalLink = localMidiLink;
    }

    public void setExerciseGuid(String exerciseGuid) {
        this.exerciseGuid = exerciseGuid;
    }

    public void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMidiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getGenerationType() {
        return generationType;
    }

    public void setGenerationType(String generationType) {
        this.generationType = generationType;
    }

    public boolean hasAttempt() {
        // A statistic whose average is exactly 0 counts as no attempt.
        return getStatistic() != null && getStatistic().getAveragePercent() > 0;
    }

    // For a web MIDI not yet cached, returns null and loads the file in the background
    public VbMidiFile getMidiFile() {
        // Only the first successful load happens here. Later calls return the stored file even if
        // the URL or local link has since changed.
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                MidiCache cache = MidiCache.getInstance();
                if (cache.containsMidiWebUrlKey(midiWebUrl)) {
                    // A cache hit builds the file synchronously, so this call returns it at once.
                    lastChangedMidiFile = new VbMidiFile(cache.getInputStream(midiWebUrl));
                } else {
                    // On a cache miss this call still returns null. The listener starts a thread
                    // that parses the stream and stores it, and a later call picks up the stored
                    // file.
                    StorageReference gsReference = FirebaseStorage.getInstance().getReferenceFromUrl(midiWebUrl);
                    gsReference.getStream().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            new Thread(() -> lastChangedMidiFile = new VbMidiFile(task.getResult().getStream())).start();
                        } else {
                            Log.e("ERROR", "MIDI download failed", task.getException());
                        }
                    });
                }
            } else {
                // A null or empty URL falls back to the local resource name, opened through the
                // application context.
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
            }
        }
        return lastChangedMidiFile;
    }

    /**
     * A null or empty URL sends this to the local link. The callback runs on the caller's thread
     * for cached or local files and on a new thread after a download.
     */
    public void getMidi(MidiFileFetcher function) {
        // This method ignores lastChangedMidiFile. Every call reads the cache, starts a download
        // or reopens the local resource.
        if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
            MidiCache cache = MidiCache.getInstance();
            if (cache.containsMidiWebUrlKey(getMidiWebUrl())) {
                // A cache hit is handed to the callback without being stored in
                // lastChangedMidiFile.
                function.fetched(new VbMidiFile(cache.getInputStream(getMidiWebUrl())));
            } else {
                StorageReference gsReference = FirebaseStorage.getInstance().getReferenceFromUrl(getMidiWebUrl());
                gsReference.getStream().addOnCompleteListener(task -> {
                    // On a failed download the callback is never called, so a caller waiting on it
                    // gets no signal.
                    if (!task.isSuccessful()) {
                        Log.e("ERROR", "MIDI download failed", task.getException());
                        return;
                    }
                    // The stream is parsed on a new thread rather than on the listener's thread.
                    // The file is stored before the callback runs, so later getMidiFile calls see
                    // it.
                    new Thread(() -> {
                        VbMidiFile midiFile = lastChangedMidiFile = new VbMidiFile(task.getResult().getStream());
                        function.fetched(midiFile);
                        Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task.getResult().getTotalByteCount() + " bytes");
                    }).start();
                });
            }
        } else {
            function.fetched(lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context()));
        }
    }

    /**
     * Example: with a web URL and no loaded file, 0 is cached. Later calls keep returning 0 even
     * after the download finishes.
     */
    public Long fastDurationMs() {
        if (durationMsCache != null) {
            return durationMsCache;
        }
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                durationMsCache = 0L;
            } else if (getMidiLocalLink() != null && !getMidiLocalLink().isEmpty()) {
                // The duration comes straight from the local raw resource stream, without creating
                // or storing a VbMidiFile.
                durationMsCache = VbMidiFile.fastDurationMs(RawResourceUtils.openRawResourceByName(getMidiLocalLink(), LibApp.context()));
            } else {
                durationMsCache = 0L;
            }
        } else {
            // With a file already loaded, the full duration from that file is cached.
            durationMsCache = durationMs();
        }
        return durationMsCache;
    }

    public Long durationMs() {
        // If reading the duration throws, the stored file is dropped and the read is retried once.
        // The retry is not caught, so a second failure reaches the caller.
        try {
            return midiFile().durationMs();
        } catch (Throwable t) {
            Log.e("ERROR", t.getMessage(), t);
            lastChangedMidiFile = null; // todo may be we need to invalidate cache
            return midiFile().durationMs();
        }
    }

    public VbMidiFile midiFile() {
        // Only the local-resource case loads here. With a web URL it returns whatever getMidiFile
        // or getMidi stored, which may be null.
        if (lastChangedMidiFile == null && (midiWebUrl == null || midiWebUrl.isEmpty())) {
            lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
        }
        return lastChangedMidiFile;
    }
}

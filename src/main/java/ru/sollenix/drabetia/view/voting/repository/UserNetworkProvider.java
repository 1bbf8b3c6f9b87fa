/*
 * Reads, creates and updates the signed-in user's Firestore document under users/<uid>, and
 * forwards vote purchases to a Firebase callable function. getUser is the entry point: it writes
 * pending favorites and version fields, then listens to the document. When the document is absent
 * it creates it from local data; otherwise it pushes each snapshot into UserRepository and
 * liveUser. On the first snapshot with progress saving enabled, local and cloud lesson progress
 * are merged once and written back, while the remaining methods are independent writes reporting
 * through IEditUser, IPurchases or a completion function.
 */
package ru.sollenix.drabetia.view.voting.repository;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.model.AboutLessonInfo;
import ru.sollenix.drabetia.utils.BitmapUtil;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.IFirebaseUser;
import ru.sollenix.drabetia.view.voting.interfaces.IEditUser;
import ru.sollenix.drabetia.view.voting.interfaces.IPurchases;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class UserNetworkProvider {

    /**
     * Created when the class loads, which also obtains the Firebase Functions and Firestore
     * instances; getInstance always returns this one.
     */
    private static final UserNetworkProvider instance = new UserNetworkProvider();
    /**
     * Cleared after the first migration run, so lesson progress is merged at most once per
     * instance even though the snapshot listener fires on every document change.
     */
    private boolean isNeedMigration = true;

    public static UserNetworkProvider getInstance() {
        return instance;
    }

    private final FirebaseFunctions mFunctions;
    private final MutableLiveData<User> liveUser = new MutableLiveData<>();
    private final FirebaseFirestore firebaseFirestore;

    public UserNetworkProvider() {
        mFunctions = FirebaseFunctions.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
    }

    /**
     * liked is written with update, which fails when the document does not exist yet, so on a
     * first sign-in the favorites reach the new document through getStringObjectMap instead. A
     * listener is registered on every call and stays active, so the success callback fires again
     * on each later change to the document.
     */
    public void getUser(FirebaseUser firebaseUser, List<Long> liked, IFirebaseUser iFirebaseUser) {
        String uid = firebaseUser.getUid();
        if (liked != null && !liked.isEmpty()){
            Map<String, Object> map = new HashMap<>();
            map.put("karaoke.favorites", liked);

            firebaseFirestore.collection("users").document(firebaseUser.getUid()).update(map);
        }

        // Uses the same update semantics, so for a brand-new user this write only logs a failure
        // and the created document lacks the version fields.
        updateLastVersionSchemeAndLastVersionData(uid);

        firebaseFirestore.collection("users").document(firebaseUser.getUid())
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (e != null) {
                        AnalyticEvents.getInstance().sendingError(e.getMessage());
                        if (iFirebaseUser != null) iFirebaseUser.onFailureGetFirebaseUser();
                        // a failed read must not overwrite the stored user with a new document
                        return;
                    }
                    // A present document becomes the local user. An absent one is created, and
                    // that write triggers this listener again with an existing snapshot.
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        User user = User.fromDocument(documentSnapshot);
                        user.setUuid(documentSnapshot.getId());
                        updateLocalUser(user);
                        if (iFirebaseUser != null) iFirebaseUser.onSuccessGetFirebaseUser();
                        migrationLessonProgress(user);
                    } else {
                        Map<String, Object> data = getStringObjectMap(firebaseUser, liked);
                        create(uid, data, iFirebaseUser);
                    }
                });
    }

    /**
     * Runs only when the user saves lesson progress and migration has not run yet. With no cloud
     * map but a local one, it builds the cloud map from local data. With both present, it raises
     * local entries to larger cloud values and then rebuilds the cloud map from the whole local
     * map. With no local map, it writes the cloud map back as it is, or null when that is missing
     * too.
     */
    private void migrationLessonProgress(User user) {
        if (user.isNeedSaveLessonProgress() && isNeedMigration) {
            Map<String, Map<String, Long>> progressMap = user.getLessonProgressMap();
            Map<String, AboutLessonInfo> localMap = SharedPreferenceManager.getInstance().getLessonsMap();

            if(progressMap == null && localMap != null) {
                progressMap = new HashMap<>();

                for (String uuid : localMap.keySet()) {
                    AboutLessonInfo localInfo = localMap.get(uuid);
                    if (localInfo != null) {
                        Map<String, Long> songInfoMap = new HashMap<>();
                        // Each song is stored as three longs under its song guid, for example
                        // finish_count 3, song_result_percent 80 and vote_count 2.
                        songInfoMap.put("finish_count", (long) localInfo.getCountFinishedLesson());
                        songInfoMap.put("song_result_percent", (long) localInfo.getBestResultSong());
                        songInfoMap.put("vote_count", (long) localInfo.getVoteCount());

                        progressMap.put(localInfo.getSongGuid(), songInfoMap);
                    }
                }
            } else if(progressMap != null && localMap != null){
                // Only songs present on both sides are compared; songs that exist only in the
                // cloud are not added to the local map.
                for (String songGuid : progressMap.keySet()) {
                    if (localMap.containsKey(songGuid)){
                        AboutLessonInfo localInfo = localMap.get(songGuid);
                        AboutLessonInfo newInfo = null;

                        if (localInfo != null){
                            Map<String, Long>songInfoMap = progressMap.get(songGuid);

                            if (songInfoMap != null && songInfoMap.containsKey("finish_count")
                                    && songInfoMap.containsKey("song_result_percent")
                                    && songInfoMap.containsKey("vote_count")) {

                                // The containsKey checks above make these defaults unreachable;
                                // the null checks below still guard against stored null values.
                                Long cloudCountFinishedLesson = songInfoMap.getOrDefault("finish_count", -1L);
                                Long cloudBestResultSong = songInfoMap.getOrDefault("song_result_percent", -1L);
                                Long cloudVoteCount = songInfoMap.getOrDefault("vote_count", 0L);

                                if (cloudCountFinishedLesson != null
                                        && cloudBestResultSong != null
                                        && cloudVoteCount != null) {

                                    // Each check copies localInfo with one cloud field taken over
                                    // when the cloud value is larger; for example, local
                                    // finish_count 3 and cloud 5 give a copy with 5.
                                    if (localInfo.getCountFinishedLesson() < cloudCountFinishedLesson) {
                                        newInfo = localInfo.copy(
                                                localInfo.getSongGuid(),
                                                cloudCountFinishedLesson.intValue(),
                                                localInfo.getBestResultSong(),
                                                localInfo.isNeedCalculateFinishLessonCount(),
                                                localInfo.getVoteCount());
                                    }

                                    if (localInfo.getBestResultSong() < cloudBestResultSong ) {
                                        newInfo = localInfo.copy(
                                                localInfo.getSongGuid(),
                                                localInfo.getCountFinishedLesson(),
                                                cloudBestResultSong.intValue(),
                                                localInfo.isNeedCalculateFinishLessonCount(),
                                                localInfo.getVoteCount());
                                    }

                                    if(localInfo.getVoteCount() < cloudVoteCount) {
                                        newInfo = localInfo.copy(
                                                localInfo.getSongGuid(),
                                                localInfo.getCountFinishedLesson(),
                                                localInfo.getBestResultSong(),
                                                localInfo.isNeedCalculateFinishLessonCount(),
                                                cloudVoteCount.intValue());
                                    }
                                }
                            }
                            // Entries whose cloud values were not larger stay as they are.
                            if (newInfo != null){
                                localMap.put(songGuid, newInfo);
                            }
                        }
                    }
                }
                // The map written back is built only from local entries, so it holds each local
                // song with its values after the raise above.
                progressMap = new HashMap<>();

                for (String uuid : localMap.keySet()) {
                    AboutLessonInfo localInfo = localMap.get(uuid);
                    if (localInfo != null) {
                        Map<String, Long> songInfoMap = new HashMap<>();
                        songInfoMap.put("finish_count", (long) localInfo.getCountFinishedLesson());
                        songInfoMap.put("song_result_percent", (long) localInfo.getBestResultSong());
                        songInfoMap.put("vote_count", (long) localInfo.getVoteCount());

                        progressMap.put(localInfo.getSongGuid(), songInfoMap);
                    }
                }
            }
            // Cleared before the write is issued, so later snapshots skip the merge whatever the
            // write's outcome.
            isNeedMigration = false;
            updateUserProgress(user.getUuid(), progressMap);
        }
    }

    /**
     * Replaces the whole drabetia.lesson_progress field through a dotted field path; a null map
     * stores null.
     */
    public void updateUserProgress(String guid, Map<String, Map<String, Long>> progressMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("drabetia.lesson_progress", progressMap);
        firebaseFirestore.collection("users").document(guid).update(map);
    }

    /**
     * Builds the initial document for a first sign-in. Votes come from the locally held count, a
     * missing display name becomes an empty string, and created is the device clock in
     * milliseconds.
     */
    private static Map<String, Object> getStringObjectMap(FirebaseUser firebaseUser, List<Long> liked) {
        int localUserVotes = UserRepository.getInstance().getLocalUserVoices();

        Map<String, Object> data = new HashMap<>();
        String name = firebaseUser.getDisplayName();
        if (name == null) name = "";
        data.put("email", firebaseUser.getEmail());
        data.put("name", name);
        data.put("avatar", "");
        data.put("votes", localUserVotes);
        data.put("lang", UserRepository.getInstance().getCurrentLocaleCode());
        data.put("blocked", false);
        data.put("created", System.currentTimeMillis());

        if (liked != null && !liked.isEmpty()){
            // The second list is empty, so the result depends only on liked, and the favorites key
            // is left out when the result is empty.
            List<Long> newLiked = User.mergeListsWithUniqueValues(liked , new ArrayList<>(), false);
            if (!newLiked.isEmpty()) {
                data.put("karaoke", Collections.singletonMap("favorites", newLiked));
            }
        }

        StringBuilder builder = new StringBuilder();

        // The codes pass through a HashSet, so duplicates drop and the order is unspecified. They
        // are joined with no separator, for example en and ru give enru or ruen.
        Set<String> listCodeLanguage = new HashSet<>(SharedPreferenceManager.getInstance().getSelectedCodeLanguage());
        for (String currentCode : listCodeLanguage) {
            builder.append(currentCode);
        }

        data.put("songs_lang", builder.toString());
        return data;
    }

    /**
     * Stamps the schema version, data version and song languages on an existing document; failures
     * are only logged.
     */
    private void updateLastVersionSchemeAndLastVersionData(String uid) {
        Log.d("UserNetworkProvider", "update for user: " + uid);
        Map<String, Object> techData = getStringObjectMap();
        String path = "/users/" + uid;
        firebaseFirestore.document(path).update(techData)
                .addOnSuccessListener(aVoid -> Log.d("UserNetworkProvider", "success update tech data"))
                .addOnFailureListener(error -> Log.e("UserNetworkProvider", error.getMessage()));
    }

    private static Map<String, Object> getStringObjectMap() {
        Map<String, Object> techData = new HashMap<>();
        techData.put("last_scheme_version", C.KARAOKE.KARAOKE_DB_SCHEMA_VERSION.longValue());
        techData.put("prod_last_data_version", SharedPreferenceManager.getInstance().getCurrentProdDataVersion());

        StringBuilder builder = new StringBuilder();
        Set<String> listCodeLanguage = new HashSet<>(SharedPreferenceManager.getInstance().getSelectedCodeLanguage());
        for (String currentCode : listCodeLanguage) {
            builder.append(currentCode);
        }
        techData.put("songs_lang", builder.toString());
        return techData;
    }

    /**
     * Builds and signs the payload, calls the function, then reports through iPurchases. A null
     * task means the digest was empty, and no callback fires. A status other than ok reports the
     * server's error text, a null result reports nothing, and after ok the local vote count is
     * zeroed.
     */
    public void addVotes(String phoneNumber, String uid, String token, int votes, String productId, IPurchases iPurchases) {
        Task<HashMap<String, Object>> task = functionAddVotesNew(phoneNumber, uid, token, productId, votes);
        if (task == null) return;

        task.addOnCompleteListener(task1 -> {
            if (!task1.isSuccessful()){
                Exception e = task1.getException();

                AnalyticEvents.getInstance().sendingError(e.getMessage());

                if (iPurchases != null) iPurchases.onFailurePay(e.getMessage());
            } else {
                HashMap<String, Object> hashMap = task1.getResult();
                if (hashMap != null){
                    String status = String.valueOf(hashMap.get("status"));

                    if (status.trim().equals("ok")){
                        UserRepository.getInstance().zeroingVotes();
                        if (iPurchases != null) iPurchases.onSuccessPay();
                    } else {
                        String error = String.valueOf(hashMap.get("error"));
                        Log.e("UserNetworkProvider", "Error: " + error);
                        if (iPurchases != null) iPurchases.onFailurePay(error);
                    }
                }
            }
        }).addOnFailureListener(e ->
                Log.e("UserNetworkProvider", e.getMessage()));
    }

    /**
     * addVotes passes its productId as releaseChannel, so the release field carries the product
     * id.
     */
    private Task<HashMap<String, Object>> functionAddVotesNew(
            String phoneNumber,
            String uid,
            String token,
            String releaseChannel,
            int votes) {

        // The same timestamp goes into both the digest and the payload, so every hashed value
        // except the fixed string also travels in the request.
        long timeStamp = System.currentTimeMillis();
        String saltForLibApp = "YOUR_SALT_HERE";
        String operation = LibApp.md5("v2" + uid + timeStamp + votes + releaseChannel + saltForLibApp);

        // An empty digest makes addVotes skip the call entirely.
        if (operation.isEmpty()) {
            return null;
        }

        Map<String, Object> data = new HashMap<>();

        data.put("votes", votes);
        // The purchase token is sent as receipt only when present.
        if (token != null) data.put("receipt", token);

        data.put("operation", operation);
        data.put("timestamp", timeStamp);
        data.put("release", releaseChannel);
        data.put("uid", uid);

        // getResult inside continueWith throws when the call failed, so the returned task fails
        // with that error and addVotes treats it as unsuccessful.
        return mFunctions
                .getHttpsCallable("v2_addVotes")
                .call(data)
                .continueWith(task ->
                        (HashMap<String, Object>) task.getResult().getData())
                .addOnFailureListener(e -> Log.e("UserNetworkProvider", "error: " + e));
    }

    /**
     * set creates the document or overwrites it as a whole; the listener's next snapshot then
     * reports success again through the existing-document branch.
     */
    private void create(String uid, Map<String, Object> data, IFirebaseUser iFirebaseUser) {
        String path = "/users/" + uid;
        firebaseFirestore.document(path).set(data)
                .addOnSuccessListener(aVoid -> {
                    if (iFirebaseUser != null) iFirebaseUser.onSuccessGetFirebaseUser();
                })
                .addOnFailureListener(e -> {
                    AnalyticEvents.getInstance().sendingError(e.getMessage());
                    if (iFirebaseUser != null) iFirebaseUser.onFailureGetFirebaseUser();
                });
    }

    public void update(String uid, Map<String, Object> data, IEditUser iEditUser) {
        final String avatarUrl = (String) data.get("avatar");
        String path = "/users/" + uid;
        if (avatarUrl != null && (avatarUrl.trim().contains("storage") ||
                avatarUrl.contains("content://")) &&
                !avatarUrl.contains("firebase")) {

            StorageReference storageReference = FirebaseStorage.getInstance().getReference();
            Bitmap bitmap;
            String fileName;
            if (avatarUrl.contains("content://")) {
                Uri uri = Uri.parse(avatarUrl);
                fileName = UUID.randomUUID().toString() + "_" + uri.getLastPathSegment();
                bitmap = BitmapUtil.resizeBitmap(uri, 600);
            } else {
                File file = new File(avatarUrl);
                bitmap = BitmapUtil.resizeBitmap(file.getPath(), 600);
                fileName = UUID.randomUUID().toString() + "_" + Uri.fromFile(file).getLastPathSegment();
            }

            StorageReference reference = storageReference.child("images/" + fileName);
            reference.putBytes(BitmapUtil.getImgBytes(bitmap))
                    .addOnFailureListener(e -> {
                                Log.e("UserNetworkProvider", e.getMessage());
                                iEditUser.onFailure();
                            }
                    )
                    .addOnSuccessListener(taskSnapshot -> {
                        Task<Uri> photoUrl = reference.getDownloadUrl();
                        photoUrl.addOnSuccessListener(uri -> {
                            // Changes the caller's data map, so the caller sees the remote URL
                            // afterwards.
                            data.put("avatar", String.valueOf(uri));
                            firebaseFirestore.document(path).update(data)
                                    .addOnSuccessListener(aVoid -> iEditUser.onSuccessEdit())
                                    .addOnFailureListener(e -> {
                                        iEditUser.onFailure();
                                        Log.e("UserNetworkProvider", e.getMessage());
                                    });
                        });
                    });
        } else {
            firebaseFirestore.document(path).update(data)
                    .addOnSuccessListener(aVoid -> iEditUser.onSuccessEdit())
                    .addOnFailureListener(e -> {
                        Log.e("UserNetworkProvider", e.getMessage());
                        iEditUser.onFailure();
                    });
        }
    }

    public void updateFavorites(String uid, Map<String, Object> data, IEditUser iEditUser) {
        String path = "/users/" + uid;
        firebaseFirestore.document(path).update(data)
                .addOnSuccessListener(aVoid -> iEditUser.onSuccessEdit())
                .addOnFailureListener(e -> {
                    Log.e("UserNetworkProvider", e.getMessage());
                    iEditUser.onFailure();
                });
    }

    /**
     * Zeroes the local vote count before storing the user, then posts to liveUser, which delivers
     * on the main thread whatever thread this runs on.
     */
    private void updateLocalUser(User user) {
        Log.d("GIVE_VOTES", "UserNetworkProvider.updateLocalUser: uid=" + user.getUuid() + " votes=" + user.getVotes() + " \u2014 zeroingVotes + liveUser.postValue");
        UserRepository.getInstance().zeroingVotes();
        UserRepository.getInstance().setUser(user);

        liveUser.postValue(user);
    }

    public LiveData<User> liveUser() {
        return liveUser;
    }

    /**
     * onComplete runs after both success and failure; a failure is also logged.
     */
    public void updateVotes(String uid, Long votes, Function0<Unit> onComplete) {
        firebaseFirestore.collection("users").document(uid).update("votes", votes)
                .addOnCompleteListener(task -> onComplete.invoke())
                .addOnFailureListener(e -> Log.e("UserNetworkProvider", "error add votes: " + e));
    }
}

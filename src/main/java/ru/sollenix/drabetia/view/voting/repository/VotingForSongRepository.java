/*
 * Reads and writes song-voting data in Firebase. It pages through Firestore "songs" that are not
 * hidden and not collected, turns each document into a SongForVotes, and wraps the page as
 * ListVotingModel rows with progress and top-rank flags. Callable Cloud Functions cast a rated
 * vote with a comment, create a song after its image is uploaded to Storage, and return paged
 * comment summaries. getInstance hands out one static instance whose fields hold the paging
 * cursor, the progress base and a search cache, so resetKey must run before paging restarts from
 * the top. Results return as RxJava Singles or through callback interfaces.
 */
package ru.sollenix.drabetia.view.voting.repository;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.BitmapUtil;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.IAdd;
import ru.sollenix.drabetia.view.voting.interfaces.ISearchViewModel;
import ru.sollenix.drabetia.view.voting.models.Comments;
import ru.sollenix.drabetia.view.voting.models.ListItemVotingType;
import ru.sollenix.drabetia.view.voting.models.ListVotingModel;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;

public class VotingForSongRepository {
    /**
     * Created eagerly when the class loads, and the constructor reads LibApp.context(), so the
     * application context must be available before the first getInstance call.
     */
    private static final VotingForSongRepository instance = new VotingForSongRepository();
    private String TAG = "VotingForSongRepository";
    /**
     * userCount of the first song on the latest non-empty page. It stays 0 until then, and while
     * it is 0 refreshCurrentList skips the progress step instead of dividing by zero.
     */
    private int maxProgress = 0;
    /**
     * Search cache of every song document, hidden and collected ones included. searchSongs fills
     * it once and serves every later call from it.
     */
    private final List<SongForVotes> songForVotes = new ArrayList<>();
    private final List<String> languages = new ArrayList<>();
    private String projectName;
    private final FirebaseFunctions mFunctions;
    private final FirebaseFirestore firebaseFirestore;
    /**
     * Last document of the previous page, used as the paging cursor. It is null before the first
     * page and after resetKey.
     */
    private DocumentSnapshot lastNotCollectedSong;
    /**
     * Highest list index that still counts as a top song: 3 in karaoke builds (indices 0 to 3,
     * four songs), otherwise 0 (only the first song).
     */
    private final int isSuccessSongCount;

    public VotingForSongRepository() {
        mFunctions = FirebaseFunctions.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
        isSuccessSongCount = ((LibApp) LibApp.context()).isKaraoke() ? 3 : 0;
    }

    public void setProjectName(String packageName) {
        this.projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(packageName);
    }

    public void setLanguages(List<String> languages) {
        this.languages.clear();
        this.languages.addAll(languages);
    }

    /**
     * Loads one page, sets the progress base from that page's first song, and marks progress and
     * top flags. Each song is wrapped with its remote id and the NOT_COLLECTED_SONG type. An empty
     * page leaves maxProgress unchanged and emits an empty list.
     */
    public Single<List<ListVotingModel>> requestDataNew(int limit) {
        List<ListVotingModel> data = new ArrayList<>();
        return getNotCollectedSong(limit)
                .flatMap(songForVotes -> {
                    if (!songForVotes.isEmpty()) {
                        maxProgress = songForVotes.get(0).getUserCount();
                        refreshCurrentList(songForVotes, true);
                    }
                    for (SongForVotes song : songForVotes) {
                        data.add(new ListVotingModel(song.getSongRemoteId(), ListItemVotingType.NOT_COLLECTED_SONG, song));
                    }
                    return Single.just(data);
                });
    }

    /**
     * A failed read skips createSong and passes the still-null song to onSuccess. Only an
     * exception thrown while building the song reaches onError.
     */
    public Single<SongForVotes> getSongByRemoteId(String remoteId) {
        return Single.create(emitter ->

                firebaseFirestore.collection("songs")
                        .document(remoteId)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                try {
                                    SongForVotes songForVotes = null;
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot document = task.getResult();
                                        songForVotes = createSong(document);
                                    }
                                    emitter.onSuccess(songForVotes);
                                } catch (Exception e) {
                                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                                    emitter.onError(e);
                                }
                            }
                        })
        );
    }

    /**
     * Hidden songs are excluded by the query. The collected flag is filtered later on the client,
     * because some documents lack that field.
     */
    private Query getQueryNotCollectedSong() {
        return firebaseFirestore.collection("songs")
                .whereEqualTo("hidden", false)
                .orderBy("votes", Query.Direction.DESCENDING);
    }

    /**
     * Each text field is built with "" + value, so a missing field becomes the literal text "null"
     * rather than a null reference.
     */
    private SongForVotes createSong(DocumentSnapshot document) {
        SongForVotes songForVotes = new SongForVotes();
        String added = "" + document.get("added");
        String name = "" + document.get("name");
        String artist = "" + document.get("artist");
        String image = "" + document.get("image");
        String added_by = "" + document.get("added_by");
        boolean collected = false;
        if (document.contains("collected")) {
            // A "collected" field that exists but holds no boolean throws here.
            collected = Objects.requireNonNull(document.getBoolean("collected"));
        }
        // A missing or non-integer votes field throws NumberFormatException, and the caller sees
        // that exception.
        int votes = Integer.parseInt("" + document.get("votes"));

        songForVotes.setSongRemoteId(document.getId());
        songForVotes.setName(name);
        songForVotes.setImage(image);
        songForVotes.setAddBy(added_by);
        songForVotes.setArtist(artist);
        songForVotes.setAdded(added);
        songForVotes.setVotes(votes);
        // The same vote count is stored both as votes and as countVote.
        songForVotes.setCountVote(votes);
        songForVotes.setCollected(collected);
        return songForVotes;
    }

    /**
     * A failed query is not reported as an error: it emits whatever was collected, which is an
     * empty list. The cursor then stays where it was.
     */
    public Single<List<SongForVotes>> getNotCollectedSong(int limit) {

        List<SongForVotes> notCollectedSongs = new ArrayList<>();

        return Single.create(emitter -> {
            Query query = getQueryNotCollectedSong();
            if (lastNotCollectedSong != null) {
                // startAt includes the cursor document itself. That document is dropped again
                // below, so every page after the first yields at most limit − 1 new songs.
                query = query.startAt(lastNotCollectedSong);
            }
            query = query.limit(limit);
            query.get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    QuerySnapshot result = task.getResult();
                    List<DocumentSnapshot> documents = result.getDocuments();
                    if (!documents.isEmpty()) {
                        // The cursor moves to the last fetched document even when that document is
                        // filtered out. With limit 10, the second page reads the old last document
                        // plus 9 more.
                        DocumentSnapshot lastDocument = documents.get(documents.size() - 1);
                        for (DocumentSnapshot document : documents) {

                            Boolean hidden = document.getBoolean("hidden");
                            if (document.contains("collected") && !Objects.requireNonNull(document.getBoolean("collected"))
                                    || !document.contains("collected")) {
                                if (hidden != null && !hidden) {
                                    // Skips the repeated cursor document that startAt returned.
                                    if (lastNotCollectedSong != null && lastNotCollectedSong.getId().equals(document.getId())) {
                                    } else {
                                        notCollectedSongs.add(createSong(document));
                                    }
                                }
                            }
                        }
                        // An empty result leaves the cursor in place, so the same position is
                        // asked for again on the next call.
                        lastNotCollectedSong = lastDocument;
                    }
                }
                // Called once per query, on failure as well as on success, so the Single always
                // completes.
                emitter.onSuccess(notCollectedSongs);
            });
        });
    }


    /**
     * Delegates to functionGetComments. Its result arrives through the view model callback, not
     * through a return value.
     */
    public void getCommentsForSongWithoutFunction(String id, int position, int count, SongCommentsViewModel.ISongCommentViewModel songCommentViewModel) {
        functionGetComments(id, position, count, songCommentViewModel);
    }
    /**
     * Casts a rated vote with a comment through v2_vote. A transport failure reports the exception
     * message. A reply whose trimmed status is anything other than "ok" reports the reply's error
     * field.
     */
    public void addCommentToSong(String songId, String uid, String text, int rating, IAdd iAdd) {

        functionAddCommentToSong(songId, uid, text, rating)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        iAdd.onFail(task.getException().getMessage());
                    } else {
                        HashMap<String, Object> result = task.getResult();
                        if (String.valueOf(result.get("status")).trim().equals("ok")) {
                            iAdd.addSuccess();
                        } else {
                            iAdd.onFail(String.valueOf(result.get("error")));
                        }
                    }
                });

    }

    /**
     * Formats epoch milliseconds as day, short month and year, using the device's default locale
     * and time zone.
     */
    private String getDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        return formatter.format(time);
    }

    private byte[] getImgBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, the maximum, applied after the image was resized to 600 by
        // BitmapUtil.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * Creates a song rather than a comment. It uploads the local image from data["image"] to
     * Storage, writes the download URL back into the caller's map, and then calls v2_createSong.
     * Only steps that throw before the upload starts reach the catch block, not failures inside
     * the listeners.
     */
    public void addCommentToSong(HashMap<String, Object> data, IAdd iAdd) {
        try {
            // Only a content URI or a path containing "storage" is accepted. Any other image value
            // fails straight away with the text "error".
            if (String.valueOf(data.get("image")).trim().contains("storage") || String.valueOf(data.get("image")).trim().contains("content://")) {
                StorageReference storageRef = FirebaseStorage.getInstance().getReference();

                String image;
                String pathImg = String.valueOf(data.get("image"));
                Bitmap bitmap;
                if (pathImg.contains("content://")) {
                    Uri uri = Uri.parse(pathImg);
                    // A content URI is named by its last path segment, a file path by its file
                    // name. Both go under images/ with a random prefix, so equal names stay apart.
                    image = UUID.randomUUID().toString() + "_" + uri.getLastPathSegment();
                    // A content URI and a file path go through different BitmapUtil overloads,
                    // both with the 600 argument.
                    bitmap = BitmapUtil.resizeBitmap(uri, 600);
                } else {
                    image = UUID.randomUUID().toString() + "_" + Uri.fromFile(new File(pathImg)).getLastPathSegment();
                    bitmap = BitmapUtil.resizeBitmap(pathImg, 600);
                }

                // Randomly named objects go under images/ in the default Storage bucket.
                StorageReference imgRef = storageRef.child("images/" + image);
                UploadTask uploadTask = imgRef.putBytes(getImgBytes(bitmap));
                uploadTask
                        .addOnFailureListener(exception -> {
                            // Handle unsuccessful uploads
                            iAdd.onFail(exception.getMessage());
                        })
                        .addOnSuccessListener(taskSnapshot -> {
                            imgRef.getDownloadUrl().addOnSuccessListener(uri -> {
                                // The download URL replaces the local path in the same map, so the
                                // song is created with the hosted image.
                                data.put("image", String.valueOf(uri));
                                functionAddSong(data)
                                        .addOnCompleteListener(task -> {
                                            if (!task.isSuccessful()) {
                                                Log.d(TAG, "addSong: task is not success");
                                                Exception e = task.getException();
                                                Log.e(TAG, e.getMessage());
                                                iAdd.onFail(e.getMessage());
                                            } else {
                                                Log.d(TAG, "addSong: task is success");
                                                HashMap<String, Object> result = task.getResult();
                                                if (String.valueOf(result.get("status")).trim().equals("ok")) {
                                                    iAdd.addSuccess();
                                                    Log.d(TAG, "addSong: task is success final");
                                                } else {
                                                    iAdd.onFail(String.valueOf(result.get("error")));
                                                    Log.d(TAG, "addSong: task is not success final");
                                                }
                                            }
                                        });
                            });

                        });
            } else {
                // No image that can be uploaded was given, so nothing is sent to Storage or to the
                // function.
                iAdd.onFail("error");
            }

        } catch (Exception e) {
            // A synchronous failure, such as a resize or parse error, is reported with the
            // localized add-song error string instead of the exception text.
            iAdd.onFail(LibApp.context().getString(R.string.error_add_song));
            Log.e(TAG, e.getMessage());
        }

    }

    private Task<HashMap<String, Object>> functionAddCommentToSong(String songId, String uid, String text, int rating) {

        Map<String, Object> data = new HashMap<>();

        data.put("votes", rating);
        data.put("text", text);
        data.put("uid", uid);
        data.put("song", songId);
        // Each call carries a new random request id.
        data.put("reqid", UUID.randomUUID().toString());
        return mFunctions
                .getHttpsCallable("v2_vote")
                .call(data)
                .continueWith(task -> {
                    // getResult throws when the call failed, so the returned task fails too. That
                    // is how the caller's isSuccessful check sees transport errors.
                    HttpsCallableResult result = task.getResult();
                    return (HashMap<String, Object>) result.getData();
                });
    }

    /**
     * Sends the caller's map unchanged, which by this point includes the hosted image URL, and
     * unwraps the reply into a map just like the vote call does.
     */
    private Task<HashMap<String, Object>> functionAddSong(HashMap<String, Object> data) {

        return mFunctions.
                getHttpsCallable("v2_createSong")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return (HashMap<String, Object>) result.getData();
                });
    }

    /**
     * Clears the paging cursor so the next getNotCollectedSong starts again from the song with the
     * most votes.
     */
    public void resetKey() {
        lastNotCollectedSong = null;
    }

    /**
     * A query failure is only logged, and the view model is not called.
     */
    public void searchSongs(ISearchViewModel searchViewModel) {
        if (!songForVotes.isEmpty()) {
            searchViewModel.onSuccessGetSongs(songForVotes);
        } else {
            firebaseFirestore.collection("songs")
                    .get()
                    .addOnSuccessListener(querySnapshot -> {
                        for (DocumentSnapshot document : querySnapshot.getDocuments()) {
                            songForVotes.add(createSong(document));
                        }
                        searchViewModel.onSuccessGetSongs(songForVotes);
                    })
                    .addOnFailureListener(e -> Log.e(TAG, e.getMessage()));
        }
    }

    public static VotingForSongRepository getInstance() {
        return instance;
    }

    /**
     * Sets each song's progress relative to maxProgress. When needSuccessCount is set, it also
     * marks the songs whose first index in the list is at most isSuccessSongCount.
     */
    public void refreshCurrentList(List<SongForVotes> list, boolean needSuccessCount) {
        if (!list.isEmpty() && maxProgress > 0) {
            for (SongForVotes song : list) {
                song.setProgress(getProgress(maxProgress, song));
                if(needSuccessCount){
                    song.setSuccessSongCount(list.indexOf(song) <= isSuccessSongCount);
                }
            }
        }
    }

    private int getProgress(int maxProgress, SongForVotes song) {
        // Integer percentage, rounded down: with maxProgress 40, a song with 10 users gets 10 *
        // 100 / 40 = 25. A song with more users than the base goes above 100.
        return ((song.getUserCount() * 100) / maxProgress);
    }

    /**
     * Asks v2_songVotesSummary for up to count comments starting at cursor position. The parsed
     * page goes to setNext only when the reply has data. A failed call throws inside continueWith,
     * and the view model is not called.
     */
    private void functionGetComments(String id, int position, int count, SongCommentsViewModel.ISongCommentViewModel songCommentViewModel) {
        Map<String, Object> data = new HashMap<>();

        data.put("song", id);
        data.put("limit", count);
        data.put("cursor", position);
        mFunctions.
                getHttpsCallable("v2_songVotesSummary")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    HashMap<String, Object> resultData = (HashMap<String, Object>) result.getData();
                    if (resultData != null) {
                        List<Comments> list = new ArrayList<>();
                        // Defaults used when the reply omits a key: next 0, has_more false, no
                        // comments.
                        int next = 0;
                        boolean hasMore = false;

                        if (resultData.containsKey("next")) {
                            Integer nextInt = (Integer) resultData.get("next");
                            if (nextInt != null) {
                                next = nextInt;
                            }

                        }
                        if (resultData.containsKey("has_more")) {
                            hasMore = (boolean) resultData.get("has_more");
                        }
                        if (resultData.containsKey("comments")) {

                            // Each comment entry is expected to be a map. Any other type throws
                            // ClassCastException.
                            for (Object comment : Objects.requireNonNull((ArrayList<Object>) resultData.get("comments"))) {
                                list.add(convertMapToComments((HashMap) comment));
                            }
                        }
                        songCommentViewModel.setNext(next, hasMore, list);
                    }
                    return resultData;
                });
    }

    /**
     * Copies only the keys that are present, and leaves the other fields at their Comments
     * defaults.
     */
    private Comments convertMapToComments(Map comment) {
        Comments comments = new Comments();
        if (comment.containsKey("author")) {
            comments.setAuthor((String) comment.get("author"));
        }
        if (comment.containsKey("name")) {
            comments.setName((String) comment.get("name"));
        }
        if (comment.containsKey("text")) {
            comments.setText((String) comment.get("text"));
        }
        if (comment.containsKey("avatar")) {
            comments.setAvatar((String) comment.get("avatar"));
        }
        if (comment.containsKey("votes")) {
            comments.setVotes((Integer) comment.get("votes"));
        }
        if (comment.containsKey("timestamp")) {
            HashMap map = (HashMap) comment.get("timestamp");
            // Seconds arrive as an Integer and are widened to long before the multiplication, so
            // the millisecond value cannot overflow. For example, 1500 seconds becomes 1500000 ms.
            // That value is stored both as raw milliseconds and as formatted text.
            long time = (((long) (int) map.get("_seconds")) * 1000);
            comments.setTimestamp(getDate(time));
            comments.setLngTimestamp(time);
        }
        return comments;
    }
}

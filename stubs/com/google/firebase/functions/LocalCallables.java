// Part of the Cloud Functions stand-in (firebase-functions is not served by any registry here):
// the app's callables, done locally on the Firestore stand-in. Data shapes follow the callers in
// ru/sollenix/drabetia/view/voting/repository:
//   users/{uid}           votes, name, avatar, ...
//   songs/{id}            name, artist, image, lang, added, added_by, votes, hidden, collected
//   songs/{id}/comments/{reqid}   author, name, avatar, text, votes, timestamp (ms)
// Results are HashMaps with {"status":"ok"} or {"status":"error","error":...}; numbers in results
// are Integers, as the callable protocol decodes them.
package com.google.firebase.functions;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocalCallables {
    private LocalCallables() {
    }

    /**
     * Every callable reads the uid from the call data. The library sends the signed-in user's id
     * token with each call, but here nothing of FirebaseAuth reaches these callables.
     */
    static Object call(String name, Map<String, Object> data) throws Exception {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        synchronized (db) {
            switch (name) {
                case "v2_vote": return vote(db, data);
                case "v2_createSong": return createSong(db, data);
                case "v2_songVotesSummary": return songVotesSummary(db, data);
                case "v2_addVotes": return addVotes(db, data);
                default: throw new Exception("NOT_FOUND: no local callable named " + name);
            }
        }
    }

    /** Moves votes from the user to the song and records the comment (once per reqid). */
    private static Object vote(FirebaseFirestore db, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        String songId = (String) data.get("song");
        long votes = num(data.get("votes"));
        DocumentSnapshot user = db.document("users/" + uid).get().getResult();
        DocumentSnapshot song = db.document("songs/" + songId).get().getResult();
        DocumentReference comment = db.document("songs/" + songId + "/comments/" + data.get("reqid"));
        if (!user.exists()) return status("user not found");
        if (!song.exists()) return status("song not found");
        if (comment.get().getResult().exists()) return status(null);
        String error = spend(db, user, votes);
        if (error != null) return status(error);
        db.document("songs/" + songId).update("votes", num(song.get("votes")) + votes);
        comment.set(comment(user, (String) data.get("text"), votes));
        return status(null);
    }

    /** A new song costs the votes it starts with; its text becomes its first comment. */
    private static Object createSong(FirebaseFirestore db, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        long votes = num(data.get("votes"));
        DocumentSnapshot user = db.document("users/" + uid).get().getResult();
        if (!user.exists()) return status("user not found");
        String error = spend(db, user, votes);
        if (error != null) return status(error);
        Map<String, Object> song = new HashMap<>();
        for (String key : new String[]{"name", "artist", "image", "lang"}) song.put(key, data.get(key));
        song.put("added", System.currentTimeMillis());
        song.put("added_by", uid);
        song.put("votes", votes);
        song.put("hidden", false);
        song.put("collected", false);
        DocumentReference ref = db.collection("songs").document();
        ref.set(song);
        db.document("songs/" + ref.getId() + "/comments/" + data.get("reqid"))
                .set(comment(user, (String) data.get("text"), votes));
        return status(null);
    }

    /** A page of the song's comments, newest first: cursor is the offset, limit the page size. */
    private static Object songVotesSummary(FirebaseFirestore db, Map<String, Object> data) {
        List<DocumentSnapshot> all = db.collection("songs/" + data.get("song") + "/comments")
                .orderBy("timestamp", Query.Direction.DESCENDING).get().getResult().getDocuments();
        int from = Math.min((int) num(data.get("cursor")), all.size());
        int to = Math.min(from + (int) num(data.get("limit")), all.size());
        ArrayList<Object> comments = new ArrayList<>();
        for (DocumentSnapshot d : all.subList(from, to)) {
            HashMap<String, Object> c = new HashMap<>();
            for (String key : new String[]{"author", "name", "text", "avatar"}) c.put(key, d.getString(key));
            c.put("votes", (int) num(d.get("votes")));
            HashMap<String, Object> time = new HashMap<>();
            time.put("_seconds", (int) (num(d.get("timestamp")) / 1000));
            time.put("_nanoseconds", 0);
            c.put("timestamp", time);
            comments.add(c);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("comments", comments);
        result.put("next", to);
        result.put("has_more", to < all.size());
        return result;
    }

    private static Object addVotes(FirebaseFirestore db, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        DocumentSnapshot user = db.document("users/" + uid).get().getResult();
        if (!user.exists()) return status("user not found");
        db.document("users/" + uid).update("votes", num(user.get("votes")) + num(data.get("votes")));
        return status(null);
    }

    private static String spend(FirebaseFirestore db, DocumentSnapshot user, long votes) {
        long have = num(user.get("votes"));
        if (votes < 0) return "votes must not be negative";
        if (have < votes) return "not enough votes";
        db.document("users/" + user.getId()).update("votes", have - votes);
        return null;
    }

    private static Map<String, Object> comment(DocumentSnapshot user, String text, long votes) {
        Map<String, Object> c = new HashMap<>();
        c.put("author", user.getId());
        c.put("name", user.getString("name"));
        c.put("avatar", user.getString("avatar"));
        c.put("text", text);
        c.put("votes", votes);
        c.put("timestamp", System.currentTimeMillis());
        return c;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static HashMap<String, Object> status(String error) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("status", error == null ? "ok" : "error");
        if (error != null) m.put("error", error);
        return m;
    }
}

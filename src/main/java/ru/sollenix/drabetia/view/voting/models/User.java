/*
 * Builds a signed-in user's profile from a Firestore DocumentSnapshot in fromDocument, setting
 * each field only when the document has it. isPurchased picks the section that matches the running
 * app's package name. Favorites are kept in the karaoke section. addOrRemoveFromFavorite updates
 * the local list and returns a Firestore update map for the caller to write. Lesson progress is
 * read from the drabetia section.
 */
package ru.sollenix.drabetia.view.voting.models;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.sollenix.drabetia.LibApp;

/**
 * Profile read from a Firestore document. Per-app purchase and favorites data sit in karaoke,
 * vocalrange and drabetia.
 */
public class User {

    private String avatar;
    private String email;
    private String name;
    private String uuid;
    private int votes;
    private String lang;
    private KaraokeInfo karaoke;
    private VocalrangeInfo vocalrange;
    private DrabetiaInfo drabetia;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setKaraokeApp(KaraokeInfo karaoke) {
        this.karaoke = karaoke;
    }

    public void setVocalrange(VocalrangeInfo vocalrange) {
        this.vocalrange = vocalrange;
    }

    public void setDrabetia(DrabetiaInfo drabetia) {
        this.drabetia = drabetia;
    }

    /**
     * Checks run in order, so a package name containing both "karaoke" and "vocalrange" uses
     * karaoke. A matching name whose section is null falls through to the next check. If nothing
     * matches, the result is false.
     */
    public boolean isPurchased() {
        String appPackage = LibApp.context().getPackageName();
        if (appPackage.contains("karaoke") && karaoke != null) {
            return karaoke.getPurchased();
        }
        if (appPackage.contains("vocalrange") && vocalrange != null) {
            return vocalrange.getPurchased();
        }
        if (appPackage.contains("phoenix24") && drabetia != null) {
            return drabetia.getPurchased();
        }
        return false;
    }

    public boolean isFake() {
        // True only when the trimmed uuid equals "fake"; a null or empty uuid gives false.
        return uuid != null && !uuid.isEmpty() ? uuid.trim().equals("fake") : false;
    }

    /**
     * Returns null without karaoke info. An empty merged list is sent as well, so removing the
     * last favorite clears it remotely too.
     */
    public Map<String, Object> addOrRemoveFromFavorite(List<Long> songRemoteIds, boolean isRemove) {
        if (karaoke != null) {
            List<Long> mergedList = mergeListsWithUniqueValues(songRemoteIds, karaoke.getFavorites(), isRemove);
            Map<String, Object> updates = new HashMap<>();
            // The dotted field path lets a Firestore update change only the nested favorites
            // field.
            updates.put("karaoke.favorites", mergedList);
            karaoke.setFavorites(mergedList);
            return updates;
        }
        return null;
    }

    /**
     * Null lists count as empty, duplicates collapse, and the result has no defined order because
     * it comes from a HashSet. Without isRemove the result is the union of both lists. With
     * isRemove it keeps the items found in exactly one list. For example, [5] against [3, 5] gives
     * [3], and [7] against [3] gives [3, 7].
     */
    public static List<Long> mergeListsWithUniqueValues(List<Long> list1, List<Long> list2, boolean isRemove) {
        Set<Long> mergedSet = new HashSet<>();
        list1 = list1 == null ? new ArrayList<>() : list1;
        list2 = list2 == null ? new ArrayList<>() : list2;
        if (isRemove) {
            Set<Long> set1 = new HashSet<>(list2);
            for (Long item : list1) {
                if (!set1.contains(item)) {
                    mergedSet.add(item);
                }
            }
            Set<Long> set2 = new HashSet<>(list1);
            for (Long item : list2) {
                if (!set2.contains(item)) {
                    mergedSet.add(item);
                }
            }
        } else {
            mergedSet.addAll(list1);
            mergedSet.addAll(list2);
        }
        return new ArrayList<>(mergedSet);
    }

    /**
     * Fields the document lacks keep their defaults, null or 0.
     */
    public static User fromDocument(DocumentSnapshot document) {
        User u = new User();
        if (document.contains("avatar")) {
            u.setAvatar(document.getString("avatar"));
        }
        if (document.contains("email")) {
            u.setEmail(document.getString("email"));
        }
        if (document.contains("name")) {
            u.setName(document.getString("name"));
        }
        if (document.contains("votes")) {
            int votes;
            try {
                // A present but null or non-number "votes" becomes the text "null", which fails
                // parsing and falls back to 0. A value outside the int range also gives 0.
                votes = Integer.parseInt(String.valueOf(document.getLong("votes")));
            } catch (Exception e) {
                Log.e("User", e.getMessage());
                votes = 0;
            }
            u.setVotes(votes);
        }
        if (document.contains("lang")) {
            u.setLang(document.getString("lang"));
        }
        if (document.contains("karaoke")) {
            // Each nested app map is turned into its info object by the Companion factory. A null
            // map leaves that section unset.
            HashMap<String, Object> map = (HashMap<String, Object>) document.get("karaoke");
            if (map != null) {
                KaraokeInfo karaokeInfo = KaraokeInfo.Companion.createAppInfoByMap(map);
                u.setKaraokeApp(karaokeInfo);
            }
        }
        if (document.contains("vocalrange")) {
            HashMap<String, Object> map = (HashMap<String, Object>) document.get("vocalrange");
            if (map != null) {
                VocalrangeInfo vocalrangeInfo = VocalrangeInfo.Companion.createAppInfoByMap(map);
                u.setVocalrange(vocalrangeInfo);
            }
        }
        if (document.contains("drabetia")) {
            HashMap<String, Object> map = (HashMap<String, Object>) document.get("drabetia");
            if (map != null) {
                DrabetiaInfo drabetiaInfo = DrabetiaInfo.Companion.createDrabetiaInfo(map);
                u.setDrabetia(drabetiaInfo);
            }
        }
        return u;
    }

    public List<Long> getFavorites() {
        // Without karaoke info this returns a new empty list, so adding to it stores nothing.
        return karaoke != null ? karaoke.getFavorites() : new ArrayList<>();
    }

    public boolean isNeedSaveLessonProgress() {
        // True exactly when fromDocument found a non-null drabetia map.
        return drabetia != null;
    }

    /**
     * Requires drabetia info; check isNeedSaveLessonProgress first.
     */
    public Map<String, Map<String, Long>> getLessonProgressMap() {
        return drabetia.getLessonProgress();
    }
}

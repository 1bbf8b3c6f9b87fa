/*
 * Keeps the signed-in user and a local guest vote balance and publishes both as LiveData. An
 * observer set up in the constructor copies each user from UserNetworkProvider into the
 * repository, fills a missing language, syncs the purchase flag and republishes the user and its
 * vote count. Guests get a "fake" user whose votes live in SharedPreferences. Votes go to the
 * server for a known account and to the local counter otherwise, and the counter is zeroed once
 * votes go to an account.
 */
package ru.sollenix.drabetia.view.voting.viewModels;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.model.AboutLessonInfo;
import ru.sollenix.drabetia.utils.FirebaseUserIdentityHelper;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.IFirebaseUser;
import ru.sollenix.drabetia.view.voting.interfaces.IEditUser;
import ru.sollenix.drabetia.view.voting.interfaces.IPurchases;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.repository.UserNetworkProvider;
import ru.sollenix.drabetia.view.voting.utils.VotingHelper;

public class UserRepository {
    private final SharedPreferences sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    private User user;
    private final MutableLiveData<User> liveFakeUser = new MutableLiveData<>();
    private final MutableLiveData<User> liveUser = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveVoices = new MutableLiveData<>();
    /**
     * Built when the class is initialised. Its constructor calls observeForever, which LiveData
     * allows only on the main thread, so the first use of this class must happen there.
     */
    private static final UserRepository instance = new UserRepository();
    private boolean isHasPurchase = false;

    public UserRepository() {
        UserNetworkProvider.getInstance().liveUser().observeForever(user -> {

            // A user with no language gets the device locale's language written to the server. The
            // user is set and published straight away, without waiting for that write, and a
            // failure is only logged.
            if (user.getLang() == null) {
                Map<String, Object> data = new HashMap<>();
                String langauge = getCurrentLocaleCode();
                data.put("lang", langauge);
                UserRepository.this.editUser(user.getUuid(), data, new IEditUser() {
                    @Override
                    public void onSuccessEdit() {

                    }

                    @Override
                    public void onFailure() {
                        Log.e("UserRepository", "Ошибка при установке локали");
                    }
                });
            }

            setUser(user);
            // Any Throwable from the purchase sync is logged and swallowed, so it cannot stop the
            // user and the vote count from being published below.
            try {
                RevenueCatHelper.updateFirebasePurchased(user.isPurchased());
            } catch (Throwable e) {
                Log.e("UserRepository", "RevenueCatHelper.updateFirebasePurchased error", e);
            }
            liveUser.postValue(user);
            liveVoices.postValue(user.getVotes());
        });

        // Guest vote changes reach liveVoices through this observer. The null that liveUser() sets
        // when a real user arrives is skipped, so the real user's count stays.
        liveFakeUser.observeForever(user -> {
            if (user != null){
                liveVoices.postValue(user.getVotes());
            }
        });
    }

    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * Returns an empty list unless the latest published user exists and is not fake.
     */
    public List<Long> getRemoteFavorites() {
        List<Long> favorites = new ArrayList<>();
        if (liveUser.getValue() != null && !liveUser.getValue().isFake()) {
            favorites = liveUser.getValue().getFavorites();
        }
        return favorites;
    }

    public String getCurrentLocaleCode() {
        return LibApp.context().getResources().getConfiguration().locale.getLanguage();
    }

    public LiveData<Integer> getLiveVoices() {
        return liveVoices;
    }

    /**
     * The repository user comes first, then the guest user, then 0. The guest count is the last
     * one published, which can lag behind SharedPreferences while a postValue is pending.
     */
    public int getUserVoices() {
        if (user == null) {
            if (liveFakeUser.getValue() == null) {
                return 0;
            } else {
                return liveFakeUser.getValue().getVotes();
            }
        } else {
            return user.getVotes();
        }
    }

    /**
     * Adding a song needs at least 10 votes from whichever source getUserVoices picks.
     */
    public boolean isEnoughVotesForAddSong() {
        return getUserVoices() >= 10;
    }

    public boolean hasUser() {
        return user != null;
    }

    /**
     * Analytics records the number bought, while the server gets that number times the
     * coefficient. For example, 5 bought with a coefficient of 3 sends 15, tagged "BUY_VOTES".
     */
    public void addVoiceWithCoefficient(Context context, String firebaseId, String revenueCatUid, int voice, IPurchases iPurchases) {
        AnalyticEvents.getInstance().buyVoices(voice);
        int drabetiaVoteCoefficient = VotingHelper.getInstance().getDrabetiaVoteCoefficient();
        int voteCountAfterCoefficient = voice * drabetiaVoteCoefficient;

        String projectNameForFirebase = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());

        UserNetworkProvider.getInstance().addVotes(projectNameForFirebase, firebaseId, revenueCatUid, voteCountAfterCoefficient, "BUY_VOTES", iPurchases);
    }

    public void addVoiceWithoutCoefficient(Context context, String firebaseId, String revenueCatUid, int voice, String operationType, IPurchases iPurchases) {
        String projectNameForFirebase = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());
        UserNetworkProvider.getInstance().addVotes(projectNameForFirebase, firebaseId, revenueCatUid, voice, operationType, iPurchases);
    }

    /**
     * This overload sends voice as given, with no coefficient. A repository user is credited
     * first; failing that, a non-anonymous Firebase user whose data has not arrived yet is
     * credited by auth uid, and both of these paths zero the local counter. Otherwise the votes
     * are added locally and a fresh guest user is published; the last two branches do the same
     * thing.
     */
    public void addVoiceWithCoefficient(Context context, String operationType, int voice) {
        FirebaseUser firebaseAuthUser = FirebaseAuth.getInstance().getCurrentUser();
        Log.d("GIVE_VOTES", "UserRepository.addVoiceWithCoefficient: "
            + "voice=" + voice
            + " repositoryUser=" + (getUser() != null ? getUser().getUuid() : "null")
            + " firebaseAuthUser=" + (firebaseAuthUser != null ? firebaseAuthUser.getUid() : "null")
            + " liveFakeUser=" + (liveFakeUser.getValue() != null ? liveFakeUser.getValue().getVotes() + "v" : "null")
            + " localPrefs=" + getLocalUserVoices());
        if (getUser() != null) {
            zeroingVotes();
            addVoiceWithoutCoefficient(context, user.getUuid(), null, voice, operationType, null);
        } else if (firebaseAuthUser != null && !firebaseAuthUser.isAnonymous()) {
            Log.d("GIVE_VOTES", "UserRepository.addVoiceWithCoefficient: firebase auth user found before repository data, using firebase function");
            zeroingVotes();
            addVoiceWithoutCoefficient(context, firebaseAuthUser.getUid(), null, voice, operationType, null);
        } else if (liveFakeUser.getValue() != null) {
            addVoiceToLocal(voice);
            liveFakeUser.postValue(getFakeUser());
            Log.d("GIVE_VOTES", "UserRepository.addVoiceWithCoefficient (fakeBranch): localPrefsAfter=" + getLocalUserVoices());
        } else {
            addVoiceToLocal(voice);
            liveFakeUser.postValue(getFakeUser());
            Log.d("GIVE_VOTES", "UserRepository.addVoiceWithCoefficient (elseBranch): localPrefsAfter=" + getLocalUserVoices());
        }
    }

    /**
     * For a real user the in-memory total is raised and the whole new total, not the increment, is
     * sent: 12 + 3 sends 15, and onComplete is left to updateVotes. For a guest the local counter
     * is raised and onComplete runs at once on the calling thread.
     */
    public void addVoiceToUser(int voice, Function0<Unit> onComplete) {
        if (user != null) {
            int currentVoices = user.getVotes();
            int newVote = currentVoices + voice;
            user.setVotes(newVote);
            zeroingVotes();
            UserNetworkProvider.getInstance().updateVotes(user.getUuid(), (long) user.getVotes(), onComplete);
        } else if (liveFakeUser.getValue() != null) {
            addVoiceToLocal(voice);
            liveFakeUser.postValue(getFakeUser());
            onComplete.invoke();
        } else {
            addVoiceToLocal(voice);
            liveFakeUser.postValue(getFakeUser());
            onComplete.invoke();
        }
    }

    /**
     * Once the key holds 0, getLocalUserVoices returns 0 instead of its default of 1.
     */
    public void zeroingVotes() {
        sharedPreferences.edit().putInt("local_user_voices", 0).apply();
    }

    /**
     * A key that was never written reads as 1, so a new guest starts with one vote.
     */
    public int getLocalUserVoices (){
       return sharedPreferences.getInt("local_user_voices", 1);

    }

    /**
     * Reads, adds and writes back: the default 1 plus 5 stores 6. With apply the new value is
     * visible to reads at once, and the disk write happens later.
     */
    private void addVoiceToLocal(int voice) {
        int localVoices = getLocalUserVoices();
        int newVote = localVoices + voice;
        sharedPreferences.edit().putInt("local_user_voices", newVote).apply();
    }

    /**
     * Does nothing for a user without an email. Otherwise it reports the email with the purchase
     * flag, syncs the identity, requests the server user with LibApp's favorites (passing
     * iFirebaseUser on), and marks analytics as authorised.
     */
    public void setAuthUser(FirebaseUser authUser, IFirebaseUser iFirebaseUser) {
        if (authUser.getEmail() != null && !authUser.getEmail().isEmpty()) {

            LibApp.addMailToCrash(authUser.getEmail(), isHasPurchase);

            Log.d("FirebaseUserIdentity", "UserRepository.setAuthUser() – syncing identity for uid=" + authUser.getUid() + ", email=" + authUser.getEmail());
            FirebaseUserIdentityHelper.onLogin(authUser);

            if (authUser.getEmail() != null && !authUser.getEmail().isEmpty()) {
                LibApp.addMailToCrash(authUser.getEmail(), isHasPurchase);
            }

            List<Long> favorites = ((LibApp) LibApp.context()).getFavorites();
            UserNetworkProvider.getInstance().getUser(authUser, favorites, iFirebaseUser);
            AnalyticEvents.getInstance().setUserPropertyAuthorization(true);
        }
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Clears the account in memory and in liveUser and resets the purchase flag. It then publishes
     * a guest user built from the local counter, which reaches liveVoices through the
     * constructor's observer, and finally resets LibApp statistics.
     */
    public void exitUser() {
        Log.i("FirebaseUserIdentity", "UserRepository.exitUser() – logging out user from app + identity providers");
        FirebaseUserIdentityHelper.onLogout();
        this.user = null;
        liveUser.postValue(null);

        try {
            RevenueCatHelper.updateFirebasePurchased(false);
        } catch (Throwable e) {
            Log.e("UserRepository", "RevenueCatHelper.updateFirebasePurchased error", e);
        }

        liveFakeUser.postValue(getFakeUser());
        ((LibApp) LibApp.context()).resetStatistics();
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * This is not a plain getter. If the current value is a real user, it clears the guest user
     * with setValue, which must run on the main thread, before returning liveUser.
     */
    public LiveData<User> liveUser() {
        User value = liveUser.getValue();
        if (value != null && !value.isFake()) {
            Log.d("GIVE_VOTES", "UserRepository.liveUser(): real user (uid=" + value.getUuid() + "), clearing liveFakeUser");
            liveFakeUser.setValue(null);
        }
        return liveUser;
    }

    public void editUser(String uid, Map<String, Object> data, IEditUser iEditUser) {
        UserNetworkProvider.getInstance().update(uid, data, iEditUser);
    }

    public void updateFavorites(String uid, Map<String, Object> data, IEditUser iEditUser) {
        UserNetworkProvider.getInstance().updateFavorites(uid, data, iEditUser);
    }

    /**
     * Guests and a missing user send nothing. Each entry becomes three counts keyed by the song's
     * own guid, not by the map key. Null entries are skipped, and a later entry with the same guid
     * replaces an earlier one.
     */
    public void updateUserStatistics(Map<String, AboutLessonInfo> aboutLessonInfoGuid) {
        if (user == null || user.isFake()) return;
        Map<String, Map<String, Long>> mapMap = new HashMap<>();
        for (String o : aboutLessonInfoGuid.keySet()) {
            AboutLessonInfo aboutLessonInfo = aboutLessonInfoGuid.get(o);
            if (aboutLessonInfo != null) {
                Map<String, Long> songInfo = new HashMap<>();
                songInfo.put ("finish_count", (long) aboutLessonInfo.getCountFinishedLesson());
                songInfo.put("song_result_percent", (long) aboutLessonInfo.getBestResultSong());
                songInfo.put("vote_count", (long) aboutLessonInfo.getVoteCount());
                mapMap.put(aboutLessonInfo.getSongGuid(), songInfo);
            }
        }
        UserNetworkProvider.getInstance().updateUserProgress(user.getUuid(), mapMap);
    }

    public void setHasPurchase(boolean isPurchased) {
        this.isHasPurchase = isPurchased;
    }

    /**
     * The same object goes to both streams, so liveUser observers also see the guest.
     */
    public void setFakeUser(User user) {
        liveFakeUser.postValue(user);
        liveUser.postValue(user);
    }

    /**
     * Builds a new object on every call, with uuid "fake" and the current local vote count.
     */
    public User getFakeUser() {
        User user = new User();
        user.setUuid("fake");
        user.setVotes(getLocalUserVoices());
        return user;
    }

    /**
     * Reads the user through the shared instance rather than this one. The guid becomes a one-item
     * Long list and the flag is negated before User.addOrRemoveFromFavorite. When there is no user
     * or the result is null, nothing is sent.
     */
    public void addOrRemoveToFavoriteSong(String songGuid,boolean isInFavorite) {
        User user = UserRepository.getInstance().getUser();
        if (user != null) {
            List<String> favoriteList = new ArrayList<>();
            favoriteList.add(songGuid);
            Map<String, Object> data = user.addOrRemoveFromFavorite(convertSongGuidsToListLong(favoriteList), !isInFavorite);
            String userUid = user.getUuid();
            if (data != null){
                UserRepository.getInstance().updateFavorites(userUid, data, new IEditUser() {
                    @Override
                    public void onSuccessEdit() {
                        Log.d("UserRepository", "onSuccessEdit: " + userUid);
                    }

                    @Override
                    public void onFailure() {
                        Log.d("UserRepository", "onFailure: " + userUid);
                    }
                });
            }
        }
    }

    /**
     * Parsing stops at the first value that is not a number and returns what was parsed so far:
     * "12", "x", "7" gives [12]. A single bad guid gives an empty list.
     */
    private List<Long> convertSongGuidsToListLong(List<String> list){
        List<Long> longList = new ArrayList<>();
        try {
            for (String s : list) {
                longList.add(Long.parseLong(s));
            }
        } catch (Exception e){
            Log.e("UserRepository", "error converted: " + e);
        }
        return longList;
    }
}

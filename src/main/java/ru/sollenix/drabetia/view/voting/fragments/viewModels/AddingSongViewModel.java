/*
 * Keeps the add-song screen's chosen Language and the SongForVotes being edited as LiveData for
 * the screen to observe. addSong puts the current user's uuid into a submitted song map and passes
 * the map to VotingForSongRepository.
 */
package ru.sollenix.drabetia.view.voting.fragments.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import ru.sollenix.drabetia.view.voting.interfaces.IAdd;
import ru.sollenix.drabetia.view.voting.models.Language;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class AddingSongViewModel extends ViewModel {

    private MutableLiveData<Language> liveLanguage;
    private MutableLiveData<SongForVotes> liveSong;

    public AddingSongViewModel() {
        liveLanguage = new MutableLiveData<>();
        liveSong = new MutableLiveData<>();

        // Starts with an empty SongForVotes, so observers get a non-null song before
        // setCurrentSong is called.
        liveSong.setValue(new SongForVotes());
    }

    public void setLanguage(Language language) {
        liveLanguage.setValue(language);
    }

    public LiveData<Language> liveLanguage() {
        return liveLanguage;
    }

    public LiveData<SongForVotes> liveSong() {
        return liveSong;
    }

    public void setCurrentSong(SongForVotes song) {
        liveSong.setValue(song);
    }

    /**
     * Changes the caller's map in place: "uid" is put into it, replacing any earlier value. With
     * no user, or a null or empty uuid, the method returns and iAdd is never called.
     */
    public void addSong(HashMap<String, Object> songMap, IAdd iAdd) {
        User user = UserRepository.getInstance().getUser();
        if (user == null || user.getUuid() == null || user.getUuid().isEmpty())
            return;
        songMap.put("uid", user.getUuid());
        VotingForSongRepository.getInstance().addCommentToSong(songMap, iAdd);
    }
}

/*
 * Fills in vote counts and author details for a batch of NewSong objects from Firestore and
 * publishes the batch through liveSongs. Each song goes through three lookups in turn: the song
 * document for votes, the same document for the adder's id, then the users document for name and
 * avatar. Each lookup changes the song in place and emits it even when the read fails, so a
 * Firestore failure only leaves fields unset.
 */
package ru.sollenix.drabetia.newSongAbout

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.model.NewSong
import ru.sollenix.drabetia.view.voting.models.Author

class AboutNewSongViewModel : ViewModel() {
    private val composibleDispose: CompositeDisposable = CompositeDisposable()

    private val firebaseFirestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val _liveSongs: MutableLiveData<List<NewSong>> = MutableLiveData()
    val liveSongs: LiveData<List<NewSong>> = _liveSongs

    /**
     * Songs run concurrently, but each song's steps stay in order, because the author lookup needs
     * the id set by the second step. An empty list posts an empty list. If the package has no
     * project name, the !! throws inside the operator and the error branch posts the list.
     */
    fun requestDataForNewSongs(packageName: String, newSongs: List<NewSong>) {
        val projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(packageName)
        composibleDispose.add(
            Observable.fromIterable(newSongs)
                .flatMapSingle { newSong -> requestVotes(projectName!!, newSong) }
                .flatMapSingle { newSong -> requestAuthorIds(projectName!!, newSong) }
                .flatMapSingle { newSong -> getAuthorSingle(projectName!!, newSong) }
                .toList()
                .subscribe(
                    {
                        // The collected list is ignored; posting newSongs keeps the caller's
                        // order, which flatMapSingle does not guarantee.
                        _liveSongs.postValue(newSongs)
                    },
                    { e: Throwable ->
                        Log.e(AboutNewSongViewModel::class.simpleName, "error:" + e)
                        // Errors still post the list, so observers get the songs with whatever
                        // fields were already filled.
                        _liveSongs.postValue(newSongs)
                    }
                )
        )
    }

    private fun requestVotes(projectName: String, newSong: NewSong): Single<NewSong> {
        return Single.create<NewSong> { emitter: SingleEmitter<NewSong> ->
            if (newSong.votingId.replace("null", "").replace("NULL", "").isEmpty()) {
                emitter.onSuccess(newSong)
                return@create
            }
            firebaseFirestore.collection("songs").document(newSong.votingId)
                .get()
                .addOnCompleteListener { task: Task<DocumentSnapshot> ->
                    if (task.isSuccessful) {
                        val votes: Long? = task.result.getLong("votes")
                        votes?.let {
                            newSong.updateVotes(it.toString())
                        }
                    }
                    // Emitting success after a failed read keeps one bad document from ending the
                    // whole chain.
                    emitter.onSuccess(newSong)
                }
        }
    }

    private fun requestAuthorIds(projectName: String, newSong: NewSong): Single<NewSong> {

        return Single.create<NewSong> { emitter: SingleEmitter<NewSong> ->
            val songId: String = newSong.votingId
            if (songId.replace("null", "").replace("NULL", "").isEmpty()) {
                emitter.onSuccess(newSong)
                return@create
            }
            firebaseFirestore.collection("songs").document(songId)
                .get()
                .addOnCompleteListener { task: Task<DocumentSnapshot> ->
                    if (task.isSuccessful) {
                        // A missing added_by becomes an empty id, which makes getAuthorSingle skip
                        // the user lookup.
                        val author: String? = task.result["added_by"] as String?
                        newSong.updateAuthorId(author ?: "")
                    }
                    emitter.onSuccess(newSong)
                }
        }
    }

    private fun getAuthorSingle(
        projectName: String,
        newSong: NewSong
    ): Single<NewSong> {
            return Single.create { emitter: SingleEmitter<NewSong> ->
                if (newSong.authorId.isEmpty()) {
                    emitter.onSuccess(newSong)
                    return@create
                }
                firebaseFirestore.collection("users").document(newSong.authorId)
                    .get()
                    .addOnCompleteListener { task: Task<DocumentSnapshot> ->
                        if (task.isSuccessful) {
                            val result: DocumentSnapshot = task.result
                            // Either field may be null; the adapter replaces a null avatar with an
                            // empty URL.
                            val name: String? = result.getString("name")
                            val avatar: String? = result.getString("avatar")
                            newSong.updateAuthor(
                                Author(name, avatar)
                            )
                        }
                        emitter.onSuccess(newSong)
                    }
            }
        }
}

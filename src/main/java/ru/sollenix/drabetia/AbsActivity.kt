/*
 * Signs the user in with Google and exchanges that account for a Firebase credential, as an open
 * base activity for subclasses. onCreate builds the Google client and takes the Firebase handle,
 * so singIn and firebaseAuthWithGoogle depend on it having run. singIn launches the Google picker
 * under rcSignIn; onActivityResult takes that result and passes the account to
 * firebaseAuthWithGoogle, which on success hands the Firebase user to UserRepository with this
 * activity as the IFirebaseUser callback. Cancel and failure branches, plus the two callbacks,
 * record the outcome in authUserLive.
 */
package ru.sollenix.drabetia

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.IFirebaseUser
import ru.sollenix.drabetia.view.IGoogleAuth
import ru.sollenix.drabetia.view.voting.interfaces.IUserAuth
import ru.sollenix.drabetia.view.voting.utils.AuthStates
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository

open class AbsActivity : AppCompatActivity(), IGoogleAuth, IFirebaseUser {

    /**
     * Request code that ties the launch in singIn to the matching branch in onActivityResult;
     * results with any other code are ignored there.
     */
    private val rcSignIn = 101
    private var mAuth: FirebaseAuth? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Starts as IsWaitingAuth; only onSuccessGetFirebaseUser sets IsSuccessAuth, while the cancel
     * and failure paths set the other states.
     */
    private val authUserLive = MutableLiveData<AuthStates>(AuthStates.IsWaitingAuth)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Private preferences where a successful credential sign-in records the FIRST_AUTH flag.
        sharedPreferences = getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE)
        initGooglePart()
    }

    private fun initGooglePart(){
        // The ID token requested here is what firebaseAuthWithGoogle turns into a Firebase
        // credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mAuth = FirebaseAuth.getInstance()
        mGoogleSignInClient = GoogleSignIn.getClient(this,gso)
    }

    override fun onStart() {
        super.onStart()

        // On each start an existing Firebase session is restored into UserRepository with no
        // callback; with no current user nothing happens.
        val currentUser = mAuth?.currentUser
        currentUser?.let {
            UserRepository.getInstance().setAuthUser(currentUser,null)
        }
    }

    override fun singIn() {
        // The !! throws if this runs before onCreate has built the client.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, rcSignIn)
    }

    override fun signOut(iUserAuth: IUserAuth){
        // Firebase sign-out happens at once, but iUserAuth is told only when the asynchronous
        // Google sign-out completes, with the listener bound to this activity.
        mAuth?.signOut()
        mGoogleSignInClient?.let {client ->
            client.signOut()?.addOnCompleteListener(this) {
                iUserAuth.onSignOutSuccess()
            }
        }
   }

    override fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // Only the Google ID token is used; the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = mAuth!!.currentUser
                    AnalyticEvents.getInstance().sendAuthorizedInVoting(user?.email)
                    UserRepository.getInstance().setAuthUser(user,this)
                    sharedPreferences?.edit()?.putBoolean("FIRST_AUTH",true)?.apply()
                } else if (task.isCanceled) { //Если вход отменили то cancelled
                    authUserLive.value = AuthStates.IsCanceledAuth
                } else if (!task.isSuccessful) {
                    // The exception message may be null and is sent as is.
                    AnalyticEvents.getInstance().sendingError(task.exception?.message)
                    authUserLive.value = AuthStates.IsFailAuth
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result code marks the attempt as canceled, while an OK result that then raises
        // ApiException is only reported to analytics and leaves authUserLive unchanged.
        if (requestCode == rcSignIn) {
            if (resultCode == Activity.RESULT_OK) {
                // Successfully signed in
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // A null account makes the !! throw a NullPointerException, which the
                    // ApiException catch below does not handle.
                    firebaseAuthWithGoogle(account!!)
                } catch (e: ApiException) {
                    AnalyticEvents.getInstance().exception(e)
                }
            } else {
                authUserLive.value = AuthStates.IsCanceledAuth
            }
        }
    }

    /**
     * This is the only place authUserLive becomes IsSuccessAuth.
     */
    override fun onSuccessGetFirebaseUser() {
        authUserLive.value = AuthStates.IsSuccessAuth
    }

    override fun onFailureGetFirebaseUser() {
        authUserLive.value = AuthStates.IsFailAuth
    }

}

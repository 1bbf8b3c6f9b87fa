/*
 * Runs Google sign-in backed by Firebase for a fragment or an activity through composition instead
 * of subclassing. One onCreate overload must run first: it builds the Google client and registers
 * the result launcher whose callback is handleSignInResult. signIn launches the Google intent;
 * handleSignInResult clears any Firebase session when Google already remembers an account, pulls
 * the account from the result and passes it to firebaseAuthWithGoogle, which on success stores the
 * user in UserRepository and saves the first-auth flag. onStart maps the existing session into
 * UserRepository: a real user is set as the auth user, while an anonymous user is signed out and,
 * like no user at all, replaced by the fake user.
 */
package ru.sollenix.drabetia

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import ru.sollenix.drabetia.utils.Performance
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voting.interfaces.IUserAuth
import ru.sollenix.drabetia.view.voting.models.User
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository

class AuthHelper {
    companion object {
        /**
         * Tag for every log line this class writes.
         */
        private const val TAG = "VOCALRANGE_AUTH"
    }

    /**
     * Set by either onCreate overload; the no-argument signIn cannot launch without it.
     */
    private var someActivityResultLauncher : ActivityResultLauncher<Intent>? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Resolved on first use by casting the application context to LibApp, so that cast throws if
     * the application is another type.
     */
    private val mAuth:FirebaseAuth by lazy {
        (LibApp.context() as LibApp).firebaseAuth
    }

    fun onCreate(fragment: Fragment){
        Performance.start("AuthHelper.onCreate(fragment: Fragment)")
        // The ID token is required later to build the Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(),gso)
        // AndroidX requires this registration before the fragment is started, so this overload
        // must be called while the fragment is being created.
        someActivityResultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // requireActivity is evaluated when the result arrives and throws if the fragment has
            // been detached by then.
            handleSignInResult(fragment.requireActivity(), it)
        }
        Performance.end("AuthHelper.onCreate(fragment: Fragment)")
    }

    fun onCreate(activity: AppCompatActivity){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(activity,gso)

        // The same registration rule applies: the activity must not yet be started.
        someActivityResultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSignInResult(activity, it)
        }
    }

    fun onStart() {
        Performance.start("AuthHelper.onStart")
        val currentUser = mAuth.currentUser
        Log.d(TAG, "onStart: currentUser=${currentUser?.uid}, email=${currentUser?.email}, isAnonymous=${currentUser?.isAnonymous}")
        currentUser?.let {
            // Anonymous sessions are not kept: the user is signed out of Firebase and the
            // repository gets the fake user instead.
            if (it.isAnonymous) {
                Log.d(TAG, "onStart: anonymous user → signOut + setFakeUser")
                mAuth.signOut()
                UserRepository.getInstance().setFakeUser(UserRepository.getInstance().fakeUser)
            } else {
                Log.d(TAG, "onStart: real user → setAuthUser uid=${it.uid}")
                UserRepository.getInstance().setAuthUser(it, null)
            }
        } ?: run {
            Log.d(TAG, "onStart: no user → setFakeUser")
            UserRepository.getInstance().setFakeUser(UserRepository.getInstance().fakeUser)
        }
        Performance.end("AuthHelper.onStart")
    }

    /**
     * Launches through a launcher the caller registered, so handling the result belongs to that
     * caller; if the client or the launcher is null nothing is launched.
     */
    fun signIn(someFragmentResultLauncher: ActivityResultLauncher<Intent>?) {
        Log.d(TAG, "signIn(launcher): mGoogleSignInClient=${mGoogleSignInClient != null}, launcher=${someFragmentResultLauncher != null}")
        mGoogleSignInClient?.signInIntent?.let {
            someFragmentResultLauncher?.launch(it)
        } ?: Log.e(TAG, "signIn(launcher): mGoogleSignInClient is null!")
    }

    fun signIn() {
        Log.d(TAG, "signIn(): mGoogleSignInClient=${mGoogleSignInClient != null}, someActivityResultLauncher=${someActivityResultLauncher != null}")
        val signInIntent = mGoogleSignInClient?.signInIntent
        // Both the intent and the launcher from onCreate are needed; if either is missing only an
        // error is logged.
        if (signInIntent != null && someActivityResultLauncher != null) {
            someActivityResultLauncher?.launch(signInIntent)
        } else {
            Log.e(TAG, "signIn(): mGoogleSignInClient is null!")
        }
    }

    fun signOut(activity: Activity, iUserAuth: IUserAuth){
        mAuth.signOut()
        // The !! throws if onCreate never ran; the listener fires on completion whether Google
        // sign-out succeeded or failed.
        mGoogleSignInClient!!.signOut().addOnCompleteListener(activity) {
            iUserAuth.onSignOutSuccess()
        }
    }

    /**
     * Reads straight from UserRepository, so it works without onCreate having run.
     */
    fun getCurrentUser(): LiveData<User?> = UserRepository.getInstance().liveUser()

    private fun firebaseAuthWithGoogle(context: Activity, acct: GoogleSignInAccount?) {
        Log.d(TAG, "firebaseAuthWithGoogle: account=${acct?.email}, idToken=${if (acct?.idToken != null) "present" else "NULL"}")
        // A null account ends the attempt with only a log line and no state change.
        if (acct == null) {
            Log.e(TAG, "firebaseAuthWithGoogle: account is null, aborting")
            return
        }
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        Log.d(TAG, "firebaseAuthWithGoogle: calling signInWithCredential...")
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    val user = mAuth.currentUser
                    Log.d(TAG, "firebaseAuthWithGoogle: signInWithCredential SUCCESS, uid=${user?.uid}, email=${mAuth.currentUser?.email}")
                    // Success with no current user is only logged, so nothing reaches the
                    // repository.
                    mAuth.currentUser?.let {
                        AnalyticEvents.getInstance().sendAuthorizedInVoting(it.email)
                        UserRepository.getInstance().setAuthUser(it,null)
                        SharedPreferenceManager.getInstance().saveFirstAuth(true)
                    } ?: Log.e(TAG, "firebaseAuthWithGoogle: task successful but currentUser is null!")
                } else {
                    // Failure is only logged; no analytics event or repository update follows.
                    Log.e(TAG, "firebaseAuthWithGoogle: signInWithCredential FAILED, exception=${task.exception?.javaClass?.simpleName}, message=${task.exception?.message}", task.exception)
                }
            }
    }

    fun handleSignInResult(context: FragmentActivity, result : ActivityResult) {
        Log.d(TAG, "handleSignInResult: resultCode=${result.resultCode}, hasData=${result.data != null}")
        // Read before the new result is processed, so any remembered Google account causes a
        // Firebase sign-out ahead of the new credential sign-in.
        val lastAcc = GoogleSignIn.getLastSignedInAccount(context)
        Log.d(TAG, "handleSignInResult: getLastSignedInAccount=${lastAcc?.email}")
        // Если GoogleSignIn считает, что кто-то уже вошёл — сбрасываем сессию Firebase
        lastAcc?.let {
            Log.w(TAG, "handleSignInResult: last signed-in account found → calling FirebaseAuth.signOut() before new sign-in")
            FirebaseAuth.getInstance().signOut()
        }
        // Cancellation or missing data is only logged and changes no state.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // The account may be null here; firebaseAuthWithGoogle checks for that and stops.
                val account = task.getResult(ApiException::class.java)
                Log.d(TAG, "handleSignInResult: got account from intent: email=${account?.email}, idToken=${if (account?.idToken != null) "present" else "NULL"}")
                firebaseAuthWithGoogle(context,account)
            } catch (e: ApiException) {
                // The status code is logged, and the exception also goes to analytics.
                Log.e(TAG, "handleSignInResult: ApiException statusCode=${e.statusCode}, message=${e.message}", e)
                AnalyticEvents.getInstance().exception(e)
            }
        } else {
            Log.w(TAG, "handleSignInResult: result NOT OK or data is null (resultCode=${result.resultCode}) — user cancelled or error")
        }
    }

}

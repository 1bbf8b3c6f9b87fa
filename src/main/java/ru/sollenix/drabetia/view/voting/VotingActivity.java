/*
 * Hosts the voting screens in one container and acts as the navigation and sign-in hub that the
 * child screens reach through IVotingActivity and ProfileFragmentListener. onCreate loads
 * preferences, builds the Google sign-in client and Firebase auth, and gets a
 * SongCommentsViewModel scoped to this activity, then shows the song list without a back-stack
 * entry. The open* methods replace the container and push one back-stack entry each, so back
 * returns to the previous screen. Sign-in and image picking launch other activities whose results
 * come back through onActivityResult, routed by request code, and the picker callback waits in a
 * field until then.
 */
package ru.sollenix.drabetia.view.voting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import ru.sollenix.drabetia.ProfileFragmentListener;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.fragments.AddingCommentFragment;
import ru.sollenix.drabetia.view.voting.fragments.AddingSongFragment;
import ru.sollenix.drabetia.view.voting.fragments.BuyingVotesFragment;
import ru.sollenix.drabetia.view.voting.fragments.LanguageFragment;
import ru.sollenix.drabetia.view.voting.fragments.ProfileEditingFragment;
import ru.sollenix.drabetia.view.voting.fragments.ProfileFragment;
import ru.sollenix.drabetia.view.voting.fragments.SongCommentsFragment;
import ru.sollenix.drabetia.view.voting.fragments.VotingListFragment;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.IPickerImage;
import ru.sollenix.drabetia.view.voting.interfaces.IUserAuth;
import ru.sollenix.drabetia.view.voting.interfaces.IVotingActivity;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class VotingActivity extends AppCompatActivity implements IVotingActivity, ProfileFragmentListener {


    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Tags the Google sign-in launch so onActivityResult can tell it apart from the gallery pick,
     * which uses RESULT_LOAD_IMAGE (101 versus 1).
     */
    private final int RC_SIGN_IN = 101;
    private FirebaseAuth mAuth;
    private SharedPreferences sharedPreferences;
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Set by pickImage and used when the gallery result arrives; a later pickImage call replaces
     * it, so only the latest requester is notified.
     */
    private IPickerImage iPickerImage;
    /**
     * Kept in this activity's ViewModelStore; openSongComments puts the chosen song here before
     * the comments screen is shown.
     */
    private SongCommentsViewModel songCommentsViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE);
        // Must run before signIn, signOut or firebaseAuthWithGoogle, which all use
        // mGoogleSignInClient or mAuth.
        initGooglePart();
        songCommentsViewModel = new ViewModelProvider(this).get(SongCommentsViewModel.class);
        setContentView(R.layout.activity_voting);
        // The first screen gets no back-stack entry, so when the stack is empty, back finishes the
        // activity.
        setFragment(new VotingListFragment(), "LIST_SONG", false);



    }

    private void initGooglePart() {
        // The ID token requested here is the one firebaseAuthWithGoogle exchanges for a Firebase
        // credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        mAuth = FirebaseAuth.getInstance();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }




    private void setFragment(Fragment fragment, String tag, boolean addToStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fm.beginTransaction();
        fragmentTransaction.replace(R.id.voting_container, fragment, "LIST_SONGS");
        if (addToStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    /**
     * Used by every open* method with addToStack true, so each opened screen adds one entry; list,
     * then profile, then editing leaves two entries.
     */
    public void setupFragment(Fragment fragment, boolean addToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.voting_container, fragment);
        if (addToStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads an existing Firebase session into UserRepository on each start, so a user who
        // signed in earlier shows as signed in without repeating the Google flow.
        if (mAuth != null) {
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if (currentUser != null) {
                UserRepository.getInstance().setAuthUser(currentUser, null);
            }
        }

    }

    @Override
    public void openProfileFragment() {
        setupFragment(new ProfileFragment(), true);
    }

    @Override
    public void openProfileEditingFragment() {
        setupFragment(new ProfileEditingFragment(), true);
    }


    @Override
    public void openAddingSongFragment() {
        setupFragment(new AddingSongFragment(), true);
    }

    @Override
    public void openSongComments(SongForVotes songForVotes) {
        // The song is stored before the fragment is created, so it is already set when the
        // comments screen starts.
        songCommentsViewModel.setSong(songForVotes);
        setupFragment(new SongCommentsFragment(),true);
    }



    @Override
    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void signOut(IUserAuth iUserAuth) {

        // Firebase sign-out happens at once, but the caller is notified only when the Google
        // sign-out task completes; the listener is tied to this activity and is dropped if the
        // activity stops first.
        if (mAuth != null) {
            mAuth.signOut();
            mGoogleSignInClient.signOut().addOnCompleteListener(this,
                    task -> iUserAuth.onSignOutSuccess());

        }

    }

    @Override
    public void openAddComment() {
        setupFragment(new AddingCommentFragment(), true);
    }

    @Override
    public void pickImage(IPickerImage iPickerImage) {
        this.iPickerImage = iPickerImage;
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    public void openLanguageFragment() {
        setupFragment(new LanguageFragment(), true);
    }

    @Override
    public void openBuyingVotesFragment() {
        setupFragment(new BuyingVotesFragment(), true);
    }

    @Override
    public void onExitProfile() {
        // Empties the back stack and then shows a fresh song list without an entry, so back from
        // the list closes the activity.
        clearStack();
        getSupportFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setFragment(new VotingListFragment(), "LIST_SONG", false);
    }

    private void clearStack() {
        FragmentManager fm = this.getSupportFragmentManager();

        // popBackStack only queues a pop, so getBackStackEntryCount stays fixed during the loop
        // and one pop is queued per entry; with three entries, three pops are queued.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();

        }
    }


    @Override
    public void onBackPressed() {
        // With one entry or none, the default handling runs: it pops the single entry, or finishes
        // the activity if there is none. With more entries, one entry is popped here.
        if (getSupportFragmentManager().getBackStackEntryCount()<=1){
            super.onBackPressed();

        }else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sign-in makes getResult throw ApiException, which is only logged,
        // so the user stays signed out.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);

            } catch (ApiException e) {
                Log.e("VotingActivity", "Google sign in failed", e);
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            //Sending result to target
            if (iPickerImage != null) {
                iPickerImage.onSuccess(selectedImage);
            }

        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {

        // Only the Google ID token is passed; the access-token argument is null.
        final AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, (task) -> {
            // On success the Firebase user is given to UserRepository and FIRST_AUTH is recorded
            // in SHARED_SETTINGS; a failed task changes nothing.
            if (task.isSuccessful()) {
                FirebaseUser user = mAuth.getCurrentUser();
                UserRepository.getInstance().setAuthUser(user, null);
                sharedPreferences.edit().putBoolean("FIRST_AUTH", true).apply();
            }
        });
    }

    @Override
    public boolean toBackFragment() {
        // Runs the same back handling as the system button and always reports false.
        onBackPressed();
        return false;
    }

    @Override
    public void toPickImage(IPickerImage iPickerImage) {
        pickImage(iPickerImage);
    }
}

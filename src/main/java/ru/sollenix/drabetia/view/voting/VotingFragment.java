/*
 * Provides the voting navigation and sign-in hub as a fragment, so the voting screens can run
 * inside another activity; they live in this fragment's child fragment manager and container.
 * onCreateView inflates the layout, builds the Google client and Firebase auth, gives the song
 * repository the package name, and gets SongCommentsViewModel and VotingListViewModel scoped to
 * the host activity. onViewCreated then shows the song list without a back-stack entry. The open*
 * methods push child screens, and onBackPressed, called by a host such as NewVotingActivity, pops
 * them and rebuilds the list. Sign-in and image-pick results come back through onActivityResult,
 * routed by request code.
 */
package ru.sollenix.drabetia.view.voting;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import ru.sollenix.drabetia.IBaseFragment;
import ru.sollenix.drabetia.ProfileFragmentListener;
import ru.sollenix.drabetia.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.utils.YoutubeHelper;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.base.BaseFragment;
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
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.drabetia.view.voting.viewModels.VotingListViewModel;

public class VotingFragment extends BaseFragment
        implements IVotingActivity, BackButtonListener,IBaseFragment, ProfileFragmentListener {

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Routes the sign-in result in onActivityResult; the gallery pick uses RESULT_LOAD_IMAGE (101
     * versus 1).
     */
    private final int RC_SIGN_IN = 101;
    private FirebaseAuth mAuth;
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Holds the requester from the latest pickImage call until the gallery result arrives; an
     * earlier requester is replaced.
     */
    private IPickerImage iPickerImage;
    private SongCommentsViewModel songCommentsViewModel;
    private VotingListViewModel votingListViewModel;
    /**
     * True only when the host is NewVotingActivity; set in onCreateView.
     */
    private boolean isShowBackBtn=false;

    public static VotingFragment newInstance() {
        return new VotingFragment();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_voting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list screen gets this fragment, as every screen opened here does. No back-stack
        // entry is added, so getChildFragmentCount stays 0 while only the list is shown.
        setFragment(VotingListFragment.newInstance(VotingFragment.this));


    }

    /**
     * Reports false until onCreateView has run, because the field is only set there.
     */
    public boolean isShowBackBtn() {
        return isShowBackBtn;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        isShowBackBtn=getActivity() != null && getActivity() instanceof NewVotingActivity;

        View view = inflater.inflate(provideLayoutResId(), container, false);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();
        // Runs on every view creation and gives the repository singleton this app's package name.
        VotingForSongRepository.getInstance()
                .setProjectName(requireActivity().getPackageName());
        mAuth = FirebaseAuth.getInstance();
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
        // Both models are scoped to the host activity, so they outlive this fragment's view and
        // are shared with anything that uses the same activity's ViewModelProvider.
        songCommentsViewModel = new ViewModelProvider(requireActivity()).get(SongCommentsViewModel.class);
        votingListViewModel = new ViewModelProvider(requireActivity()).get(VotingListViewModel.class);

        return view;
    }

    /**
     * Uses the child fragment manager, so the screens replace each other inside this fragment's
     * container, not the activity's.
     */
    private void setFragment(Fragment fragment) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction =
                fm.beginTransaction();
        fragmentTransaction.replace(R.id.voting_container, fragment, "LIST_SONGS");
        fragmentTransaction.commit();
    }

    /**
     * Each call adds one child back-stack entry; list, then profile, then editing leaves
     * getChildFragmentCount at 2.
     */
    public void setupFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.voting_container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void openYoutube(String url) {
        // A null or empty URL shows an error message and opens nothing.
        if (url != null && !url.isEmpty()) {
            YoutubeHelper.INSTANCE.openYoutube(requireContext(), url);
        } else {
            showMessage("Error");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts an existing Firebase session into UserRepository on each start, so an earlier
        // sign-in carries over.
        if (mAuth != null) {
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if (currentUser != null) {
                UserRepository.getInstance().setAuthUser(currentUser, null);
            }
        }

    }

    @Override
    public void openProfileFragment() {
        setupFragment(ProfileFragment.newInstance(this));
    }

    @Override
    public void openProfileEditingFragment() {
        setupFragment(ProfileEditingFragment.newInstance(this));
    }

    @Override
    public void openAddingSongFragment() {
        setupFragment(AddingSongFragment.newInstance(this));
    }

    @Override
    public void openSongComments(SongForVotes songForVotes) {
        // The song is stored in the shared model first, so it is already set when the comments
        // screen is created.
        addSongToCommentsViewModel(songForVotes);
        setupFragment(SongCommentsFragment.newInstance(this));
    }

    public void addSongToCommentsViewModel(SongForVotes songForVotes){
        songCommentsViewModel.setSong(songForVotes);

    }


    @Override
    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void signOut(IUserAuth iUserAuth) {

        if (mAuth != null) {
            mAuth.signOut();
            // The caller is notified only after Google sign-out completes; Firebase sign-out has
            // already happened. The listener is tied to the host activity.
            mGoogleSignInClient.signOut().addOnCompleteListener(requireActivity(),
                    task -> iUserAuth.onSignOutSuccess());

        }

    }

    @Override
    public void openAddComment() {
        setupFragment(AddingCommentFragment.newInstance(this));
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
    public void toPickImage(IPickerImage image) {
        pickImage(image);
    }

    @Override
    public void openLanguageFragment() {
        setupFragment(LanguageFragment.newInstance(this));
    }

    @Override
    public void openBuyingVotesFragment() {
        setupFragment(BuyingVotesFragment.newInstance(this));
    }

    @Override
    public void onExitProfile() {
        // Empties the child stack and shows a fresh list without an entry, so
        // getChildFragmentCount later reads 0 and NewVotingActivity closes on back.
        clearStack();
        getChildFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setFragment(VotingListFragment.newInstance(this));
    }

    private void clearStack() {
        FragmentManager fm = this.getChildFragmentManager();
        // popBackStack only queues, so the count does not change during the loop and one pop is
        // queued per entry.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // If a Google account is already cached, Firebase is signed out and the local variable
            // is cleared. This way a failed sign-in below leaves it null instead of reusing the
            // old account.
            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity());
            if (googleSignInAccount != null) {
                FirebaseAuth.getInstance().signOut();
                googleSignInAccount = null;
            }
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                try {
                    // On ApiException the error goes to analytics and the account stays null,
                    // which firebaseAuthWithGoogle then ignores.
                    googleSignInAccount = task.getResult(ApiException.class);
                } catch (ApiException e) {
                    AnalyticEvents.getInstance().exception(e);
                }
                firebaseAuthWithGoogle(googleSignInAccount);
            } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                //Getting image from gallery
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                //Move to first row
                cursor.moveToFirst();
                cursor.close();
                //Sending result to target
                if (iPickerImage != null) {
                    iPickerImage.onSuccess(selectedImage);
                }

            }
        }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // A null account comes from a cancelled or failed sign-in; nothing is sent to Firebase.
        if (account == null) {

            return;
        }


        final AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(requireActivity(), (task) -> {
            if (task.isSuccessful()) {
                FirebaseUser user = mAuth.getCurrentUser();
                // The email is sent to analytics only when a user object exists; UserRepository
                // gets the user in either case.
                if (user != null) {
                    AnalyticEvents.getInstance().sendAuthorizedInVoting(user.getEmail());
                }
                UserRepository.getInstance().setAuthUser(user, null);
                // On success the first-auth flag is saved through SharedPreferenceManager; a
                // failed task changes nothing.
                SharedPreferenceManager.getInstance().saveFirstAuth(true);
            }
        });
    }


    /**
     * NewVotingActivity reads this to decide whether back goes to this fragment or closes the
     * screen.
     */
    public int getChildFragmentCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public boolean onBackPressed() {
        // The pop is only queued, so the count read next still includes the entry being removed. A
        // reading of 1 means the stack will be empty, and the list is rebuilt as a fresh
        // VotingListFragment without an entry. The method always returns false.
        getChildFragmentManager().popBackStack();
        if (getChildFragmentCount() == 1) {
            clearStack();
            getChildFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setFragment(VotingListFragment.newInstance(this));
        }
        return false;
    }


    /**
     * Both methods pass the remote id to the activity-scoped list model's findAndOpenSong.
     */
    public void setSongRemoteId(String songRemoteId) {
        votingListViewModel.findAndOpenSong(songRemoteId);
    }

    public void searchSongByRemoteId(String remoteId){
        votingListViewModel.findAndOpenSong(remoteId);
    }

    @Override
    public boolean toBackFragment() {
        // Returns onBackPressed's result, which is always false.
        return onBackPressed();
    }

    /**
     * Required by the implemented interfaces and does nothing here; the same holds for
     * setProButtonVisible below.
     */
    @Override
    public void isVisibility() {

    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }
}

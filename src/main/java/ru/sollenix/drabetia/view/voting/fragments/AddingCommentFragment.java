/*
 * Screen where a signed-in user attaches a comment and a chosen number of votes to the song held
 * by an activity-scoped SongCommentsViewModel. It builds its views in initGUI, then observes the
 * current user: the avatar or name initials, the available-vote count and the seek bar's range all
 * follow each emission. The vote button is enabled only while the seek bar is above zero and the
 * user has votes. Submitting hides the button behind a progress bar until the view model reports
 * success, which opens a thank-you dialog, or failure. Navigation (back, buying votes, sign-in,
 * profile) goes to the hosting VotingFragment when one was given, otherwise to the VotingActivity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.DeepLinkManager;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.VotingFragment;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.IAdd;
import ru.sollenix.drabetia.view.voting.interfaces.IThanksForVotingAlertDialog;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.utils.ThanksForVotingAlertDialog;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class AddingCommentFragment extends Fragment {

    private ImageButton btnBack,  btnProfile;
    private FrameLayout profileBtnLayout;
    private CircleImageView userPreview;
    private TextView userNameShort, amountVotes, txtBuy;
    private ProgressBar progressBar;
    private CustomIndicatorSeekBar votesIndicator;
    /**
     * Vote count from the latest user emission; setEnableBtn reads it so the button stays disabled
     * for a user with no votes.
     */
    private int userVotes = 0;
    private MaterialButton btnVote;
    private TextInputEditText editComment;
    private SongCommentsViewModel songCommentsViewModel;
    /**
     * Set only by newInstance(VotingFragment); when null, navigation casts the activity to
     * VotingActivity instead.
     */
    private VotingFragment parentFragment;


    /**
     * Without a host fragment, every navigation action here goes through the activity.
     */
    public static AddingCommentFragment newInstance() {
        return new AddingCommentFragment();
    }

    public static AddingCommentFragment newInstance(VotingFragment fr) {
        AddingCommentFragment f = new AddingCommentFragment();
        f.parentFragment = fr;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so this is the same view model instance other fragments of that
        // activity obtain, including the song it holds.
        songCommentsViewModel = new ViewModelProvider(requireActivity()).get(SongCommentsViewModel.class);
        View root = inflater.inflate(R.layout.adding_comment_fragment, container, false);
        initGUI(root);
        return root;
    }

    private void initGUI(View root) {
        txtBuy                = root.findViewById(R.id.txt_buy);
        txtBuy.setOnClickListener(v -> {
            // The analytics click is recorded before either navigation route runs.
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.voting);
            // The activity route is taken only when no host fragment was given; otherwise the host
            // fragment opens the buying screen.
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity)getActivity()).openBuyingVotesFragment();
            } else {
                parentFragment.openBuyingVotesFragment();
            }
        });
        progressBar           = root.findViewById(R.id.progress);
        amountVotes           = root.findViewById(R.id.amount_count);
        editComment           = root.findViewById(R.id.edit_comment);
        btnBack               = root.findViewById(R.id.btn_back);
        btnVote               = root.findViewById(R.id.btn_vote);
        btnVote.setOnClickListener(v -> {
            // Swapping the button for the progress bar keeps it from being pressed again until a
            // callback restores it.
            btnVote.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            String text = String.valueOf(editComment.getText());
            // Progress lies between 0 and the user's vote count, as set by the user observer
            // below.
            int count = votesIndicator.getProgress();
            songCommentsViewModel.addCommentToSong(text, count, new IAdd() {
                @Override
                public void addSuccess() {
                    progressBar.setVisibility(View.INVISIBLE);
                    btnVote.setVisibility(View.VISIBLE);
                    // Both dialog actions end by leaving this screen, through the host fragment if
                    // present.
                    ThanksForVotingAlertDialog thanksForVotingAlertDialog = new ThanksForVotingAlertDialog(requireActivity(), new IThanksForVotingAlertDialog() {
                        @Override
                        public void clickClose() {
                            if (parentFragment != null) {
                                parentFragment.onBackPressed();
                            } else if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void shareLink() {
                            // The link is built asynchronously from the song's remote id; going
                            // back happens inside that callback, after the share is started.
                            DeepLinkManager.getInstance().createSongLink(songCommentsViewModel.getSong().getSongRemoteId(), link -> {
                                DeepLinkManager.getInstance().shareLink(link, requireActivity());
                                if (parentFragment != null) {
                                    parentFragment.onBackPressed();
                                } else if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            });
                        }
                    });
                    thanksForVotingAlertDialog.show();
                }

                @Override
                public void onFail(String error) {
                    // Only the button state is restored; the error text is not shown.
                    progressBar.setVisibility(View.INVISIBLE);
                    btnVote.setVisibility(View.VISIBLE);
                }
            });
        });
        // Back prefers the host fragment and falls back to the activity when attached.
        btnBack.setOnClickListener(v -> {
            if (parentFragment != null) {
                parentFragment.onBackPressed();
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        profileBtnLayout      = root.findViewById(R.id.profile_btn_layout);
        profileBtnLayout.setOnClickListener(v -> {
            // A null user means signed out, so the click starts sign-in instead of opening the
            // profile.
            User u = UserRepository.getInstance().getUser();
            if (getActivity() != null && parentFragment == null) {
                if (u == null) {
                    ((VotingActivity)getActivity()).signIn();
                } else {
                    ((VotingActivity)getActivity()).openProfileFragment();
                }
            } else {
                if (u == null) {
                    parentFragment.signIn();
                } else {
                    parentFragment.openProfileFragment();
                }
            }
        });
        userPreview           = root.findViewById(R.id.user_preview);
        userNameShort         = root.findViewById(R.id.user_name_short);
        btnProfile            = root.findViewById(R.id.btn_profile);
        // Making the inner button non-clickable lets its taps reach the enclosing layout's
        // listener.
        btnProfile.setClickable(false);
        votesIndicator        = root.findViewById(R.id.votes_indicator);

        // Sets the seek bar listener and the initial button state before the first user emission
        // arrives.
        initSeekBar();

        LiveData<User> live = UserRepository.getInstance().liveUser();
        // Bound to the view lifecycle, so updates stop once this fragment's view is destroyed.
        live.observe(getViewLifecycleOwner(), currentUser -> {
            if (currentUser != null) {
                String avatar = currentUser.getAvatar();

                // The plural form is chosen by the vote count, so 1 and 5 votes can get different
                // wording.
                String votes = getResources().getQuantityString(R.plurals.plurals_votes, currentUser.getVotes(), Integer.toString(currentUser.getVotes()));
                amountVotes.setText(getResources().getString(R.string.available_votes) + " " + votes);
                if (avatar != null && !avatar.isEmpty()) {
                    // Requests the image at 600x600 before placing it into the round preview.
                    Glide.with(getActivity())
                            .load(avatar).apply(new RequestOptions().override(600, 600))
                            .into(userPreview);
                } else {
                    // No avatar: show the initials of the user's name instead
                    String[]  arr = currentUser.getName().split(" ");
                    StringBuilder str= new StringBuilder();
                    for (String s : arr) {
                        // Empty pieces come from repeated spaces; for "Ivan  Petrov" the split
                        // gives "Ivan", "", "Petrov", producing "IP".
                        if (!s.equals("")) {
                            str.append(s.substring(0, 1));
                        }
                    }
                    userNameShort.setText(str.toString());
                }

                btnProfile.setVisibility(View.GONE);
                userPreview.setVisibility(View.VISIBLE);

                userVotes = currentUser.getVotes();
                // Starts at one vote when any are available, otherwise zero; for 5 votes the bar
                // shows 1 within a range of 0 to 5.
                if (userVotes >= 1) {
                    votesIndicator.setProgress(1);
                } else {
                    votesIndicator.setProgress(0);
                }
                votesIndicator.setMin(0);
                votesIndicator.setMax(userVotes);
                // With no votes the bar cannot be dragged.
                votesIndicator.setEnabled(userVotes > 0);
                // Initials are visible only when there is no avatar image to show.
                userNameShort.setVisibility((avatar == null || avatar.isEmpty()) ? View.VISIBLE : View.GONE);
            } else {
                // Signed out: the plain profile button replaces the avatar and initials.
                btnProfile.setVisibility(View.VISIBLE);
                userPreview.setVisibility(View.GONE);
                userNameShort.setVisibility(View.GONE);
            }

        });
    }

    private void setEnableBtn() {
        // For example, progress 3 with 0 available votes still leaves the button disabled.
        btnVote.setEnabled((votesIndicator.getProgress() > 0) && (userVotes > 0));
    }

    private void initSeekBar() {
        // Passes the bar's current progress to setVoteProgress before any dragging happens.
        votesIndicator.setVoteProgress(votesIndicator.getProgress());

        votesIndicator.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each drag step updates the vote display and re-evaluates the button.
                votesIndicator.setVoteProgress(seekParams.progress);
                setEnableBtn();
            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar seekBar) {
            }
        });
        // Sets the button state once, from the progress at setup time.
        setEnableBtn();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only defers to the superclass; no extra setup happens here.
        super.onActivityCreated(savedInstanceState);

    }
}

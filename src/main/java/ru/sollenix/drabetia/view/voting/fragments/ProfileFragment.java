/*
 * Shows the current user's profile (vote count, full name, and either the avatar or initials) and
 * routes the edit, buy-votes, sign-out and back actions. The views follow UserRepository's live
 * user, and each non-null emission refreshes them and updates currentUser, which the click
 * handlers use for analytics. Each action goes to the ProfileFragmentListener when one was passed
 * to newInstance, otherwise to the hosting VotingActivity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.ProfileFragmentListener;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.utils.VotingHelper;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class ProfileFragment extends Fragment {

    private TextView amountOfVoice;
    /**
     * Set only by newInstance; it stays null when the no-arg constructor is used, and the host
     * activity then handles every action.
     */
    private ProfileFragmentListener parentFragment;
    private TextView userNameFull;
    private TextView userNameShort;
    private CircleImageView userPreview;
    /**
     * Last user delivered by the repository; it is null until the first emission, so the analytics
     * calls check it first.
     */
    private User currentUser;

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance(ProfileFragmentListener parentFragment) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.profile_fragment, container, false);

        ButterKnife.bind(this, root);
        initGUI(root);
        return root;
    }

    private void initGUI(View root){
        amountOfVoice = root.findViewById(R.id.amount_of_voice);

        ImageButton goToBack = root.findViewById(R.id.btn_back);

        LinearLayout payVotes = root.findViewById(R.id.pay_votes);
        LinearLayout exitProfile = root.findViewById(R.id.exit_profile);
        TextView edit = root.findViewById(R.id.edit);

        userNameFull = root.findViewById(R.id.user_name);
        userNameShort = root.findViewById(R.id.user_name_short);
        userPreview = root.findViewById(R.id.user_profile);

        // Observes for the lifetime of the view; a null user is ignored, so the previous values
        // stay on screen.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if(user!=null){
                currentUser = user;
                // Votes are converted with String.valueOf so that setText receives text rather
                // than a number.
                amountOfVoice.setText(String.valueOf(user.getVotes()));
                userNameFull.setText(user.getName());
                String avatar = user.getAvatar();
                String name = user.getName();
                // The initials are hidden first and shown again only in the no-avatar branch, so a
                // later avatar replaces them.
                userNameShort.setVisibility(View.INVISIBLE);


                if(avatar!=null && !avatar.isEmpty()){
                    // The avatar is loaded only while the fragment is attached to an activity.
                    if(getActivity()!=null) {
                        Glide.with(getActivity())
                                .load(avatar)
                                .apply(new RequestOptions().centerCrop().dontTransform())
                                .into(userPreview);
                    }
                }
                else {
                    Drawable placeholder = ContextCompat.getDrawable(requireContext(),R.drawable.user_preview_empty);
                    userPreview.setImageDrawable(placeholder);
                    // Initials come from VotingHelper.getShortName, while the placeholder fills
                    // the circle behind them.
                    userNameShort.setText(VotingHelper.getShortName(name));
                    userNameShort.setVisibility(View.VISIBLE);
                }
            }
        });

        // Back goes to the listener if present, otherwise to the activity's back handling while
        // attached.
        goToBack.setOnClickListener(view -> {
            if(parentFragment!=null){
                parentFragment.toBackFragment();
            }
            else if(getActivity()!=null){
                getActivity().onBackPressed();
            }
        });

        edit.setOnClickListener(view -> {
            if(currentUser!=null){
                AnalyticEvents.getInstance().sendClickOnEditProfile(currentUser.getEmail(), currentUser.getName());
            }

            if(getActivity()!=null && parentFragment==null){
                ((VotingActivity) getActivity()).openProfileEditingFragment();
            }
            else {
                parentFragment.openProfileEditingFragment();
            }
        });

        // The analytics event is tagged as coming from the profile screen before the buy-votes
        // screen is opened.
        payVotes.setOnClickListener(view -> {
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.profile);
            if(getActivity()!=null && parentFragment==null){
                ((VotingActivity) getActivity()).openBuyingVotesFragment();
            }
            else {
                parentFragment.openBuyingVotesFragment();
            }
        });

        // The logout event is sent before sign-out, while currentUser is still available.
        exitProfile.setOnClickListener(view -> {
            if(currentUser!=null){
                AnalyticEvents.getInstance().sendClickLogout(currentUser.getEmail());
            }
            if(getActivity()!=null && parentFragment==null){
                ((VotingActivity) getActivity()).signOut(()->{
                    UserRepository.getInstance().exitUser();
                    ((VotingActivity) getActivity()).onExitProfile();
                });
            }
            else {
                // Same sequence through the listener: clear the repository user, then notify the
                // listener of the exit.
                parentFragment.signOut(()->{
                    UserRepository.getInstance().exitUser();
                    parentFragment.onExitProfile();
                });
            }

        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


}

/*
 * Lets the user choose how many votes to buy and pay for them through LibApp's billing repository.
 * Moving the slider updates its vote label and asks the repository for a price, which comes back
 * through livePrice and is written onto the pay button. The pay button passes the chosen count,
 * with this fragment as the IBuyingVotesCallback, and onSuccess leaves the screen. The header
 * shows the signed-in user's avatar or initials from UserRepository.liveUser, or a profile button
 * when nobody is signed in. A sale badge follows liveShowingSale.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.ProfileFragmentListener;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.drabetia.view.voting.interfaces.IBuyingVotesCallback;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.utils.VotingHelper;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class BuyingVotesFragment extends Fragment implements IBuyingVotesCallback {

    /**
     * Optional host; when it is null, navigation goes to VotingActivity or to the activity's back
     * handling instead.
     */
    private ProfileFragmentListener parentFragment;
    private ImageView imgSale;
    private ImageButton btnBack;
    private Button btnPayment;
    private FrameLayout profileBtnLayout;
    private ImageButton btnProfile;
    private CircleImageView userPreview;
    private TextView userNameShort;
    private CustomIndicatorSeekBar votesIndicator;
    /**
     * Lowest count that can be bought, and also the slider's starting position.
     */
    private int initialMinVotes = 1;

    public static BuyingVotesFragment newInstance() {
        return new BuyingVotesFragment();
    }

    public static BuyingVotesFragment newInstance(ProfileFragmentListener profileFragmentListener) {
        BuyingVotesFragment buyingVotesFragment = new BuyingVotesFragment();
        buyingVotesFragment.parentFragment = profileFragmentListener;
        return buyingVotesFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.buying_votes_fragment, container, false);
        initGUI(root);
        return root;
    }

    private void initGUI(View root) {
        imgSale = root.findViewById(R.id.img_sale);
        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> goToBack());
        btnPayment = root.findViewById(R.id.btn_payment);
        btnPayment.setOnClickListener(view -> {
            // The chosen count is read at tap time; the result arrives in onSuccess or onFailure
            // below.
            LibApp.getBillingRepository().toPay(votesIndicator.getProgress(), this);
        });
        profileBtnLayout = root.findViewById(R.id.profile_btn_layout);
        profileBtnLayout.setOnClickListener(v -> {
            User user = UserRepository.getInstance().getUser();
            // Signed-out users are sent to sign in and signed-in users to their profile. This goes
            // through the activity when there is no listener and through the listener otherwise.
            if (getActivity() != null && parentFragment == null) {
                if (user == null) ((VotingActivity) getActivity()).signIn();
                else ((VotingActivity) getActivity()).openProfileFragment();
            } else {
                if (user == null) parentFragment.signIn();
                else parentFragment.openProfileFragment();
            }
        });
        userPreview = root.findViewById(R.id.user_preview);
        userNameShort = root.findViewById(R.id.user_name_short);
        btnProfile = root.findViewById(R.id.btn_profile);
        // Making the inner button non-clickable lets taps fall through to the listener on
        // profileBtnLayout.
        btnProfile.setClickable(false);
        votesIndicator = root.findViewById(R.id.votes_indicator);
        votesIndicator.setMin(initialMinVotes);
        votesIndicator.setProgress(initialMinVotes*1f);
        // The repository's maximum is applied only when it is at least the minimum; otherwise the
        // slider keeps the maximum from its layout.
        int max = LibApp.getBillingRepository().getMaxVotes();
        if (max >= initialMinVotes)
            votesIndicator.setMax(max);
        // Asks for the price of the starting count, so the pay button gets a price before the
        // first drag.
        LibApp.getBillingRepository().getPrice(initialMinVotes);
        initSeekBar();
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if(user != null) {
                String preview = user.getAvatar();
                if (preview != null && !preview.isEmpty()) {
                    Glide.with(requireActivity())
                            .load(preview)
                            .into(userPreview);
                } else {
                    // Initials of the user's name are shown instead of an avatar
                    String[] words = user.getName().split(" ");
                    String shortName = "";
                    for(String word: words) {
                        // Skipping empty pieces handles doubled spaces left by split(" "); e.g.
                        // "Sun  Ray" gives "SR".
                        if(!word.equals(""))
                            shortName = shortName.concat(word.substring(0, 1));
                    }
                    userNameShort.setText(shortName);
                }
                btnProfile.setVisibility(View.GONE);
                userPreview.setVisibility(View.VISIBLE);
                // Initials are shown only when there is no avatar URL.
                userNameShort.setVisibility((preview == null || preview.isEmpty()) ? View.VISIBLE : View.GONE);
            } else {
                btnProfile.setVisibility(View.VISIBLE);
                userPreview.setVisibility(View.GONE);
                userNameShort.setVisibility(View.GONE);
            }
        });
        LibApp.getBillingRepository().liveShowingSale().observe(getViewLifecycleOwner(), isShowing -> {
            // A null value from the LiveData counts as no sale.
            imgSale.setVisibility((isShowing != null && isShowing) ? View.VISIBLE : View.GONE);
        });
        LibApp.getBillingRepository().livePrice().observe(getViewLifecycleOwner(), price -> {
            if (price != null) {
                String text = getString(R.string.to_pay);
                // The button keeps its layout text until a non-null price arrives.
                btnPayment.setText(text + " " + price);
            }
        });
    }


    private void goToBack() {
        if (parentFragment != null) parentFragment.toBackFragment();
        else if (getActivity() != null) getActivity().onBackPressed();
    }

    private void initSeekBar() {
        // The label shows the count multiplied by the vote coefficient; e.g. with a coefficient of
        // 3, position 5 reads 15.
        votesIndicator.setVoteProgress(VotingHelper.getInstance().getDrabetiaVoteCoefficient() * votesIndicator.getProgress());
        votesIndicator.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                votesIndicator.setVoteProgress(VotingHelper.getInstance().getDrabetiaVoteCoefficient() * progress);
                LibApp app = (LibApp) LibApp.context();
                // Every drag step asks for a new price for the current position; the answer
                // reaches the button through the livePrice observer.
                LibApp.getBillingRepository().getPrice(votesIndicator.getProgress());
            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) { }
            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) { }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A completed payment closes the screen the same way as the back button.
     */
    @Override
    public void onSuccess() {
        goToBack();
    }

    /**
     * A failed payment leaves the screen and the slider as they are.
     */
    @Override
    public void onFailure() { }
}

/*
 * Shows one song's screen: its name, artist and cover, vote progress as a circle and a bar, a
 * paged list of comments, a profile badge, and vote, share, back and YouTube actions. The song
 * comes from an activity-scoped SongCommentsViewModel read in onCreateView, which also runs
 * initGUI to look up every view before onViewCreated fills them. onViewCreated registers the
 * fragment as the model's ICommentsView, then observes the live user from UserRepository and the
 * model's comment list. Navigation goes to parentFragment when newInstance supplied one, and
 * otherwise to VotingActivity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.sollenix.drabetia.api.model.YoutubePresenter;
import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.DeepLinkManager;
import ru.sollenix.drabetia.utils.VotingInformationDialogBuilder;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.setting_voice_note.fragments.BaseFragment;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.VotingFragment;
import ru.sollenix.drabetia.view.voting.adpters.CommentsSongAdapter;
import ru.sollenix.drabetia.view.voting.customView.CustomCircleProgress;
import ru.sollenix.drabetia.view.voting.customView.CustomLinearProgress;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.ICommentsView;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.repository.NumberOfVotes;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class SongCommentsFragment extends BaseFragment implements ICommentsView {

    /**
     * Replaced in initAdapter; the scroll listener reads this field at scroll time, so it always
     * measures the adapter currently attached.
     */
    private CommentsSongAdapter commentsSongAdapter = new CommentsSongAdapter();
    private SongCommentsViewModel songCommentsViewModel;
    private RecyclerView listComments;
    private SongForVotes song;
    private CircleImageView previewCollectedSong;
    private TextView title;
    private CardView infoCard;
    private ConstraintLayout layoutCollectedSong;
    private TextView nameCollectedSong;
    private TextView nameArtistCollectedSong;
    private Button btnVote;
    /**
     * Both start from initGUI defaults (count from NumberOfVotes, zero users) and are overwritten
     * in onViewCreated when a song is present.
     */
    private int userCount;
    private int maxProgress;
    private VotingFragment parentFragment;
    private ProgressBar progressBar;
    private ConstraintLayout layoutYoutubeInfo;

    private CustomCircleProgress circleProgress;
    private CustomLinearProgress linearProgress;

    private ImageView imgPreview;
    private TextView txtArtistName;
    private TextView txtSongName;
    private ImageButton btnShareSong;

    private ImageButton btnBack;
    private FrameLayout profileBtnLayout;
    private CircleImageView userPreview;
    private TextView userNameShort;
    private ImageButton btnProfile;
    private User curUser;
    /**
     * Holds the YouTube lookup subscriptions started by openYoutube.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private NestedScrollView contentLayout;

    private View root;


    public static SongCommentsFragment newInstance(VotingFragment fragment) {
        SongCommentsFragment songCommentsFragment = new SongCommentsFragment();
        songCommentsFragment.parentFragment = fragment;
        return songCommentsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping the provider to the activity returns the same model instance other fragments of
        // that activity use, which is how the selected song reaches this screen.
        songCommentsViewModel = new ViewModelProvider(requireActivity()).get(SongCommentsViewModel.class);
        root = inflater.inflate(R.layout.song_comments_fragment, container, false);
        song = songCommentsViewModel.getSong();
        initGUI(root);
        hideKeyboard();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no song, views keep their layout defaults, the title is never set and no comments
        // are requested.
        if (song != null) {
            maxProgress = NumberOfVotes.getInstance().getCount();
            userCount = song.getUserCount();
            int progress = getProgress(maxProgress, userCount);

            setTitleToolbar();

            String nameSong = song.getName();
            String artistName = song.getArtist();
            nameCollectedSong.setText(nameSong);
            nameArtistCollectedSong.setText(artistName);

            txtSongName.setText(nameSong);
            txtArtistName.setText(artistName);

            // The flag is true only at exactly 100; see getProgress for how truncation decides
            // that.
            circleProgress.setProgress(progress, progress == 100);
            linearProgress.setProgress(progress);

            // The same cover goes to both the info card and the collected-song layout, since
            // setTitleToolbar shows only one of them. The placeholder stays when the URL is null
            // or empty.
            if (song.getImage() != null && !song.getImage().isEmpty()) {
                Glide.with(requireContext())
                        .load(song.getImage())
                        .apply(new RequestOptions()
                                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.preview_song))
                                .override(600, 600))
                        .into(imgPreview);

                Glide.with(requireContext())
                        .load(song.getImage())
                        .apply(new RequestOptions()
                                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.preview_song))
                                .override(600, 600))
                        .into(previewCollectedSong);
            }

            // The list stays hidden behind the spinner until the model calls loading or
            // emptyContent.
            listComments.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Must happen before the comment request below, so the model can report loading and empty
        // states back to this fragment.
        songCommentsViewModel.setiCommentsView(this);

        initAdapter();

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed; a
        // user flagged fake is treated the same as no user.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null && !user.isFake()) {
                // authorized
                curUser = user;
                String avatar = curUser.getAvatar();
                try {
                    if (avatar == null || avatar.isEmpty()) {

                        // initials of the user's name instead of an avatar
                        String nameShort = "";

                        // Initials come from the first letter of each space-separated word; for
                        // "John  Smith" the split gives "John", "" and "Smith", the empty piece is
                        // skipped, and the result is "JS".
                        String[] arrayName = curUser.getName().split(" ");
                        for (String iName: arrayName) {
                            if (!iName.isEmpty()) {
                                nameShort += iName.substring(0, 1);
                            }
                        }

                        userNameShort.setText(nameShort);
                    } else {
                        RequestOptions requestOptions = new RequestOptions()
                                .override(600, 600);

                        Glide.with(requireActivity())
                                .load(avatar)
                                .apply(requestOptions)
                                .into(userPreview);
                    }
                } catch (Exception e) {
                    // Any failure while building initials or starting the avatar load is only
                    // logged, and the visibility updates below still run.
                    Log.e("SongCommentsFragment", e.getMessage());
                }
                btnProfile.setVisibility(View.GONE);
                userPreview.setVisibility(View.VISIBLE);
                // Initials are shown only when there is no avatar image to display.
                userNameShort.setVisibility(avatar == null || avatar.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // not authorized
                curUser = null;
                btnProfile.setVisibility(View.VISIBLE);
                userPreview.setVisibility(View.GONE);
                userNameShort.setVisibility(View.GONE);
            }
            // Re-run because the vote button's visibility in setTitleToolbar depends on curUser,
            // which this observer just changed.
            if (song != null) {
                setTitleToolbar();
            }
        });

        if (song != null) {
            songCommentsViewModel.getComments(song.getSongRemoteId(), true);
        }

        songCommentsViewModel.liveComments().observe(getViewLifecycleOwner(), comments -> {
            // A non-empty list replaces the adapter data and hides the pagination indicator; a
            // null or empty list hides both the list and the spinner.
            if (comments != null && !comments.isEmpty()) {
                commentsSongAdapter.update(comments);
                songCommentsViewModel.setPaginationProgressShowing(false);
            } else {
                emptyContent();
            }
        });
    }

    /**
     * Analytics are sent on every click, before any branch. Without a parent fragment the activity
     * opens the add-comment screen directly. With a parent, a signed-out user gets the
     * authorization dialog, and a signed-in user goes to the parent's add-comment screen.
     */
    private void goToVote() {
        AnalyticEvents.getInstance().sendClickVoteSong(song.getName(), song.getArtist());

        if (getActivity() != null && parentFragment == null) {
            ((VotingActivity) getActivity()).openAddComment();
        } else if (curUser == null) {
            // not authorized
            new VotingInformationDialogBuilder(
                    VotingInformationDialogBuilder.InformationType.AUTHORIZATION_INFO,
                    getContext(),
                    UserRepository.getInstance().getUserVoices(),
                    new VotingInformationDialogBuilder.IVotingInformationDialogListener() {

                        @Override
                        public void buyVotes() {

                        }

                        @Override
                        public void auth() {
                            // The dialog can only be reached when parentFragment is set, so
                            // sign-in is routed there.
                            if (parentFragment != null) {
                                parentFragment.signIn();
                            }
                        }

                    }

            ).show();
        } else {
            parentFragment.openAddComment();
        }
    }

    private void initGUI(View view) {
        contentLayout = view.findViewById(R.id.content_layout);
        previewCollectedSong = view.findViewById(R.id.preview_collected_song);
        nameCollectedSong = view.findViewById(R.id.name_collected_song);
        nameArtistCollectedSong = view.findViewById(R.id.name_artist_collected_song);
        infoCard = view.findViewById(R.id.info_card);
        layoutCollectedSong = view.findViewById(R.id.layout_collected_song);
        layoutYoutubeInfo = view.findViewById(R.id.layout_youtube_info);
        layoutYoutubeInfo.setOnClickListener(click -> openYoutube());
        title = view.findViewById(R.id.title_toolbar);
        btnVote = view.findViewById(R.id.btn_vote);
        btnVote.setOnClickListener(click -> goToVote());
        progressBar = view.findViewById(R.id.voting_progress);

        listComments = view.findViewById(R.id.list_comments);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        listComments.setLayoutManager(linearLayoutManager);

        circleProgress = view.findViewById(R.id.circle_progress);
        linearProgress = view.findViewById(R.id.linear_progress);

        imgPreview = view.findViewById(R.id.preview_song);
        txtArtistName = view.findViewById(R.id.txt_artist_name);
        txtSongName = view.findViewById(R.id.txt_song_name);
        btnShareSong = view.findViewById(R.id.btn_share_song);
        // Link creation reports back through a callback, and only then is the link handed to the
        // activity's share flow.
        btnShareSong.setOnClickListener(click -> DeepLinkManager.getInstance().createSongLink(song.getSongRemoteId(), link -> {
            DeepLinkManager.getInstance().shareLink(link, requireActivity());
        }));

        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(click -> {
            if (parentFragment != null) {
                parentFragment.onBackPressed();
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        profileBtnLayout = view.findViewById(R.id.profile_btn_layout);
        // Reads UserRepository.getUser() at click time instead of curUser: null means sign in,
        // anything else opens the profile. It uses the activity or the parent fragment by the same
        // rule as goToVote.
        profileBtnLayout.setOnClickListener(click -> {
            User user = UserRepository.getInstance().getUser();
            if (getActivity() != null && parentFragment == null) {
                if (user == null) {
                    ((VotingActivity) getActivity()).signIn();
                } else {
                    ((VotingActivity) getActivity()).openProfileFragment();
                }
            } else {
                if (user == null) {
                    parentFragment.signIn();
                } else {
                    parentFragment.openProfileFragment();
                }
            }
        });

        userPreview = view.findViewById(R.id.user_preview);
        userNameShort = view.findViewById(R.id.user_name_short);
        btnProfile = view.findViewById(R.id.btn_profile);
        // A non-clickable child does not consume touches, so taps on the profile icon reach
        // profileBtnLayout's listener.
        btnProfile.setClickable(false);

        maxProgress = NumberOfVotes.getInstance().getCount();
        userCount = 0;
    }

    private void initAdapter() {
        // A fresh adapter per view creation keeps rows from an earlier view out of the new
        // RecyclerView. Pagination is wired to that same list.
        commentsSongAdapter = new CommentsSongAdapter();
        listComments.setAdapter(commentsSongAdapter);
        enablePagination(contentLayout, listComments);
    }

    private void hideKeyboard() {
        // Applies to the whole activity window, not only this fragment's views.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setTitleToolbar() {
        // When not collected, the plural form is picked by the vote count; for example 1 and 5 can
        // select different quantity strings, each filled with the number. Exactly one of infoCard
        // and layoutCollectedSong is visible.
        boolean isCollected = song.isCollected();
        String strTitle = isCollected
                ? getString(R.string.voice_collected)
                : getResources().getQuantityString(R.plurals.plurals_available_voice, song.getCountVote(), Integer.toString(song.getCountVote()));
        infoCard.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        layoutCollectedSong.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        title.setText(strTitle);

        // INVISIBLE keeps the button's space in the layout. It is hidden only for a collected song
        // with a signed-in, non-fake user.
        btnVote.setVisibility(song.isCollected() && curUser != null && !curUser.isFake() ? View.INVISIBLE : View.VISIBLE);
    }

    private int getProgress(int maxValue, int currentValue) {
        // Multiplying before dividing keeps integer precision: 50 of 200 gives 100*50/200 = 25,
        // while 199 of 200 truncates to 99, so the circle's full flag needs the two counts to
        // match.
        return 100 * currentValue / maxValue;
    }

    private void openYoutube() {
        // The search runs on an IO thread and its result is delivered on the main thread. A found
        // video is passed to the parent fragment, and a failure only sends its message to
        // analytics.
        final String query = song.songSearchQuery();
        compositeDisposable.add(
            YoutubePresenter.getInstance().createYoutubeApi()
                .getYoutubeResponse(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onSuccess,
                    this::onError
            )
        );
    }

    private void onSuccess(YoutubeResponse youtubePlayList) {
        // Only the video id from the response is used, to open the player through parentFragment.
        parentFragment.openYoutube(youtubePlayList.getVideoId());
    }

    private void onError(Throwable throwable) {
        AnalyticEvents.getInstance().sendingError(throwable.getMessage());
    }

    private void enablePagination(NestedScrollView scrollView, RecyclerView listView) {
        // Fires on scroll-state changes, not on every scrolled pixel. The next page is asked for
        // once the last visible row is within three of the end; with 20 items, position 17 or
        // later triggers it.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int totalItemCount = commentsSongAdapter.getItemCount();
                    int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    if (lastVisible >= totalItemCount - 3) {
                        songCommentsViewModel.requestNextNotCollectedList();
                    }
                }
            }
        });
    }

    @Override
    public void loading(boolean isLoading) {
        // Posting to the UI thread lets the view model call this from any thread. The list is made
        // visible whether or not loading continues.
        requireActivity().runOnUiThread(() -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            listComments.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void emptyContent() {
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        listComments.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

}

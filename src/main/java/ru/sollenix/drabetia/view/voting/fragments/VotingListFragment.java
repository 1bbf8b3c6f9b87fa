/*
 * Shows a paged list of songs to vote for, under a header with the user's vote balance, avatar or
 * initials, a countdown clock and a search mode that swaps the list for search results.
 * onCreateView takes the activity-scoped VotingListViewModel and wires the widgets, and
 * onViewCreated then feeds each paged list to the ListVotingAdapter and binds the header on the
 * first delivery. Balance updates from UserRepository go through userDataSubject, a
 * BehaviorSubject that the header subscribes to and the adapter also receives, so late subscribers
 * get the latest value. Navigation to sign-in, profile, adding a song, comments or buying votes
 * goes to the parent VotingFragment when newInstance was given one, and otherwise to the hosting
 * VotingActivity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.Performance;
import ru.sollenix.drabetia.utils.TimeCounter;
import ru.sollenix.drabetia.utils.VotingInformationDialogBuilder;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.main.TimerDyClockView;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.VotingFragment;
import ru.sollenix.drabetia.view.voting.adpters.ListVotingAdapter;
import ru.sollenix.drabetia.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.ISongsSearchView;
import ru.sollenix.drabetia.view.voting.interfaces.IVotingListView;
import ru.sollenix.drabetia.view.voting.interfaces.TimerListener;
import ru.sollenix.drabetia.view.voting.interfaces.UserVoicesListener;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.models.TimeModel;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.models.UserDataModel;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.drabetia.view.voting.viewModels.VotingListViewModel;

public class VotingListFragment extends Fragment implements VotingInformationDialogBuilder.IVotingInformationDialogListener, TimerListener, IVotingListView, UserVoicesListener {

    /**
     * The parent is kept only in this field, not in the arguments Bundle, so an instance the
     * framework creates on its own has parentFragment null and takes the VotingActivity paths.
     */
    public static VotingListFragment newInstance(VotingFragment fragment) {
        VotingListFragment f = new VotingListFragment();
        f.parentFragment = fragment;
        return f;
    }

    private FrameLayout profileBtnLayout;
    private RecyclerView mainRecyclerView;
    private View timerContent;
    private FloatingActionButton btnAddSong;
    private TextView addSong;
    private EditText searchView;
    private ImageButton btnInfo;
    private CircleImageView userPreview;
    private ImageButton btnBack;
    private ImageButton btnClose;
    private ImageButton btnSearch;
    private ImageButton btnProfile;
    private TimerDyClockView timerDyClockView;
    private TextView userNameShort;
    private ProgressBar votingProgress;
    private ConstraintLayout headerLayout;
    private Dialog infoAboutDialog;
    private TextView aboutCollectedSongs;
    private TextView txtUserVoices;
    private ConstraintLayout layoutCountVotes;
    private ConstraintLayout mainContentLayout;
    private ConstraintLayout emptySearchAboutLayout;
    private FrameLayout searchLayout;
    private RecyclerView resultSearchList;
    private VotingFragment parentFragment;
    private TimeCounter timeCounter;
    private VotingListViewModel votingListViewModel;
    /**
     * Set on each scroll event to the adapter's timer row position minus one; a value of 0 or less
     * turns off pinning of the timer.
     */
    private int timerPosition = 0;
    private BehaviorSubject<TimeModel> timeSubject = createTimeSubject();
    /**
     * Created when the fragment is constructed, so it exists before createListVotingAdapter hands
     * it to the adapter. As a BehaviorSubject it replays the latest balance to a new subscriber,
     * which is how bindHeader shows the current value as soon as it subscribes.
     */
    private BehaviorSubject<UserDataModel> userDataSubject = createUserSubject();
    /**
     * Cleared on the first paged-list delivery, so bindHeader subscribes to userDataSubject once
     * per fragment instance instead of once per page.
     */
    private boolean isFirstRender = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voting_list, container, false);
        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity. It must be obtained before initGUI, because createListVotingAdapter takes its
        // not-collected-song callback.
        votingListViewModel = new ViewModelProvider(requireActivity()).get(VotingListViewModel.class);
        votingListViewModel.setIVotingListView(this);
        initGUI(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LiveData<PagedList<ru.sollenix.drabetia.view.voting.models.ListVotingModel>> livePagedList = votingListViewModel.getLivePagedList();
        if (livePagedList != null) {
            // The observer is tied to the view lifecycle. On every new page list it first re-reads
            // the balance from UserRepository, then submits the list only while the main list
            // still holds a ListVotingAdapter. After setAdapters has put in a VoteForSongsAdapter,
            // pages are no longer shown.
            livePagedList.observe(getViewLifecycleOwner(), songForVotesPagedList -> {
                // Refresh the vote balance
                refreshUserData(String.valueOf(UserRepository.getInstance().getUserVoices()));
                RecyclerView.Adapter<?> adapter = mainRecyclerView.getAdapter();
                if (adapter instanceof ListVotingAdapter) {
                    ((ListVotingAdapter) adapter).submitList(songForVotesPagedList);
                }
                if (isFirstRender) {
                    isFirstRender = false;
                    bindHeader();
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // timeCounter is created in initGUI, so it is null only if the view was never built. The
        // timer is started again on every resume.
        if(timeCounter != null){
            timeCounter.startTimer();
        }
        Performance.INSTANCE.end("VotingListFragment" + ".startFragment");
    }


    @Override
    public void onStart() {
        // Paired with the end call in onResume under the same key, so the measured span runs from
        // onStart to onResume.
        Performance.INSTANCE.start("VotingListFragment" + ".startFragment");
        super.onStart();
    }

    private void onClickAddNewSong() {
        // Even with enough votes, addNewSong may still send a user who is not signed in to
        // sign-in. Without enough votes, a NOT_ENOUGH_VOTES dialog shows the current balance and
        // gets this fragment as its listener.
        if (UserRepository.getInstance().isEnoughVotesForAddSong()){
            addNewSong();
        } else {
            new VotingInformationDialogBuilder(
                    VotingInformationDialogBuilder.InformationType.NOT_ENOUGH_VOTES,
                    getContext(),
                    UserRepository.getInstance().getUserVoices(),
                    this).show();
        }
    }

    /**
     * Showing targets searchView directly with SHOW_FORCED. Hiding uses toggleSoftInput with
     * HIDE_IMPLICIT_ONLY instead of naming a window. Nothing happens once the fragment is
     * detached.
     */
    private void setKeyboardShown(boolean shown) {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (shown) {
                inputMethodManager.showSoftInput(searchView, InputMethodManager.SHOW_FORCED);
            } else {
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }

    private void initGUI(View layout) {
        // initView must run first: every listener below and the adapter depend on the views it
        // finds. TimeCounter gets this fragment as its TimerListener, so ticks arrive in onTick.
        initView(layout);
        timeCounter = new TimeCounter(this);

        // Add new song
        addSong.setOnClickListener(v -> onClickAddNewSong());

        btnAddSong.setOnClickListener(v -> onClickAddNewSong());

        profileBtnLayout.setOnClickListener(v -> {
            AnalyticEvents.getInstance().sendClickEvent("click_on_profile");
            User user = UserRepository.getInstance().getUser();
            // With no parent fragment, the host activity is cast to VotingActivity, so in that
            // case this fragment must live inside a VotingActivity.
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
        // The profile icon is made non-clickable so that it does not consume taps itself; the
        // profile action is registered on profileBtnLayout.
        btnProfile.setClickable(false);
        btnInfo.setOnClickListener(v -> showAlertInformationVoting());

        btnClose.setOnClickListener(v -> hideSearchView());

        btnSearch.setOnClickListener(v -> showSearchView());
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends the full current text to the view model. Its callback puts the
                // screen in one of three states: no results (empty-state layout), results (the
                // given adapter in resultSearchList), or back to the main content. Which state an
                // empty query gives is decided by the view model.
                votingListViewModel.search(s.toString(), new ISongsSearchView() {
                    @Override
                    public void songsNotFound() {
                        mainContentLayout.setVisibility(View.INVISIBLE);
                        resultSearchList.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void songsFound(VoteForSongsAdapter adapter) {
                        mainContentLayout.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.INVISIBLE);
                        resultSearchList.setAdapter(adapter);
                        resultSearchList.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void showMainContent() {
                        resultSearchList.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.INVISIBLE);
                        searchLayout.setVisibility(View.INVISIBLE);
                        mainContentLayout.setVisibility(View.VISIBLE);
                    }


                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard call is posted so it runs after the focus change finishes. The keyboard
        // then opens when showSearchView requests focus and closes when the field loses focus.
        searchView.setOnFocusChangeListener((v, hasFocus) -> searchView.post(() -> setKeyboardShown(hasFocus)));
        // These header views are looked up here rather than in initView; they must exist before
        // bindHeader writes to them on the first page delivery.
        aboutCollectedSongs = layout.findViewById(R.id.about_collected_songs);
        txtUserVoices = layout.findViewById(R.id.txt_user_voices);
        layoutCountVotes = layout.findViewById(R.id.layout_count_votes);
        observeUserData();
        hideProgress();
        showRecycler();
        // initial balance display
        refreshUserData(String.valueOf(UserRepository.getInstance().getUserVoices()));
    }


    // Centralised update of the vote balance in the UI
    private void refreshUserData(String voiceStr) {
        Log.d("GIVE_VOTES", "VotingListFragment.refreshUserData: voices=" + voiceStr
                + " subjectHasValue=" + (userDataSubject != null && userDataSubject.hasValue())
                + " subjectCurrentVal=" + (userDataSubject != null && userDataSubject.hasValue() ? userDataSubject.getValue().getVoices() : "none"));
        if (userDataSubject != null) {
            userDataSubject.onNext(new UserDataModel(R.string.songs_top_list_appear_first, voiceStr));
        }
    }

    private void initView(View convertView) {
        btnBack = convertView.findViewById(R.id.btn_back);
        // Without a parent fragment, the back button keeps the visibility set by the layout and
        // has no click handler.
        if (parentFragment != null) {
            btnBack.setVisibility(parentFragment.isShowBackBtn() ? View.VISIBLE : View.GONE);
            // Return to the previous screen
            btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        }

        userPreview = convertView.findViewById(R.id.user_preview);
        userNameShort = convertView.findViewById(R.id.user_name_short);
        emptySearchAboutLayout = convertView.findViewById(R.id.search_not_found_layout);
        btnClose = convertView.findViewById(R.id.btn_close);
        // The close button and search field start hidden. showSearchView reveals them and
        // hideSearchView hides them again.
        btnClose.setVisibility(View.GONE);
        searchView = convertView.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        headerLayout = convertView.findViewById(R.id.header_layout);
        votingProgress = convertView.findViewById(R.id.voting_progress);
        btnSearch = convertView.findViewById(R.id.btn_search);
        btnInfo = convertView.findViewById(R.id.btn_info);
        btnProfile = convertView.findViewById(R.id.btn_profile);
        addSong = convertView.findViewById(R.id.add_song);
        btnAddSong = convertView.findViewById(R.id.btn_add);
        profileBtnLayout = convertView.findViewById(R.id.profile_btn_layout);

        timerDyClockView = convertView.findViewById(R.id.timer);
        mainRecyclerView = convertView.findViewById(R.id.list_voting_models);

        //timer for fixation
        timerContent = convertView.findViewById(R.id.timerContentLayout);

        // The adapter receives the view model's callback, the shared userDataSubject and this
        // fragment, so the list rows can report clicks back here.
        ListVotingAdapter adapter = createListVotingAdapter();

        mainRecyclerView.setAdapter(adapter);
        mainRecyclerView.addOnScrollListener(createOnScrollListener());
        // Setting up the search view
        mainContentLayout = convertView.findViewById(R.id.main_content_layout);
        searchLayout = convertView.findViewById(R.id.search_layout);
        resultSearchList = convertView.findViewById(R.id.result_search_list);
        // Only the search list gets a layout manager here. The scroll listener casts the main
        // list's layout manager to LinearLayoutManager, so that list must have one.
        resultSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private ListVotingAdapter createListVotingAdapter() {
        return new ListVotingAdapter(new ListVotingAdapter.ListVotingDiffUtil(),
                votingListViewModel.getNotCollectedSongCallback(),
                userDataSubject, this);
    }

    /**
     * Runs once, on the first page delivery. The header count area opens the votes explanation
     * dialog, and the subscription replays the latest UserDataModel at once.
     */
    private void bindHeader() {
        layoutCountVotes.setOnClickListener(v -> openAboutVoice());
        if (userDataSubject != null) {
            Log.d("GIVE_VOTES", "VotingListFragment.bindHeader: subscribing, subjectHasValue=" + userDataSubject.hasValue()
                    + " currentVal=" + (userDataSubject.hasValue() ? userDataSubject.getValue().getVoices() : "none"));
            // The voice balance and the title text are changed in one place
            userDataSubject.subscribe(new Observer<UserDataModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UserDataModel model) {
                    Log.d("GIVE_VOTES", "VotingListFragment.bindHeader.onNext: voices=" + model.getVoices());
                    aboutCollectedSongs.setText(model.getTitleTextResId());
                    txtUserVoices.setText(model.getVoices());
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Both observers are tied to the view lifecycle, so they are removed when the view is
     * destroyed. A null balance from the live data is skipped rather than shown as "null".
     */
    private void observeUserData() {
        // Observe the vote balance
        Log.d("GIVE_VOTES", "VotingListFragment.observeUserData: liveVoices.value="
                + String.valueOf(UserRepository.getInstance().getLiveVoices().getValue())
                + " getUserVoices=" + UserRepository.getInstance().getUserVoices());
        UserRepository.getInstance().getLiveVoices().observe(getViewLifecycleOwner(), voices -> {
            Log.d("GIVE_VOTES", "VotingListFragment.liveVoices.observe fired: voices=" + voices);
            // Guard against null
            if (voices != null) {
                refreshUserData(String.valueOf(voices));
            }
        });
        // With no avatar, initials are built from the first character of each space-separated
        // word. Empty pieces from repeated spaces are skipped, so "Jane  Doe" gives "JD". With an
        // avatar, Glide loads it into userPreview and the initials view is hidden. A null user
        // changes nothing. Any exception in this block is logged, and the remaining visibility
        // changes are then skipped.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                try {
                    String avatar = user.getAvatar();
                    if (avatar == null || avatar.isEmpty()) {
                        String[] words = user.getName().split(" ");
                        StringBuilder userName = new StringBuilder();
                        for (String word : words) {
                            if (!word.equals("")) {
                                userName.append(word.substring(0, 1));
                            }
                        }
                        userNameShort.setText(userName.toString());
                    } else {
                        Glide.with(getActivity()).load(avatar).into(userPreview);
                    }
                    btnProfile.setVisibility(View.GONE);
                    userPreview.setVisibility(View.VISIBLE);
                    userNameShort.setVisibility(avatar == null || avatar.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception ex) {
                    Log.e("VotingFragment", ex.getMessage());
                }
            }
        });

    }

    /**
     * Uses the same routing as the profile click. A missing user goes to sign-in, and a signed-in
     * user goes to the adding-song screen.
     */
    private void addNewSong() {
        User user = UserRepository.getInstance().getUser();
        if (getActivity() != null && parentFragment == null) {
            if (user == null) {
                ((VotingActivity) getActivity()).signIn();
            } else {
                ((VotingActivity) getActivity()).openAddingSongFragment();
            }
        } else {
            if (user == null) {
                parentFragment.signIn();
            } else {
                parentFragment.openAddingSongFragment();
            }
        }
    }

    /**
     * Clearing the text fires the TextWatcher with an empty query, so the view model gets the
     * chance to switch back to the main content. After that the header returns in place of the
     * search field.
     */
    private void hideSearchView() {
        searchView.getText().clear();
        btnClose.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Focus is requested only after the field is made visible, because a view that is GONE cannot
     * take focus. The focus listener then posts the keyboard show.
     */
    private void showSearchView() {
        AnalyticEvents.getInstance().sendClickEvent("click_on_search");
        headerLayout.setVisibility(View.GONE);
        btnClose.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        searchView.requestFocus();
    }

    /**
     * Shows a pinned copy of the timer (timerContent) once the in-list timer row scrolls off the
     * top, and hides it again when the row comes back. The listener assumes the main list holds a
     * ListVotingAdapter and a LinearLayoutManager.
     */
    private RecyclerView.OnScrollListener createOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentFirstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: if the adapter's timer row is at 5, timerPosition is 4. Scrolling down
                // until the first visible item is 5 shows the pinned timer. Scrolling up until the
                // first visible item is 4 or less hides it. A timer row at 1 or below gives 0 or
                // less, and the method returns.
                timerPosition = ((ListVotingAdapter) recyclerView.getAdapter()).getTimerPosition() - 1;
                if (timerPosition <= 0) {
                    return;
                }
                if (dy > 0) {
                    // Scrolling down
                    if (currentFirstItem > timerPosition) {
                        //The timer is fixed at the top of the screen
                        timerContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    //Scrolling up
                    if (currentFirstItem <= timerPosition) {
                        //The timer returned to its place
                        timerContent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int currentFirstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                timerPosition = ((ListVotingAdapter) recyclerView.getAdapter()).getTimerPosition() - 1;
                if (timerPosition <= 0) {
                    return;
                }
                // Position recovery
                if (currentFirstItem <= timerPosition) {
                    timerContent.setVisibility(View.GONE);
                }
            }
        };
    }

    private void hideRecycler() {
        mainRecyclerView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        votingProgress.setVisibility(View.GONE);
    }

    private void showRecycler() {
        mainRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        votingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The custom layout's button dismisses the dialog held in infoAboutDialog. Each tap on the
     * info button builds a new dialog and replaces the stored reference. The window background is
     * made transparent after show, so only the inflated layout is drawn.
     */
    private void showAlertInformationVoting() {
        AnalyticEvents.getInstance().sendClickEvent("click_on_info");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View convertView = inflater.inflate(R.layout.alert_info_about_vote, null, false);
        MaterialButton btnUnderstandably = convertView.findViewById(R.id.btn_understandably);
        btnUnderstandably.setOnClickListener(v -> {
            if (infoAboutDialog != null) {
                infoAboutDialog.dismiss();
            }
        });
        builder.setView(convertView);
        infoAboutDialog = builder.create();
        infoAboutDialog.show();
        infoAboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void buyVotes() {
        if(parentFragment != null){
            parentFragment.openBuyingVotesFragment();
        }
    }

    @Override
    public void auth() {
        if(parentFragment != null){
            parentFragment.signIn();
        } else if (getActivity() != null) {
            ((VotingActivity) getActivity()).signIn();
        }
    }

    private BehaviorSubject<TimeModel> createTimeSubject() {
        return BehaviorSubject.create();
    }

    private BehaviorSubject<UserDataModel> createUserSubject() {
        return BehaviorSubject.create();
    }

    @Override
    public void onTick(TimeModel timeModel) {
        if (timerDyClockView != null) {
            if (timeSubject != null) {
                timeSubject.onNext(timeModel);
            }
            timerDyClockView.setTime(timeModel);
        }
    }


    @Override
    public void setShowPaginationProgress(boolean show) {
        // runOnUiThread lets any caller thread toggle the progress bar; it runs at once when
        // already on the UI thread. Without an activity the call is ignored, and exceptions are
        // logged.
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (show) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("VotingFragment", ex.getMessage());
        }
    }

    @Override
    public void setAdapters(VoteForSongsAdapter adapter) {
        hideProgress();
        showRecycler();
        mainRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onSongClick(SongForVotes songForVotes) {
        if(parentFragment != null){
            parentFragment.openSongComments(songForVotes);
        } else if (getActivity() != null) {
            ((VotingActivity) getActivity()).openSongComments(songForVotes);
        }
    }

    @Override
    public void goToVote(SongForVotes songForVotes) {
        User user = UserRepository.getInstance().getUser();
        if (user == null) {
            new VotingInformationDialogBuilder(
                    VotingInformationDialogBuilder.InformationType.AUTHORIZATION_INFO,
                    getContext(),
                    UserRepository.getInstance().getUserVoices(),
                    this).show();
        } else {
            if (user.getVotes() > 0) {
                if (parentFragment != null) {
                    parentFragment.addSongToCommentsViewModel(songForVotes);
                } else {
                    new ViewModelProvider(requireActivity()).get(SongCommentsViewModel.class).setSong(songForVotes);
                }
                openComments(songForVotes);
            } else {
                new VotingInformationDialogBuilder(
                        VotingInformationDialogBuilder.InformationType.YOUR_VOTES_IS_EMPTY,
                        getContext(),
                        UserRepository.getInstance().getUserVoices(),
                        this).show();
            }
        }
    }

    private void openComments(SongForVotes songForVotes) {
        // Sends the song's name and artist as an analytics event. The conditional expression
        // compiles only because VotingFragment and VotingActivity share a supertype that declares
        // openAddComment().
        AnalyticEvents.getInstance().sendClickVoteSong(songForVotes.getName(), songForVotes.getArtist());
        (parentFragment != null ? parentFragment : (VotingActivity) requireActivity()).openAddComment();
    }

    @Override
    public void openAboutVoice() {
        new VotingInformationDialogBuilder(
                VotingInformationDialogBuilder.InformationType.THIS_IS_YOUR_VOTES,
                getContext(),
                UserRepository.getInstance().getUserVoices(),
                this).show();
    }
}

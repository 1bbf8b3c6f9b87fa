/*
 * Shows two horizontal card sliders, one of artists and one of songs, plus a dismissible banner
 * that opens an external link. The activity-scoped MainViewModel's vocal range LiveData feeds the
 * presenter through initData, and the presenter answers through updateArtists and updateSongs,
 * which hand lists to the two CardsAdapters. The adapters report card clicks and ask for the
 * active card position, and the fragment forwards those clicks to the presenter. Pro status events
 * from EventBus arrive only between onStart and onStop and are also forwarded.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.events.ProStatusChangedEvent;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.CardsAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.slider.CardSliderLayoutManager;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainViewModel;
import ru.sollenix.vocalrange.phoenix.view.utils.LearnToSongBannerManager;

public class YourVoiceFragment extends BaseFragment implements YourVoiceView,
                                                                CardsAdapter.CardsAdapterListener {

    private static final String TAG = "VocalRange_YourVoiceFragment";
    /**
     * Obtained from the activity, so it is the same instance the activity and other fragments of
     * that activity see.
     */
    private MainViewModel mainViewModel;

    @InjectPresenter
    YourVoicePresenter yourVoicePresenter;

    @BindView(R.id.rvPerformers)
    RecyclerView rvPerformers;
    @BindView(R.id.rvSongs)
    RecyclerView rvSongs;
    @BindView(R.id.tvCurrentSongFilter)
    AppCompatTextView tvcurrentSongFilter;
    /**
     * Not bound by ButterKnife but looked up in onViewCreated, which must happen before setupView
     * or closeLearnToSingBanner dereference it.
     */
    ConstraintLayout clLearnToSing;
    private LottieAnimationView lottieAnimationView;

    /**
     * These four stay null until initListsWithPlaceholders runs, and stay null if it returns early
     * because there is no context.
     */
    private CardSliderLayoutManager performersLayoutManager;
    private CardSliderLayoutManager songsLayoutManager;
    private CardsAdapter artistsAdapter;
    private CardsAdapter songsAdapter;

    public static YourVoiceFragment newInstance() {
        return new YourVoiceFragment();
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return yourVoicePresenter;
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_your_voice;
    }

    /**
     * Both buttons share one handler and are told apart by view id.
     */
    @OnClick({R.id.btnSongFilter, R.id.btnCloseLearnToSing})
    void onViewClicked(View view) {
        if (view.getId() == R.id.btnSongFilter) {
            yourVoicePresenter.handleButtonSongFilterClicked();
        } else if (view.getId() == R.id.btnCloseLearnToSing) {
            closeLearnToSingBanner();
        }
    }

    /**
     * Any failure, such as no app able to handle ACTION_VIEW or a bad link, is reported to
     * analytics instead of crashing the screen.
     */
    private void openMarket() {
        try {
            Intent browserI = new Intent(Intent.ACTION_VIEW);
            browserI.setData(Uri.parse(LearnToSongBannerManager.INSTANCE.getLink()));
            startActivity(browserI);
        } catch (Exception e) {
            AnalyticEvents.getInstance().exception(e);
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it is dropped when the view is destroyed and
     * never updates a dead view. clLearnToSing is found before setupView, and setupView uses it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get or create activity-scoped ViewModel for vocal range
        mainViewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);
        
        // Observe vocal range data and pass it to the presenter
        mainViewModel.getLiveVbVocalRange().observe(getViewLifecycleOwner(), vbVocalRange ->
                yourVoicePresenter.initData(vbVocalRange));

        clLearnToSing = view.findViewById(R.id.clLearnToSing);
        setupView();
        initListsWithPlaceholders();
    }

    /**
     * Paired with the unregister in onStop, so Pro events are handled only while the fragment is
     * started; registering twice without unregistering would make EventBus throw.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {

    }

    /**
     * Runs on the main thread and maps the flag to a paid or unpaid call with the product key
     * "pro".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProStatusChanged(ProStatusChangedEvent event) {
        Log.d(TAG, "Pro status changed event received: " + event.isPro());
        
        if (event.isPro()) {
            // User became PRO
            yourVoicePresenter.handlePurchasePaid("pro");
        } else {
            // User returned to basic
            yourVoicePresenter.handlePurchaseUnpaid("pro");
        }
    }

    /**
     * Visibility comes from the banner manager. A tap anywhere on the banner opens the link.
     */
    private void setupView() {
        clLearnToSing.setVisibility(LearnToSongBannerManager.INSTANCE.isVisible() ? View.VISIBLE : View.GONE);
        clLearnToSing.setOnClickListener(v -> openMarket());

        lottieAnimationView = clLearnToSing.findViewById(R.id.vocalRangeImg);
        if (lottieAnimationView != null) {
            // Lets the animation play even when system animations are turned off, and routes load
            // errors to the log instead of Lottie's default failure handling.
            lottieAnimationView.setIgnoreDisabledSystemAnimations(true);
            lottieAnimationView.setFailureListener(error ->
                    Log.e(TAG, "Lottie animation error: ", error)
            );
        }
    }

    /**
     * Hides the banner now and also tells the manager, whose isVisible decides the banner's state
     * the next time setupView runs.
     */
    private void closeLearnToSingBanner() {
        clLearnToSing.setVisibility(View.GONE);
        LearnToSongBannerManager.INSTANCE.hideBanner();
    }

    /**
     * Called by the presenter binder's providePresenter when Moxy needs a new presenter.
     */
    @ProvidePresenter
    YourVoicePresenter providePresenter() {
        return new YourVoicePresenter();
    }

    /**
     * Example: a 1080px-wide screen at density 3 gives a 144px margin, a 936px card, 72px side
     * padding (24dp each side) and a 36px gap between cards.
     */
    private void initListsWithPlaceholders() {
        // Create layout manager early so we can compute widths based on current screen size
        final Context context = getContext();
        // Without a context nothing is built, so the update methods below find null adapters and
        // do nothing.
        if (context == null) return;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // subtract horizontal margins (48dp in total)
        int marginHorizontalDp = 48;
        int marginHorizontalPx = (int) (marginHorizontalDp * context.getResources().getDisplayMetrics().density);
        int cardWidth = screenWidth - marginHorizontalPx;

        int sidePadding = (screenWidth - cardWidth) / 2; // default centering
        int gapPx = (int) (12 * context.getResources().getDisplayMetrics().density);

        performersLayoutManager = new CardSliderLayoutManager(sidePadding, cardWidth, gapPx);
        songsLayoutManager      = new CardSliderLayoutManager(sidePadding, cardWidth, gapPx);

        rvPerformers.setLayoutManager(performersLayoutManager);
        rvSongs.setLayoutManager(songsLayoutManager);

        // Each list starts with 5 placeholder cards until the presenter submits real data.
        artistsAdapter = CardsAdapter.createPlaceholder(CardsAdapter.AdapterType.ARTISTS, 5, this);
        songsAdapter = CardsAdapter.createPlaceholder(CardsAdapter.AdapterType.SONGS, 5, this);

        rvPerformers.setAdapter(artistsAdapter);
        rvSongs.setAdapter(songsAdapter);
        rvPerformers.setNestedScrollingEnabled(false);
        rvSongs.setNestedScrollingEnabled(false);
    }

    // CardsAdapterListener
    @Override
    public void onProButtonClicked() {
        // Reuses the activity's central Pro button by simulating a tap on it. Nothing happens when
        // the fragment is hosted by another activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).findViewById(R.id.btnCenterPro).performClick();
        }
    }

    @Override
    public void onArtistCardClicked(Integer artistId) {
        yourVoicePresenter.handleArtistCardClicked(artistId);
    }

    @Override
    public void onSongCardClicked(Integer songId) {
        yourVoicePresenter.handleSongCardClicked(songId);
    }

    /**
     * Returns 0 before the layout managers exist. Any type other than SONGS is answered from the
     * artists slider.
     */
    @Override
    public int getActiveCardPosition(CardsAdapter.AdapterType type) {
        switch (type) {
            case SONGS:
                return songsLayoutManager != null ? songsLayoutManager.getActiveCardPosition() : 0;
            case ARTISTS:
            default:
                return performersLayoutManager != null ? performersLayoutManager.getActiveCardPosition() : 0;
        }
    }

    // YourVoiceView methods
    @Override
    public void updateArtists(List<Artist> artists, boolean hasPremium, int idMaxFree) {
        Log.d(TAG, String.format("updateArtists called: %d artists, needLock=%s, lockedAfter=%d", 
                artists != null ? artists.size() : 0, hasPremium, idMaxFree));
        
        // Calls that arrive before the lists are set up are dropped. A null list is replaced with
        // an empty one, so the adapter never receives null.
        if (artistsAdapter == null) {
            return;
        }

        List<Artist> safe = artists == null ? Collections.emptyList() : artists;
        artistsAdapter.submitArtists(safe, hasPremium, idMaxFree);
        // Posting the invalidate queues a redraw on the main thread after the submission has been
        // handled.
        rvPerformers.post(rvPerformers::invalidate);
    }

    @Override
    public void updateSongs(List<Artist> artists, List<Song> songs, boolean hasPremium, int idMaxFree) {
        Log.d(TAG, String.format("updateSongs called: %d artists, %d songs, needLock=%s, lockedAfter=%d", 
                artists != null ? artists.size() : 0, songs != null ? songs.size() : 0, hasPremium, idMaxFree));
        
        if (songsAdapter == null) {
            return;
        }
        
        // Same guard and null handling as updateArtists, applied to both lists.
        List<Artist> safeArtists = artists == null ? new ArrayList<>() : artists;
        List<Song> safeSongs = songs == null ? new ArrayList<>() : songs;
        songsAdapter.submitSongs(safeArtists, safeSongs, hasPremium, idMaxFree);
        rvSongs.post(rvSongs::invalidate);
    }

    @Override
    public void changeCurrentSongFilter(int text) {
        // The argument is a string resource id, so setText loads the text from resources.
        tvcurrentSongFilter.setText(text);
    }


    @Override
    public void showLoading(boolean active) {
        // Dims both lists to 85% opacity while loading. The null checks keep this from failing
        // once the views have been unbound.
        if (rvPerformers != null) rvPerformers.setAlpha(active ? 0.85f : 1f);
        if (rvSongs != null)      rvSongs.setAlpha(active ? 0.85f : 1f);
    }
}

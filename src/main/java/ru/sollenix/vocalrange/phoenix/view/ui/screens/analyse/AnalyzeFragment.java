/*
 * Shows the vocal-range comparison screen. The user's own range sits in a fixed container on top,
 * and the other artists or songs scroll in a list below. A blurred clickable overlay covers it,
 * and setupBlur shows or hides that overlay. Range data arrives through the activity-shared
 * MainViewModel, goes to AnalyzePresenter, and comes back through updateArtistsOrSongs. Blur,
 * loading state and clicks also pass between this view and the presenter. Pro-status EventBus
 * events are received only between onStart and onStop, and each one is forwarded to the presenter
 * as paid or unpaid.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.events.ProStatusChangedEvent;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.RangeAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.ArtistRangeView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.SongRangeView;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainViewModel;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public class AnalyzeFragment extends BaseFragment
        implements AnalyzeView, RangeAdapter.OnRangeClickListener
{

    private static final String TAG = "VocalRange_AnalyzeFragment";

    @InjectPresenter
    AnalyzePresenter analyzePresenter;
    @BindView(R.id.rvArtistsRange)
    RecyclerView rvArtistRange;
    @Inject
    ImageUtils imageUtils;
    @Inject
    DensityUtil densityUtil;

    /**
     * Built with this fragment as its click listener, so list taps arrive at onPerformerClick and
     * onSongClicked.
     */
    private final RangeAdapter adapter = new RangeAdapter(this);
    private LinearLayout llContainer;

    /**
     * Supplies the presenter instance that the presenter binder stores into analyzePresenter.
     */
    @ProvidePresenter
    AnalyzePresenter providePresenter() {
        return new AnalyzePresenter();
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_analyze;
    }

    public static AnalyzeFragment newInstance() {
        return new AnalyzeFragment();
    }

    /**
     * Use presenter.initPresenter(vbVocalRange)
     * to init analyzePresenter after model is initialised in view model
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvArtistRange.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArtistRange.setAdapter(adapter);
        // Scoped to the activity, so this fragment gets the same MainViewModel instance as the
        // activity and its other fragments.
        MainViewModel model =
                new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        llContainer = view.findViewById(R.id.llContainer);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. Each
        // new range value re-initialises the presenter.
        model.getLiveVbVocalRange().observe(getViewLifecycleOwner(),
                vbVocalRange -> analyzePresenter.initPresenter(vbVocalRange));
        // llContainer must already be found here, because setLayoutParams reads its layout params.
        setLayoutParams();

        mainAnalyzeContainer = view.findViewById(R.id.mainAnalyzeContainer);
        analyzeBlurContainer = view.findViewById(R.id.analyzeBlurContainer);
        blurView = view.findViewById(R.id.ivBlurAnalyze);
        // The three blur-related views must be looked up before setupBlurView and setupBlur, which
        // both use them.
        setupBlurView();

        // Start with blur enabled by default (screen locked)
        setupBlur(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are delivered only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProStatusChanged(ProStatusChangedEvent event) {
        Log.d(TAG, "Pro status changed event received: " + event.isPro());
        // The presenter gets the key "pro" in both branches; only the paid or unpaid choice
        // depends on the event.
        if (event.isPro()) {
            analyzePresenter.handlePurchasePaid("pro");
        } else {
            analyzePresenter.handlePurchaseUnpaid("pro");
        }
    }

    LinearLayout mainAnalyzeContainer;
    ConstraintLayout analyzeBlurContainer;
    private BlurView blurView;

    /**
     * Points blurView at mainAnalyzeContainer so it blurs what that container draws, and clears
     * each frame with the window background. Without an activity it returns early and leaves
     * blurView unconfigured, though setupBlur can still toggle it.
     */
    private void setupBlurView() {
        if (getActivity() == null) {
            return;
        }
        float radius = 25f;

        final Drawable windowBg = getActivity()
                .getWindow()
                .getDecorView()
                .getBackground();

        blurView.setupWith(mainAnalyzeContainer)
                .setFrameClearDrawable(windowBg)
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setBlurEnabled(true);
    }

    /**
     * Sets llContainer's margins to 4 dp left and right and 16 dp top and bottom, converted to
     * pixels. intValue drops the fraction, so 40.5 px becomes 40. The cast needs
     * FrameLayout.LayoutParams, otherwise a ClassCastException is thrown.
     */
    private void setLayoutParams() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        int verticalMargin = densityUtil.convertDpToPixels(16f).intValue();
        layoutParams.setMargins(
                densityUtil.convertDpToPixels(4f).intValue(),
                verticalMargin,
                densityUtil.convertDpToPixels(4f).intValue(),
                verticalMargin
        );
        llContainer.setLayoutParams(layoutParams);
    }

    private void setAcceleration(RangeAdapter.AdapterMode mode) {
    }

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return analyzePresenter;
    }

    @Override
    public void reload() {
    }

    @Override
    public void setProButtonMargins(int margin) {

    }

    @Override
    public void updateArtistsOrSongs(List<Artist> artists, List<Song> songs) {
        Log.d(TAG, String.format("updateArtistsOrSongs called: artists=%s, songs=%s",
                artists != null ? artists.size() : "null",
                songs != null ? songs.size() : "null"));

        // A non-null artist list takes priority, so songs are ignored whenever artists is not
        // null.
        if (artists != null) {
            Artist userArtist = null;
            List<Artist> listWithOutUser = new ArrayList<>();
            // Separates the USER entry from the rest. If several entries are USER, the last one is
            // shown and none of them reach the adapter.
            for (Artist artist : artists) {
                if (artist.getArtistType() == Artist.Type.USER) {
                    userArtist = artist;
                } else {
                    listWithOutUser.add(artist);
                }
            }
            // With no USER entry, llContainer keeps whatever it showed before, since only the add
            // methods clear it.
            if (userArtist != null) addArtistRangeView(userArtist);

            Log.d(TAG, String.format("Updating adapter with %d artists (user: %s)",
                    listWithOutUser.size(), userArtist == null ? "no" : "yes"));
            adapter.updateArtists(listWithOutUser);
        } else if (songs != null) {
            Song userSong = null;
            List<Song> listWithOutUser = new ArrayList<>();
            for (Song song : songs) {
                if (song.getArtistType() == Artist.Type.USER) {
                    userSong = song;
                } else {
                    listWithOutUser.add(song);
                }
            }
            if (userSong != null) addSongRangeView(userSong);

            Log.d(TAG, String.format("Updating adapter with %d songs (user: %s)",
                    listWithOutUser.size(), userSong == null ? "no" : "yes"));
            adapter.updateSongs(listWithOutUser);
        } else {
            Log.w(TAG, "updateArtistsOrSongs: both artists and songs are null!");
        }
    }

    private void addArtistRangeView(Artist userArtist) {
        // Clears the earlier user view, so repeated updates leave one range view in the container.
        llContainer.removeAllViews();
        ArtistRangeView userRangeView = new ArtistRangeView(requireContext(), userArtist);
        llContainer.addView(userRangeView);
        setAcceleration(RangeAdapter.AdapterMode.ARTISTS);

        // do not add any listeners if user artist
        if (userArtist.getArtistType() == Artist.Type.USER) {
            llContainer.setClickable(false);
        }
    }

    private void addSongRangeView(Song userSong) {
        llContainer.removeAllViews();
        SongRangeView userRangeView = new SongRangeView(llContainer.getContext(), userSong);
        llContainer.addView(userRangeView);
        setAcceleration(RangeAdapter.AdapterMode.SONGS);
        llContainer.setClickable(false);
        // Re-applies the margins after swapping the child. The artist path skips this and keeps
        // the margins set in onViewCreated.
        setLayoutParams();
    }

    @Override
    public void setupBlur(boolean needToBlur) {
        // Guards against calls that arrive before onViewCreated has found these views.
        // mainAnalyzeContainer itself is not checked.
        if (analyzeBlurContainer == null || blurView == null) {
            Log.w(TAG, "setupBlur called but views are null");
            return;
        }

        Log.d(TAG, "setupBlur called with needToBlur=" + needToBlur);

        // Always show analyze content
        mainAnalyzeContainer.setVisibility(View.VISIBLE);

        if (needToBlur) {
            // Show clickable overlay and enable blur
            analyzeBlurContainer.setVisibility(View.VISIBLE);
            blurView.setBlurEnabled(true);
            Log.d(TAG, "Blur enabled - screen locked");
        } else {
            // Hide overlay and disable blur
            analyzeBlurContainer.setVisibility(View.GONE);
            blurView.setBlurEnabled(false);
            Log.d(TAG, "Blur disabled - screen unlocked");
        }
    }

    @Override
    public void showLoading(boolean needToLoad) {
        // rvArtistRange is set by the view binding and nulled on unbind, so calls made while it is
        // null do nothing. For example, needToLoad true gives alpha 0.5 and disables the list.
        if (rvArtistRange != null) {
            // Show dimmed effect when loading
            rvArtistRange.setAlpha(needToLoad ? 0.5f : 1.0f);
            rvArtistRange.setEnabled(!needToLoad);
        }
    }

    /**
     * The view binding attaches this to the blur overlay, so a tap anywhere on the locked screen
     * goes to the presenter's pro-button handler.
     */
    @OnClick(R.id.analyzeBlurContainer)
    public void onBtnProClicked() {
        analyzePresenter.handleButtonProClicked();
    }

    @Override
    public void onPerformerClick(Artist item) {
        analyzePresenter.handlePerformerClicked(item);
    }

    @Override
    public void onSongClicked(Song item) {
        analyzePresenter.handleSongClicked(item);
    }
}

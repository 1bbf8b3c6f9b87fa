/*
 * Shows a dialog with a list of song filter types and reports the user's choice to its presenter.
 * newInstance stores the current filter type in the arguments bundle. providePresenter reads that
 * value back to build SongFilterPresenter, and the presenter then pushes the selection into
 * spinnerAdapter and asks the dialog to close. A click on a list item or on the close button goes
 * to the presenter, which calls changeCurrentFilterInAdapter and dismissDialog back on the dialog.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.SpinnerAdapter;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

public class SongFilterFragmentDialog extends BaseDialogFragment
        implements SongFilterView, SpinnerAdapter.SongFilterAdapterListener {

    private static final String SONG_FILTER_TYPE = "SONG_FILTER_TYPE";
    /**
     * The adapter is created when the fragment is constructed, with the dialog as its click
     * listener, so it exists before the view is set up and before the presenter first pushes a
     * filter.
     */
    private SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this);

    @BindView(R.id.rvSongFilter)
    RecyclerView rvSongFilter;
    
    @InjectPresenter
    SongFilterPresenter songFilterPresenter;

    public static SongFilterFragmentDialog newInstance(SongFilterType songFilterType) {
        Bundle args = new Bundle();
        // The filter type is put in the arguments as a Serializable so that it survives fragment
        // recreation and can be read by providePresenter.
        args.putSerializable(SONG_FILTER_TYPE, songFilterType);
        SongFilterFragmentDialog fragment = new SongFilterFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rvSongFilter is assigned by view binding; this setup relies on that binding having
        // already run before onViewCreated.
        rvSongFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSongFilter.setAdapter(spinnerAdapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return songFilterPresenter;
    }

    @Override
    public void onSongFilterClicked(SongFilterType songFilterType) {
        // The dialog does not update itself here; the presenter decides on the new selection and
        // the dismissal.
        songFilterPresenter.handleSongFilterChanged(songFilterType);
    }

    @Override
    public void changeCurrentFilterInAdapter(SongFilterType songFilterType) {
        spinnerAdapter.setCurrentElement(songFilterType);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_dialog_song_filter;
    }

    @OnClick(R.id.btnClose)
    public void onButtonCloseClicked() {
        songFilterPresenter.handleButtonCloseClicked();
    }


    @ProvidePresenter
    SongFilterPresenter providePresenter() {
        // If the fragment has no arguments bundle, the presenter is created with a null filter
        // type, and that null later reaches the adapter on first attach.
        return new SongFilterPresenter(
                getArguments() != null ? ((SongFilterType) getArguments().getSerializable(SONG_FILTER_TYPE)) : null
        );
    }
}

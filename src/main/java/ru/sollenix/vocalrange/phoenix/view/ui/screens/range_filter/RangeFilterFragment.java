/*
 * Shows a vertical RecyclerView backed by SpinnerAdapter and passes the user's choices to
 * RangeFilterPresenter. Range and song filter clicks go to the presenter's handler methods. The
 * presenter answers through setCurrentFilter and changeSortMode, which push the chosen element or
 * sort mode into the adapter. Moxy fills the presenter field through @InjectPresenter.
 * rangeFilterRv must be bound before onViewCreated runs.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.SpinnerAdapter;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SortMode;

public class RangeFilterFragment extends BaseFragment implements RangeFilterView, SpinnerAdapter.RangeFilterAdapterListener, SpinnerAdapter.SongFilterAdapterListener {

    @BindView(R.id.rangeFilterRv)
    RecyclerView rangeFilterRv;

    /**
     * The adapter gets this fragment twice, once as the range filter listener and once as the song
     * filter listener. It is built with the fragment, so it already exists when the presenter's
     * first view command arrives.
     */
    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, this);

    @SuppressWarnings("WeakerAccess")
    @InjectPresenter
    RangeFilterPresenter presenter;

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_range_filter;
    }

    public static RangeFilterFragment newInstance() {
        Bundle args = new Bundle();
        RangeFilterFragment fragment = new RangeFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        App.instance().getApplicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // LinearLayoutManager defaults to a vertical list. The adapter is attached after the
        // layout manager so the list can measure its rows.
        rangeFilterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rangeFilterRv.setAdapter(spinnerAdapter);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onRangeFilterClicked(RangeFilterType rangeFilterType) {
        presenter.handleRangeFilterClicked(rangeFilterType);
    }

    @Override
    public void setCurrentFilter(RangeFilterType rangeFilterType) {
        spinnerAdapter.setCurrentElement(rangeFilterType);
    }

    @Override
    public void setCurrentFilter(SongFilterType songFilterType) {
        spinnerAdapter.setCurrentElement(songFilterType);
    }

    @Override
    public void changeSortMode(SortMode sortMode) {
        spinnerAdapter.changeMode(sortMode);
    }

    @Override
    public void onSongFilterClicked(SongFilterType songFilterType) {
        presenter.handleSongFilterClicked(songFilterType);
    }

    @Override
    public void reload() {}
}

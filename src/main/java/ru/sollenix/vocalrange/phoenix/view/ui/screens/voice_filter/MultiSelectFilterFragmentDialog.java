/*
 * Shows a dialog with a checkable list of values for one filter category (voice type, gender or
 * language) and hands every user action to MultiSelectFilterPresenter. A static factory stores the
 * chosen values as strings, plus the FilterType, in the fragment arguments, and providePresenter
 * reads both back to build the presenter. The presenter then drives the view: it sets the title,
 * supplies the full value list, which creates the adapter, and pushes the selected set whenever it
 * changes. Dismissal ends in onDismiss, which lets the presenter publish the selection.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BaseDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.MultiSelectFilterAdapter;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class MultiSelectFilterFragmentDialog extends BaseDialogFragment implements MultiSelectFilterView, MultiSelectFilterAdapter.FilterAdapterListener {
    /**
     * Argument key for the initially chosen values; the presenter treats this list as its
     * selection.
     */
    private static final String FILTER_TYPES = "FILTER_TYPES";
    private static final String FILTER_TYPE = "FILTER_TYPE";

    @InjectPresenter
    MultiSelectFilterPresenter multiSelectFilterPresenter;

    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;
    @BindView(R.id.tvFilterName)
    AppCompatTextView tvFilterName;

    /**
     * Created in initFiltersList, so it is null until the presenter has sent the full value list;
     * changeSelectedFilters depends on that having happened first.
     */
    private MultiSelectFilterAdapter multiSelectFilterAdapter;

    public static MultiSelectFilterFragmentDialog typeOfVoiceInstance(Context context, List<VocalType> typesOfVoice) {
        // Stream.ofNullable turns a null list into an empty one, so a null argument opens the
        // dialog with nothing selected. Each VocalType becomes its localized label, which must
        // match the keys the presenter builds from the same string resources.
        List<String> typeOfVoiceString = Stream.ofNullable(typesOfVoice)
                .map(v -> context.getString(v.getStringRes()))
                .toList();
        ArrayList<String> typeOfVoiceStringList = new ArrayList<>(typeOfVoiceString);
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(FILTER_TYPES, typeOfVoiceStringList);
        arguments.putSerializable(FILTER_TYPE, FilterType.VOICE_TYPE);
        MultiSelectFilterFragmentDialog rangeFilterFragmentDialog = new MultiSelectFilterFragmentDialog();
        rangeFilterFragmentDialog.setArguments(arguments);
        return rangeFilterFragmentDialog;
    }

    public static MultiSelectFilterFragmentDialog genderInstance(Context context, List<Artist.Gender> genders) {
        Bundle arguments = new Bundle();
        // Same conversion as for voice types: null becomes empty, and each gender becomes its
        // localized label.
        List<String> stringList = Stream.ofNullable(genders)
                .map(v -> context.getString(v.getStringRes()))
                .toList();
        arguments.putStringArrayList(FILTER_TYPES, new ArrayList<>(stringList));
        arguments.putSerializable(FILTER_TYPE, FilterType.GENDER);
        MultiSelectFilterFragmentDialog rangeFilterFragmentDialog = new MultiSelectFilterFragmentDialog();
        rangeFilterFragmentDialog.setArguments(arguments);
        return rangeFilterFragmentDialog;
    }

    public static MultiSelectFilterFragmentDialog languageInstance(List<String> languages) {
        Bundle arguments = new Bundle();
        // Languages are stored unconverted, and the presenter maps them to display names itself.
        // The ArrayList copy constructor throws on a null list.
        arguments.putStringArrayList(FILTER_TYPES, new ArrayList<>(languages));
        arguments.putSerializable(FILTER_TYPE, FilterType.LANGUAGE);
        MultiSelectFilterFragmentDialog rangeFilterFragmentDialog = new MultiSelectFilterFragmentDialog();
        rangeFilterFragmentDialog.setArguments(arguments);
        return rangeFilterFragmentDialog;
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_dialog_filter;
    }

    @Override
    protected void inject() {
        App.instance().getApplicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        // At this point the adapter may still be null; initFiltersList sets it again once the
        // presenter delivers the values.
        rvFilter.setAdapter(multiSelectFilterAdapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return multiSelectFilterPresenter;
    }

    @Override
    public void changeSelectedFilters(List<String> selectedFilters) {
        multiSelectFilterAdapter.updateFilters(selectedFilters);
    }

    @Override
    public void dismissDialog() {
        // Dismissal ends in onDismiss, so closing through the presenter also publishes the
        // selection.
        this.dismiss();
    }

    @Override
    public void initFiltersList(List<String> filters) {
        multiSelectFilterAdapter = new MultiSelectFilterAdapter(filters, this);
        rvFilter.setAdapter(multiSelectFilterAdapter);
    }

    @Override
    public void setTitle(int titleRes) {
        tvFilterName.setText(titleRes);
    }

    /**
     * Both buttons only forward to the presenter. Reset clears the selection, but nothing is
     * published until the dialog is dismissed.
     */
    @OnClick({
            R.id.btnClose,
            R.id.btnResetFilter,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                multiSelectFilterPresenter.handleButtonCloseClicked();
                break;
            case R.id.btnResetFilter:
                multiSelectFilterPresenter.handleButtonResetFilterClicked();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before the framework's own dismissal handling, so the presenter passes the final
        // selection to MainInteractor however the dialog is dismissed.
        multiSelectFilterPresenter.handleDialogDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onFilterClicked(String filter) {
        multiSelectFilterPresenter.handleFilterClicked(filter);
    }

    @ProvidePresenter
    MultiSelectFilterPresenter providePresenter() {
        // The static factories set the arguments. Without them the presenter cannot be built, so
        // this fails immediately.
        if (getArguments() == null) {
            throw new NullPointerException("Arguments should not be null!");
        }
        FilterType filterType = (FilterType) getArguments().getSerializable(FILTER_TYPE);
        // Despite the local name, this is the list of initially chosen values, passed as the
        // presenter's selectedFilters.
        ArrayList<String> allFilters = getArguments().getStringArrayList(FILTER_TYPES);
        return new MultiSelectFilterPresenter(allFilters, filterType);
    }
}

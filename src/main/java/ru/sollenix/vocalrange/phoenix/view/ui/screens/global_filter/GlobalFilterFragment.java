/*
 * Shows the global filter screen, with three labels for the gender, voice type and language
 * filters and a search field. Clicks on the three filter buttons and the search area go through
 * onViewClicked to the injected presenter. The presenter answers by calling the
 * setSelected...Filters methods with ready-made label text. Each edit of the search text is
 * forwarded to the presenter. onViewCreated keeps the keyboard hidden when the screen opens, and
 * it opens only after a tap on the search area makes the presenter call
 * requestFocusOnSearchEditText.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import moxy.presenter.InjectPresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;

public class GlobalFilterFragment extends BaseFragment implements GlobalFilterView {

    /**
     * Moxy fills this field through GlobalFilterFragment$$PresentersBinder. The field is
     * package-visible so that the binder can assign it directly.
     */
    @InjectPresenter
    GlobalFilterPresenter presenter;

    @BindView(R.id.tvGenderFilter)
    AppCompatTextView tvGenderFilter;
    @BindView(R.id.tvTypeOfVoiceFilters)
    AppCompatTextView tvTypeOfVoiceFilters;
    @BindView(R.id.tvPerformersLanguagesFilter)
    AppCompatTextView tvPerformersLanguagesFilter;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;

    public static GlobalFilterFragment newInstance() {
        // The bundle holds nothing, but setting it means getArguments returns a bundle rather than
        // null.
        Bundle args = new Bundle();
        GlobalFilterFragment fragment = new GlobalFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        App.instance()
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick({R.id.btnGenderFilter, R.id.btnTypeOfVoiceFilter, R.id.btnLanguagesFilter, R.id.searchLayout})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach this switch, and any other id would do
        // nothing.
        switch (view.getId()) {
            case R.id.btnGenderFilter:
                presenter.handleButtonGenderFilterClicked();
                break;
            case R.id.btnTypeOfVoiceFilter:
                presenter.handleButtonTypeOfVoiceFilterClicked();
                break;
            case R.id.btnLanguagesFilter:
                presenter.handleButtonLanguagesFilterClicked();
                break;
            case R.id.searchLayout:
                presenter.handleSearchLayoutClicked();
                break;
        }
    }

    @Override
    public void setSelectedGenderFilters(String join) {
        tvGenderFilter.setText(join);
    }

    @Override
    public void setSelectedTypeOfVoiceFilters(String join) {
        tvTypeOfVoiceFilters.setText(join);
    }

    @Override
    public void setSelectedLanguagesFilters(String join) {
        tvPerformersLanguagesFilter.setText(join);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, even though the
            // search field can take focus. It stays closed until requestFocusOnSearchEditText
            // opens it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void requestFocusOnSearchEditText() {
        // Focus must be on the field before showSoftInput, which targets etSearch.
        etSearch.requestFocusFromTouch();
        openKeyboard();
    }

    private void openKeyboard() {
        Context context = getContext();
        // Returns quietly when the fragment has no context, since then the input method service
        // cannot be reached.
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT is a soft request, so the system may decline to show the keyboard.
            inputMethodManager.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void reload() {

    }

    @Override
    public void onDestroyView() {
        etSearch.clearFocus();
        super.onDestroyView();
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_global_filter;
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable editable) {
        presenter.handleSearchTextChanged(editable);
    }
}

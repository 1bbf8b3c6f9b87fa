/*
 * Dialog that shows a share image for a user's vocal range and forwards its close and share
 * buttons to a SharePresenter. The range travels in the fragment arguments: newInstance stores it
 * as a Serializable, and providePresenter reads it back when Moxy builds the presenter. When the
 * bitmap is ready the presenter calls initShareView, which swaps the progress bar for the image,
 * and it calls closeDialog to dismiss.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.SquareImageView;
import ru.sollenix.vocalrange.phoenix.view.utils.GlideApp;

public class ShareFragmentDialog extends BaseDialogFragment implements ShareView {
    @BindView(R.id.ivShareSource)
    SquareImageView ivShareSource;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private static final String VOCAL_RANGE = "VOCAL_RANGE";

    /**
     * Build the dialog through this factory, because providePresenter depends on the VOCAL_RANGE
     * argument it sets.
     */
    public static ShareFragmentDialog newInstance(VbVocalRange userVocalRange) {
        Bundle args = new Bundle();
        args.putSerializable(VOCAL_RANGE, userVocalRange);
        ShareFragmentDialog fragment = new ShareFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectPresenter
    SharePresenter presenter;

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @ProvidePresenter
    SharePresenter providePresenter() {
        // Without arguments set by newInstance, getArguments returns null and the next line
        // throws.
        Bundle bundle = getArguments();
        VbVocalRange userVocalRange = (VbVocalRange) bundle.getSerializable(VOCAL_RANGE);
        return new SharePresenter(userVocalRange);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_dialog_share;
    }

    @Override
    public void initShareView(Bitmap shareBitmap) {
        imgLoaded(shareBitmap);
    }

    /**
     * The progress bar stays visible until the presenter delivers a bitmap, and only then is the
     * image view shown.
     */
    private void imgLoaded(Bitmap shareBitmap) {
        GlideApp.with(requireContext())
                .load(shareBitmap)
                .into(ivShareSource);

        progressBar.setVisibility(View.INVISIBLE);
        ivShareSource.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @OnClick({R.id.btnClose, R.id.btnShare})
    public void onViewClicked(View view) {
        // Both buttons share one handler: the view id selects the presenter action, and any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.btnClose:
                presenter.handleButtonCloseClicked();
                break;
            case R.id.btnShare:
                presenter.handleButtonShareClicked();
                break;
        }
    }
}

/*
 * Shared base for the app's Moxy dialog fragments, giving them the same pro-status, message,
 * navigation and permission handling as the activity base. onCreateView runs the subclass inject,
 * starts a pro-status check, creates RxPermissions for the host activity, then inflates and binds
 * the subclass layout. onViewCreated then observes the user LiveData and reports the cached pro
 * status under "pro". onResume sizes the dialog window to 95% of the screen width, and
 * onDestroyView and onDestroy release the view bindings and the subscriptions in turn.
 */
package ru.sollenix.vocalrange.phoenix.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.sollenix.drabetia.billing.Billing;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import moxy.MvpAppCompatDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.di.component.ApplicationComponent;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.snackbar.CustomSnackbar;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;

public abstract class BaseDialogFragment extends MvpAppCompatDialogFragment implements BaseView {
    /**
     * Collects the subscriptions passed to disposeOnDestroy; cleared in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set when the view is bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private Billing billing;
    /**
     * Created in onCreateView from the host activity, so requestPermissions works only after the
     * view has been created.
     */
    private RxPermissions rxPermissions;

    protected abstract BasePresenter getPresenter();

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int provideLayoutResourceId();

    /**
     * Runs first in onCreateView, before billing starts and before the layout is inflated.
     */
    protected abstract void inject();

    protected ApplicationComponent applicationComponent() {
        return App.instance().getApplicationComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inject();
        initBilling();
        // Needs an attached activity; requireActivity throws IllegalStateException otherwise.
        rxPermissions = new RxPermissions(requireActivity());
        // Passes false for attachToRoot because the dialog adds the returned view itself.
        View view = inflater.inflate(provideLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observe RevenueCat pro status via UserRepository
        UserRepository.getInstance().liveUser().observe(this, user -> {
            // Each emission syncs the purchased flag, with a null user meaning not purchased, and
            // then reports the cached pro status under product id "pro".
            if (getPresenter() == null) return;

            RevenueCatHelper.updateFirebasePurchased(user != null && user.isPurchased());

            if (RevenueCatHelper.isProUserCached()) {
                getPresenter().handlePurchasePaid("pro");
            } else {
                getPresenter().handlePurchaseUnpaid("pro");
            }
        });
    }

    @Override
    public void initBilling() {
        // Same check as in the activity base: live status when it arrives, the cached flag on
        // error, and both are reported under "pro".
        RevenueCatHelper.checkProStatus(new RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                if (getPresenter() == null) return;

                if (isPro) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }

            @Override
            public void onError(String error) {
                if (getPresenter() == null) return;

                // Fallback to cache
                if (RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The snackbar attaches to this fragment's root view, so call it only while that view
        // exists.
        CustomSnackbar.show(getView(), message);
    }

    @Override
    public void showMessage(int messageResource) {
        String message = getString(messageResource);
        CustomSnackbar.show(getView(), message);

    }

    @Override
    public void showToast(String toastMessage) {
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int toastMessage) {
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        // Only MAIN and MANUALLY are handled: the host activity is finished first, and the target
        // then starts from this fragment's context; any other screen does nothing.
        switch (screen) {

            case MANUALLY: {
                finishActivity();
                SetRangeManuallyActivity.start(getContext());
                break;
            }
            case MAIN: {
                finishActivity();
                MainActivity.start(getContext());
                break;
            }
        }
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean consumable) {
        // Reports the check under the caller's purchaseId, and falls back to the cached pro flag
        // on error.
        RevenueCatHelper.checkProStatus(new RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                if (getPresenter() == null) return;

                if (isPro) {
                    getPresenter().handlePurchasePaid(purchaseId);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchaseId);
                }
            }

            @Override
            public void onError(String error) {
                if (getPresenter() == null) return;

                // Fallback to cache
                if (RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid(purchaseId);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchaseId);
                }
            }
        });
    }

    @Override
    public void purchase(String purchaseId, String developerPayload) {
        // Only logs a warning; purchases go through the RevenueCat paywall
        android.util.Log.w("BaseDialogFragment", "purchase() called but RevenueCat Paywall should be used instead");
    }

    @Override
    public void paid(String productId) {
        // Only the presenter is told; unlike the activity base, no child fragments are refreshed.
        getPresenter().handlePurchasePaid(productId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The result is routed to the presenter, and the subscription is tracked so onDestroy can
        // dispose it.
        Disposable disposable = rxPermissions
                .request(permissions)
                .subscribe(granted -> getPresenter().handlePermissionsGrantedSuccessfully(permissions),
                        e -> {
                            getPresenter().handlePermissionsGrantedError(e);
                        });
        disposeOnDestroy(disposable);
    }

    /**
     * Subclasses route their own subscriptions here so they share the cleanup in onDestroy.
     */
    protected void disposeOnDestroy(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone, since the fragment can outlive
        // its view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the width is recomputed from the current display metrics, for
        // example after a rotation.
        resizeDialog();
    }

    private void resizeDialog() {
        // getDialog can return null, and the catch below logs any such failure instead of
        // crashing.
        try {
            Window window = getDialog().getWindow();
            Activity activity = getActivity();
            if (activity == null || window == null) {
                return;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            // Takes 95% of the display width in pixels, truncated: 1080 gives 1026. The height
            // wraps the content.
            int dialogWindowWidth = (int) (displayWidth * 0.95);
            window.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the default window background with the app's dialog background drawable.
            window.setBackgroundDrawableResource(R.drawable.artist_dialog_background);
        } catch (Exception e) {
            Log.e("BaseDialogFragment", e.getMessage());
        }
    }

    @Override
    public void finishActivity() {
        // getActivity is null once the fragment is detached, and then nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

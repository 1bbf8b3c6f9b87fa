/*
 * Provides the shared base for the app's Moxy fragments. onCreateView runs the subclass's
 * inject(), starts a Pro-status check, creates the RxPermissions helper, inflates the subclass
 * layout and binds views with ButterKnife. Billing and permission results reach the presenter
 * through getPresenter() as handlePurchasePaid, handlePurchaseUnpaid or one of the
 * handlePermissions callbacks. addScreen turns a BaseActivity.Screen value into an activity launch
 * or a tagged dialog. Rx subscriptions gather in one CompositeDisposable that onDestroy clears,
 * and the ButterKnife binding is released in onDestroyView.
 */
package ru.sollenix.vocalrange.phoenix.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import moxy.MvpAppCompatFragment;

import ru.sollenix.drabetia.billing.Billing;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.di.component.ApplicationComponent;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.snackbar.CustomSnackbar;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

public abstract class BaseFragment extends MvpAppCompatFragment implements BaseView {

    /**
     * These tags name each dialog in the FragmentManager. addScreen looks up the artist, song and
     * song-filter tags before showing, so it does not add a second copy of those dialogs.
     */
    private static final String SONG_FILTER_DIALOG_TAG = "SONG_FILTER_DIALOG_TAG";
    private static final String VOICE_FILTER_DIALOG_TAG = "VOICE_FILTER_DIALOG_TAG";
    private static final String GENDER_FILTER_DIALOG_TAG = "GENDER_FILTER_DIALOG_TAG";
    private static final String LANGUAGE_FILTER_DIALOG_TAG = "LANGUAGE_FILTER_DIALOG_TAG";
    private static final String ARTIST_DIALOG_TAG = "ARTIST_DIALOG_TAG";
    private static final String SONG_DIALOG_TAG = "SONG_DIALOG_TAG";

    /**
     * Looks up the application-wide component from App.instance() on every call rather than
     * caching it.
     */
    protected ApplicationComponent applicationComponent() {
        return App.instance().getApplicationComponent();
    }
    private Billing billing;
    /**
     * Set in onCreateView and released in onDestroyView; it stays null until the first view is
     * created.
     */
    Unbinder unbinder;
    /**
     * clear() in onDestroy disposes each registered subscription and leaves the container usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreateView, so requestPermissions relies on the view having been created first.
     */
    private RxPermissions rxPermissions;

    /**
     * Layout resource that onCreateView inflates.
     */
    protected abstract int provideLayoutResourceId();

    /**
     * Runs at the start of onCreateView, before initBilling and before the layout is inflated.
     */
    protected abstract void inject();

    /**
     * The user observer and the billing callbacks return early when this is null.
     */
    public abstract BasePresenter getPresenter();

    public abstract void reload();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets vector drawables referenced from resources inflate on older API levels; this is a
        // process-wide static flag, set again on each view creation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        inject();
        // Runs on every view creation, so a fragment whose view is re-created checks Pro status
        // again.
        initBilling();
        rxPermissions = new RxPermissions(this);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(provideLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer in onDestroyView, so a
        // re-created view does not register a duplicate. If a user value is already set, LiveData
        // delivers it as soon as the view starts.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                if(getPresenter() == null) return;
                // A null user counts as unpaid.
                boolean isPaid = user != null && user.isPurchased();

                // isPaid goes only to updateFirebasePurchased; the presenter branch below depends
                // on isProUserCached alone.
                ru.sollenix.drabetia.utils.RevenueCatHelper.updateFirebasePurchased(isPaid);

                // Pro status is taken from the cache
                if (ru.sollenix.drabetia.utils.RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        CustomSnackbar.show(getView(), message);
    }

    @Override
    public void showMessage(int stringRes) {
        // getString resolves the text through the fragment's context and throws
        // IllegalStateException if the fragment is not attached.
        String s = getString(stringRes);
        CustomSnackbar.show(getView(), s);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int stringRes) {
        // Toast's int overload resolves the string resource itself.
        Toast.makeText(getContext(), stringRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void initBilling() {
        // The product id is fixed to "pro": true leads to handlePurchasePaid("pro"), false to
        // handlePurchaseUnpaid("pro").
        ru.sollenix.drabetia.utils.RevenueCatHelper.checkProStatus(new ru.sollenix.drabetia.utils.RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                // Drops the result when no presenter is available.
                if(getPresenter() == null) return;
                if (isPro) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }

            // On failure, the cached flag picks the branch, so the presenter still gets exactly
            // one paid or unpaid call.
            @Override
            public void onError(String error) {
                if(getPresenter() == null) return;
                // При ошибке используем кеш
                if (ru.sollenix.drabetia.utils.RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }
        });
    }

    @Override
    public void checkPurchase(final String purchase, Boolean reportIfPurchased) {
        ru.sollenix.drabetia.utils.RevenueCatHelper.checkProStatus(new ru.sollenix.drabetia.utils.RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                if(getPresenter() == null) return;
                if (isPro) {
                    getPresenter().handlePurchasePaid(purchase);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchase);
                }
            }

            @Override
            public void onError(String error) {
                if(getPresenter() == null) return;
                // При ошибке используем кеш
                if (ru.sollenix.drabetia.utils.RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid(purchase);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchase);
                }
            }
        });
    }

    @Override
    public void purchase(String purchase, String payload) {
        // Метод больше не используется - покупки идут через RevenueCat Paywall
        android.util.Log.w("BaseFragment", "purchase() called but RevenueCat Paywall should be used instead");
    }

    /**
     * Marks the purchase as paid straight away, with no status check.
     */
    @Override
    public void paid(String purchase) {
        getPresenter().handlePurchasePaid(purchase);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The type of object depends on screen. ARTIST_DIALOG takes a List with an Integer artist id
     * at index 0 and a VbVocalRange at index 1. SONG_DIALOG takes an Integer song id, SONG_FILTER
     * a SongFilterType, and the three multi-select filters a List passed on to the dialog factory.
     * Any other type throws ClassCastException.
     */
    @Override
    public void addScreen(BaseActivity.Screen screen, Object object) {
        // Read once; it is null when the fragment is not attached, and the guarded dialog branches
        // check for that before showing.
        FragmentManager fragmentManager = getFragmentManager();
        switch (screen) {
            case MAIN:
                // Finishes the host activity before starting MainActivity, so the new screen
                // replaces it instead of stacking on top.
                finishActivity();
                MainActivity.start(getContext());
                break;
            case MANUALLY:
                finishActivity();
                SetRangeManuallyActivity.start(getContext());
                break;
            case ARTIST_DIALOG:
                @SuppressWarnings("unchecked")
                List<Object> artist = (List<Object>) object;
                // For object = [42, range], the dialog opens for artist 42 with that range.
                Integer artistId = (Integer) artist.get(0);
                VbVocalRange vocalRange = (VbVocalRange) artist.get(1);
                // Shows nothing if a dialog with this tag is already present, so a double tap
                // opens only one.
                if (fragmentManager != null && fragmentManager.findFragmentByTag(ARTIST_DIALOG_TAG) == null) {
                    ArtistInfoFragmentDialog.newInstance(artistId, vocalRange).show(fragmentManager, ARTIST_DIALOG_TAG);
                }
                break;
            case SONG_DIALOG:
                Integer songId = (Integer) object;
                if (fragmentManager != null && fragmentManager.findFragmentByTag(SONG_DIALOG_TAG) == null) {
                    SongInfoFragmentDialog.newInstance(songId).show(fragmentManager, SONG_DIALOG_TAG);
                }
                break;
            case SONG_FILTER:
                SongFilterType songFilterType = (SongFilterType) object;
                if (fragmentManager != null
                        && fragmentManager.findFragmentByTag(SONG_FILTER_DIALOG_TAG) == null) {
                    SongFilterFragmentDialog.newInstance(songFilterType)
                            .show(fragmentManager, SONG_FILTER_DIALOG_TAG);
                }
                break;
            case VOICE_FILTER:
                @SuppressWarnings("unchecked")
                List voiceTypes = (List) object;
                // Unlike the branches above, this one makes no existing-tag check and reads
                // getFragmentManager() again, so each call shows a new dialog.
                MultiSelectFilterFragmentDialog.typeOfVoiceInstance(getContext(), voiceTypes)
                        .show(getFragmentManager(), VOICE_FILTER_DIALOG_TAG);
                break;
            case GENDER_FILTER:
                @SuppressWarnings("unchecked")
                List genders = (List) object;
                MultiSelectFilterFragmentDialog.genderInstance(getContext(), genders)
                        .show(getFragmentManager(), GENDER_FILTER_DIALOG_TAG);
                break;
            case LANGUAGE_FILTER:
                @SuppressWarnings("unchecked")
                List languages = (List) object;
                MultiSelectFilterFragmentDialog.languageInstance(languages)
                        .show(getFragmentManager(), LANGUAGE_FILTER_DIALOG_TAG);
                break;
            // Screens without a case here do nothing.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the ButterKnife-bound view fields back to null, so they must not be used
        // after this point.
        unbinder.unbind();
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The subscription is held until onDestroy, which disposes it even if the user never
        // answers. RxPermissions emits true only when every requested permission is granted; any
        // denial goes to handlePermissionsDenied.
        disposeOnDestroy(rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        getPresenter().handlePermissionsGrantedSuccessfully(permissions);
                    } else {
                        getPresenter().handlePermissionsDenied();
                    }
                }, throwable -> getPresenter().handlePermissionsGrantedError(throwable)));
    }

    /**
     * Subclasses register their own subscriptions here so that onDestroy disposes them.
     */
    protected void disposeOnDestroy(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposes every registered subscription before the superclass runs its own teardown.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached; in that case nothing happens.
        if (activity != null) {
            activity.finish();
        }
    }

    private void accept(Throwable throwable) {
        getPresenter().handlePurchaseUnpaid("");
    }
}

/*
 * Base class for the app's Moxy presenters. Its constructor calls the subclass's inject(), and
 * subscriptions registered through disposeOnDestroy are disposed when Moxy destroys the presenter.
 * Subclasses implement the purchase and permission callbacks that BaseFragment calls.
 */
package ru.sollenix.vocalrange.phoenix.view.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import moxy.MvpPresenter;
import moxy.MvpView;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.di.component.ApplicationComponent;

public abstract class BasePresenter<View extends BaseView & MvpView> extends MvpPresenter<View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * inject() runs here, before any subclass field initializers execute, so a subclass field that
     * has an initializer overwrites whatever inject() assigned to it.
     */
    public BasePresenter() {
        inject();
    }

    protected abstract void inject();

    protected ApplicationComponent applicationComponent() {
        return App.instance().getApplicationComponent();
    }

    protected void disposeOnDestroy(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }

    protected abstract void handleInventoryLoaded();

    protected abstract void handlePurchaseSuccess(final String purchase);

    protected abstract void handlePurchaseError(final String purchase, final Exception e);

    public abstract void handlePurchasePaid(final String purchase);

    protected abstract void handlePermissionsDenied();

    protected abstract void handlePermissionsGrantedSuccessfully(String... permissions);

    protected abstract void handlePermissionsGrantedError(Throwable throwable);

    public abstract void handlePurchaseUnpaid(String purchase);
}

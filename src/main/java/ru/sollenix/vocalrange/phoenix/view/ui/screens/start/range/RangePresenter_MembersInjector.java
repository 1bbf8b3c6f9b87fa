/*
 * Fills RangePresenter's two @Inject fields from Dagger providers. create stores a Context
 * provider and a StartInteractor provider. injectMembers then pulls one value from each and writes
 * it through the static setters, which also let a component set each field on its own.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;

public final class RangePresenter_MembersInjector implements MembersInjector<RangePresenter> {

    private final Provider<Context> contextProvider;
    private final Provider<StartInteractor> interactorProvider;

    /**
     * Private, so instances come only from create.
     */
    private RangePresenter_MembersInjector(
            Provider<Context> contextProvider, Provider<StartInteractor> interactorProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(RangePresenter instance) {
        // get() is called on every injection, so whether presenters share one Context or
        // interactor depends on how the providers are scoped.
        injectContext(instance, contextProvider.get());
        injectInteractor(instance, interactorProvider.get());
    }

    public static MembersInjector<RangePresenter> create(
            Provider<Context> contextProvider, Provider<StartInteractor> interactorProvider) {
        return new RangePresenter_MembersInjector(contextProvider, interactorProvider);
    }

    public static void injectContext(RangePresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectInteractor(RangePresenter instance, StartInteractor interactor) {
        instance.interactor = interactor;
    }
}

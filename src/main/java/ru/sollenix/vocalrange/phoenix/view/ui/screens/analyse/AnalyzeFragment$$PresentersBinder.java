/*
 * Tells the presenter machinery which presenters AnalyzeFragment holds and how to fill them. There
 * is one field, analyzePresenter. Its presenter is built by the fragment's own providePresenter
 * and then written back into that field by bind.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AnalyzeFragment$$PresentersBinder extends PresenterBinder<AnalyzeFragment> {

    public AnalyzeFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super AnalyzeFragment>> getPresenterFields() {
        // Sized for one entry, because the fragment declares a single injected presenter.
        ArrayList<PresenterField<? super AnalyzeFragment>> fields = new ArrayList<>(1);
        fields.add(new AnalyzePresenterBinder());
        return fields;
    }

    public class AnalyzePresenterBinder extends PresenterField<AnalyzeFragment> {

        public AnalyzePresenterBinder() {
            super("analyzePresenter", null, AnalyzePresenter.class);
        }

        @Override
        public void bind(AnalyzeFragment target, MvpPresenter presenter) {
            target.analyzePresenter = (AnalyzePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AnalyzeFragment target) {
            return target.providePresenter();
        }

    }
}

/*
 * Tells Moxy how to supply and attach the presenter of MultiSelectFilterFragmentDialog.
 * getPresenterFields returns a single binder. Moxy asks that binder for a presenter through the
 * dialog's providePresenter, which builds one from the fragment arguments, and then bind stores
 * the instance in the dialog's multiSelectFilterPresenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MultiSelectFilterFragmentDialog$$PresentersBinder extends PresenterBinder<MultiSelectFilterFragmentDialog> {
  public MultiSelectFilterFragmentDialog$$PresentersBinder() {
    super();
  }

  @Override
  public List<PresenterField<? super MultiSelectFilterFragmentDialog>> getPresenterFields() {
    // Capacity 1 matches the single presenter field the dialog declares.
    List<PresenterField<? super MultiSelectFilterFragmentDialog>> presenters = new ArrayList<>(1);
    presenters.add(new MultiSelectFilterPresenterBinder());
    return presenters;
  }

  /**
   * Bind presenter MultiSelectFilterPresenter to field multiSelectFilterPresenter
   */
  public class MultiSelectFilterPresenterBinder extends PresenterField<MultiSelectFilterFragmentDialog> {
    public MultiSelectFilterPresenterBinder() {
      super("multiSelectFilterPresenter", null, MultiSelectFilterPresenter.class);
    }

    @Override
    public void bind(MultiSelectFilterFragmentDialog target, MvpPresenter presenter) {
      // The cast holds because providePresenter below returns the dialog's providePresenter
      // result, which is always a new MultiSelectFilterPresenter.
      target.multiSelectFilterPresenter = (MultiSelectFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MultiSelectFilterFragmentDialog delegated) {
      return delegated.providePresenter();
    }
  }
}

/*
 * Tells the Moxy library how to fill the fragment's presenter field. getPresenterFields returns a
 * list with a single PresenterBinder. That binder names the field and builds a new
 * GlobalFilterPresenter when asked. It also casts and stores whatever presenter Moxy passes to
 * bind.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

@SuppressWarnings({"unchecked","deprecation"})
public class GlobalFilterFragment$$PresentersBinder extends moxy.PresenterBinder<GlobalFilterFragment> {
  @Override
  public List<PresenterField<? super GlobalFilterFragment>> getPresenterFields(
      ) {
    // The capacity is 1 because the fragment has only one @InjectPresenter field.
    List<PresenterField<? super GlobalFilterFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  /**
   * Bind presenter {@link GlobalFilterPresenter} field
   * {@link GlobalFilterFragment#presenter}
   */
  public class PresenterBinder extends PresenterField<GlobalFilterFragment> {
    public PresenterBinder() {
      super("presenter", null, GlobalFilterPresenter.class);
    }

    @Override
    public void bind(GlobalFilterFragment target, MvpPresenter presenter) {
      // The cast holds because the class registered in the constructor is GlobalFilterPresenter.
      target.presenter = (GlobalFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        GlobalFilterFragment target) {
      // Each call builds a new presenter, and the injected presenter is never reused here.
      return new GlobalFilterPresenter();
    }
  }
}

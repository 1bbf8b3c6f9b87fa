/*
 * Tells Moxy about the single presenter field in ShareFragmentDialog: the returned list holds one
 * PresenterField named "presenter", with no tag, for SharePresenter. Moxy asks that field for a
 * new presenter through the dialog's providePresenter, then writes the instance back into the
 * dialog with bind.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ShareFragmentDialog$$PresentersBinder extends moxy.PresenterBinder<ShareFragmentDialog> {
  @Override
  public List<PresenterField<? super ShareFragmentDialog>> getPresenterFields() {
    // Capacity 1 because the dialog declares exactly one presenter field.
    List<PresenterField<? super ShareFragmentDialog>> list = new ArrayList<>(1);

    list.add(new PresenterBinder());

    return list;
  }

  public class PresenterBinder extends PresenterField<ShareFragmentDialog> {
    public PresenterBinder() {
      super("presenter", null, SharePresenter.class);
    }

    @Override
    public void bind(ShareFragmentDialog target, MvpPresenter presenter) {
      // Moxy passes the presenter it built for this field, whose declared type is SharePresenter.
      target.presenter = (SharePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ShareFragmentDialog target) {
      return target.providePresenter();
    }
  }
}

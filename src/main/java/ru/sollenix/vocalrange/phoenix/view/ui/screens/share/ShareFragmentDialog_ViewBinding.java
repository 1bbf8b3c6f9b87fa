/*
 * Connects ShareFragmentDialog to its inflated layout: the constructor finds the image view and
 * progress bar by id and stores them in the dialog's fields, then puts click listeners on the
 * close and share buttons that call onViewClicked. unbind undoes all of this by clearing the
 * dialog's fields and removing the listeners, and it may run only once per binding.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.SquareImageView;

public class ShareFragmentDialog_ViewBinding implements Unbinder {
    private ShareFragmentDialog target;

    private View btnCloseView;
    private View btnShareView;

    public ShareFragmentDialog_ViewBinding(ShareFragmentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.ivShareSource = Utils.findRequiredViewAsType(source, R.id.ivShareSource, "field 'ivShareSource'", SquareImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        btnCloseView = view;
        // The debouncing listener drops clicks that arrive right after a handled one, so a quick
        // double tap reaches the presenter only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareFragmentDialog target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShareSource = null;
        target.progressBar = null;

        // The listeners are removed because the anonymous classes capture target and would
        // otherwise keep a reference to the dialog.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}

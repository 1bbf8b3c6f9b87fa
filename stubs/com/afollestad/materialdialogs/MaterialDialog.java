// Stand-in for material-dialogs 0.9's MaterialDialog (the served one is built on the pre-AndroidX support library).
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/** A Dialog showing one custom view, made by MaterialDialog.Builder. */
public class MaterialDialog extends Dialog {

    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        // The dialog is always untitled and shows only the custom view; the library's Builder can
        // also set a title, content text and action buttons, which this stub's Builder cannot.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = builder.customView;
        if (customView != null) {
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(customView);
                setContentView(scroll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                setContentView(customView, customView.getLayoutParams());
            }
        }
        if (builder.canceledOnTouchOutside != null) {
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
        setCancelable(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    /** The view given to Builder.customView, or null. */
    @Nullable
    public final View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        private View customView;
        private boolean wrapInScrollView;
        private boolean cancelable = true;
        private Boolean canceledOnTouchOutside;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Inflates layoutRes as the dialog's content, inside a ScrollView if wrapInScrollView. */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            this.customView = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}

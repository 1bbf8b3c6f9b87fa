/*
 * Gives callers one place to start Glide requests; each overload returns what Glide.with gives for
 * the same argument, with nothing added.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loads with the app's Glide module (VocalRangeGlideModule) in force. This
 * stands where Glide's annotation processor would generate GlideApp; it hands every call to
 * Glide, which applies the module on first use through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 * Requests are tied to the lifecycle of the given view, fragment or context, as with Glide.with.
 */
public final class GlideApp {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // For a view, Glide ties the request to the fragment or activity that holds the view.
        return Glide.with(view);
    }
}

/*
 * Gives subclasses a hook that names their layout id and a toast helper that checks the context
 * first.
 */
package ru.sollenix.drabetia.view.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of fragments that name their layout through provideLayoutResId.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int provideLayoutResId();

    /**
     * Shows the message as a short toast; does nothing once the fragment is detached.
     */
    protected void showMessage(String message) {
        // getContext() is null once the fragment is detached, and makeText would throw on a late
        // call without this check.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}

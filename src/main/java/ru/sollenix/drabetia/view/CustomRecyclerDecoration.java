/*
 * Declares what a list adapter answers so that the timer header for any item can be found, given a
 * view and filled with data.
 */
package ru.sollenix.drabetia.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration for a list with a sticky timer header; StickyHeaderInterface is what the list's
 * adapter provides to it.
 */
public class CustomRecyclerDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        /**
         * Position of the timer item that belongs to the item at itemPosition.
         */
        int getTimerPositionForItem(int itemPosition);

        View getTimerLayout(int headerPosition);

        boolean isTimer(int itemPosition);

        /**
         * Fills the given header view with the data of the timer at headerPosition.
         */
        void bindHeaderData(View header, int headerPosition);
    }
}

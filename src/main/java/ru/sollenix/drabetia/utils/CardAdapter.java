/*
 * Contract for an adapter that exposes its CardViews by position and as a list, along with the
 * cards' base elevation, default height and item count.
 */
package ru.sollenix.drabetia.utils;

import androidx.cardview.widget.CardView;

import java.util.List;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getDefaultHeight();

    int getItemCount();

    List<CardView> getAllViewCards();
}

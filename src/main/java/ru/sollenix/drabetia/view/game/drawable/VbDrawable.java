/*
 * Base type of the layers a view draws in turn. Subclasses draw themselves in onDraw and report a
 * priority, and compareTo orders them by it, so a PriorityQueue hands back the lowest priority
 * first.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * Something drawn on a canvas as one layer. Layers are ordered by priority(): a lower priority is
 * drawn first, so higher ones paint over it (PriorityQueue order).
 */
public abstract class VbDrawable implements Comparable<VbDrawable> {

    public abstract void onDraw(Canvas canvas);

    public abstract Integer priority();

    @Override
    public int compareTo(@NonNull VbDrawable other) {
        // priority() must not return null, since it is unboxed for the comparison; equal
        // priorities compare as 0.
        return priority().compareTo(other.priority());
    }
}

/*
 * Callbacks that a listener of GameView implements to follow the user's touches.
 */
package ru.sollenix.drabetia.view.game;

/**
 * Gestures on the GameView: a drag or fling position in ms, a fling start and a single tap.
 */
public interface OnViewScrollListener {

    void onScroll(int distanceInTicks);

    void onSingleTap();

    void onFling();
}

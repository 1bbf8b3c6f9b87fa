/*
 * Mirrors bottom-sheet states as enum constants. Each constant carries an integer code from 1 to
 * 5, with query helpers for each state.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import com.annimon.stream.Stream;

public enum BottomSheetBehaviorState {
    STATE_DRAGGING(1),
    STATE_SETTLING(2),
    STATE_EXPANDED(3),
    STATE_COLLAPSED(4),
    STATE_HIDDEN(5);

    private final int state;

    private int getState() {
        return state;
    }

    BottomSheetBehaviorState(int state) {
        this.state = state;
    }

    public boolean isDragging() {
        return this == STATE_DRAGGING;
    }

    public boolean isSettling() {
        return this == STATE_SETTLING;
    }

    public boolean isExpanded() {
        return this == STATE_EXPANDED;
    }

    public boolean isCollapsed() {
        return this == STATE_COLLAPSED;
    }

    public boolean isHidden() {
        return this == STATE_HIDDEN;
    }

    /**
     * Looks for the constant whose code matches. An unknown code falls back to STATE_COLLAPSED, so
     * fromState(3) gives STATE_EXPANDED and fromState(0) gives STATE_COLLAPSED.
     */
    public static BottomSheetBehaviorState fromState(int state) {
        return Stream.ofNullable(values()).filter(e -> e.getState() == state).findFirst().orElse(STATE_COLLAPSED);
    }
}

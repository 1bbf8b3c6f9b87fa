/*
 * Lays out a horizontal row of fixed-width cards from a single scroll offset and keeps that offset
 * on card boundaries. scrollHorizontallyBy and scrollToPosition change scrollOffset, and fill
 * places the visible cards for it. The fling listener and onScrollStateChanged both turn a wanted
 * card into a smooth scroll through scrollToCard, which needs the RecyclerView reference that
 * exists only between attach and detach. When that scroll ends, the idle state runs the settle
 * step again, finds the offset already at rest, and starts nothing.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.slider;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal card carousel. Every card gets the same width, cards are gapPx apart, and a card at
 * rest sits sidePadding from the left edge, so with sidePadding = (width - cardWidth) / 2 it is
 * centered with parts of its neighbours showing. The list always comes to rest on a card: after a
 * drag it settles on the nearest one, and a fling moves one card in the fling's direction.
 * <p>
 * Positions: card i starts at sidePadding + i * (cardWidth + gapPx) - scrollOffset.
 */
public class CardSliderLayoutManager extends RecyclerView.LayoutManager {

    private final int sidePadding;
    private final int cardWidth;
    private final int gapPx;

    /**
     * Pixels scrolled from the first card, 0 up to (itemCount - 1) * step.
     */
    private int scrollOffset = 0;

    /**
     * Held only while attached; before attach and after detach it is null, and scrollToCard starts
     * nothing.
     */
    private RecyclerView recyclerView;

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Returning false for an empty list leaves the fling to the RecyclerView's own
            // handling.
            if (getItemCount() == 0) {
                return false;
            }
            // At rest on card 2 with step 100 (offset 200), the formulas below give 3 forward and
            // 1 backward, one card either way. scrollToCard clamps -1 to card 0 and a value past
            // the end to the last card.
            int step = getStep();
            // Forward goes to the card after the one the left edge has passed, backward to the one
            // before the next card: from offset 1.3 steps, forward is card 2 and backward card 1.
            int target = velocityX > 0
                    ? scrollOffset / step + 1
                    : (scrollOffset + step - 1) / step - 1;
            // When no scroll starts (already at that end), the list handles the fling itself and
            // goes idle.
            return scrollToCard(target);
        }
    };

    public CardSliderLayoutManager(int sidePadding, int cardWidth, int gapPx) {
        this.sidePadding = sidePadding;
        this.cardWidth = cardWidth;
        this.gapPx = gapPx;
    }

    /**
     * The card nearest to its resting place, 0 for an empty list.
     */
    public int getActiveCardPosition() {
        if (getItemCount() == 0) {
            return 0;
        }
        int step = getStep();
        // Adding half a step rounds to the nearest card: with step 100, offset 149 gives card 1
        // and offset 150 gives card 2.
        int position = (scrollOffset + step / 2) / step;
        // The min covers an offset beyond the last card, which can remain after the list shrinks
        // and before the next layout clamps it.
        return Math.min(position, getItemCount() - 1);
    }

    private int getStep() {
        // Never 0, so the divisions above are safe even for a zero-width card.
        return Math.max(1, cardWidth + gapPx);
    }

    private int getMaxScrollOffset() {
        // An empty list would give -step here, hence the max with 0.
        return Math.max(0, (getItemCount() - 1) * getStep());
    }

    /**
     * Starts a smooth scroll that brings the card (clamped to the list) to its resting place.
     * Returns whether a scroll was started.
     */
    private boolean scrollToCard(int position) {
        // For an empty list the clamp gives 0, and because onLayoutChildren has reset scrollOffset
        // to 0, dx is 0 and no scroll starts.
        int target = Math.max(0, Math.min(position, getItemCount() - 1));
        int dx = target * getStep() - scrollOffset;
        if (recyclerView == null || dx == 0) {
            return false;
        }
        recyclerView.smoothScrollBy(dx, 0);
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(flingListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // The listener is cleared only while it is still this manager's, so one installed by other
        // code after attach is left in place.
        if (view.getOnFlingListener() == flingListener) {
            view.setOnFlingListener(null);
        }
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            // With the offset reset, a list that is filled again later starts at its first card.
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        // The list may have shrunk since the last layout.
        scrollOffset = Math.min(scrollOffset, getMaxScrollOffset());
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || getItemCount() == 0) {
            return 0;
        }
        // At either end the consumed amount can be smaller than dx: offset 50 with dx -80 consumes
        // -50. Returning less than dx tells RecyclerView that the edge was reached.
        int newOffset = Math.max(0, Math.min(scrollOffset + dx, getMaxScrollOffset()));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        fill(recycler);
        return consumed;
    }

    /**
     * Settles on the nearest card whenever scrolling stops away from a resting place.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            scrollToCard(getActiveCardPosition());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset jumps without animation and takes effect in the layout that requestLayout
        // triggers. A negative position, or any position in an empty list, gives offset 0.
        scrollOffset = Math.max(0, Math.min(position, getItemCount() - 1)) * getStep();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToCard(position);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        // Offset, extent and range describe the scroll in pixels. The range is the max offset plus
        // the width, so offset plus extent reaches the range at the last card.
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getItemCount() == 0 ? 0 : getMaxScrollOffset() + getWidth();
    }

    /**
     * Lays out the cards that intersect the visible width for the current offset. Attached views
     * are scrapped first and taken back by position, so cards that stay visible are reused without
     * rebinding; the ones left in the scrap are recycled at the end.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);

        int step = getStep();
        int width = getWidth();
        // Example: sidePadding 100, cardWidth 800, gap 20 (step 820), width 1000, offset 1640.
        // first = 740 / 820 = 0. Card 0 ends at -740 and is skipped, card 1 spans -720 to 80, card
        // 2 starts at 100, card 3 at 920, and card 4 at 1740 stops the loop. Truncating division
        // can start one card early, and the continue below skips that card.
        int first = Math.max(0, (scrollOffset - sidePadding - cardWidth) / step);
        for (int position = first; position < getItemCount(); position++) {
            int left = sidePadding + position * step - scrollOffset;
            if (left >= width && position > first) {
                break;
            }
            if (left + cardWidth <= 0) {
                continue;
            }
            View card = recycler.getViewForPosition(position);
            addView(card);
            layoutCard(card, left);
        }

        // The scrap list is copied because recycleView removes each holder from that list while
        // the loop would still be iterating it.
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Measures the card to exactly cardWidth (margins and decorations included) and its own
     * height, then places it at the top padding.
     */
    private void layoutCard(View card, int left) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
        // Margins and decoration insets are subtracted so that the card together with them is
        // exactly cardWidth, the same width the step uses. For example, cardWidth 800 with 8 px
        // margins on each side measures the view at 784.
        Rect insets = new Rect();
        calculateItemDecorationsForChild(card, insets);

        int horizontalUsed = params.leftMargin + params.rightMargin + insets.left + insets.right;
        int verticalUsed = params.topMargin + params.bottomMargin + insets.top + insets.bottom;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cardWidth - horizontalUsed),
                View.MeasureSpec.EXACTLY);
        // The height follows the params' height within the RecyclerView height minus padding,
        // margins and insets; false means the height is not treated as scrollable.
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + verticalUsed, params.height, false);
        card.measure(widthSpec, heightSpec);

        int top = getPaddingTop();
        // getDecoratedMeasuredHeight already includes the decoration insets, so only the margins
        // are added. layoutDecoratedWithMargins strips both again to place the view itself.
        int bottom = top + getDecoratedMeasuredHeight(card) + params.topMargin + params.bottomMargin;
        layoutDecoratedWithMargins(card, left, top, left + cardWidth, bottom);
    }
}

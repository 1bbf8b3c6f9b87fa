/*
 * Keeps the bottom sheet's scrolling-child reference pointed at the list inside the ViewPager page
 * that is shown. onLayoutChild and onInterceptTouchEvent both call findScrollingChild, which walks
 * the sheet and asks findShownPage at each pager. setScrollingChild then writes the result into
 * BottomSheetBehavior's private field through one reflected Field that is cached for all
 * instances. The super call in onLayoutChild runs first, so the child the super class picked
 * during layout is replaced afterwards.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Bottom sheet behavior for a sheet that holds a ViewPager. The plain behavior takes the first
 * nested-scrolling view in the sheet as its scrolling child, which is usually a list on a page
 * that is not shown; then drags on the shown page's list move the sheet instead of the list. Here
 * the search enters only the page the ViewPager shows, and it is repeated after every layout of
 * the sheet and at the start of every touch, so a page change is picked up before the next drag.
 * <p>
 * Declare it on the sheet with app:layout_behavior and this class's full name.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private static final String TAG = "ViewPagerBottomSheet";

    /**
     * The scrolling-child reference of BottomSheetBehavior. It has no setter, so it is written
     * through reflection; null until first needed.
     */
    private static Field nestedScrollingChildRefField;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the behavior set on the view's CoordinatorLayout params. Throws
     * IllegalArgumentException when the view is not a CoordinatorLayout child or has another
     * behavior.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // An instanceof test on the raw class cannot check V, so the cast below is unchecked; a
        // sheet declared with the plain BottomSheetBehavior fails here.
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The super class lays out the sheet and picks its own scrolling child. It runs first so
        // that the pick below overwrites that choice rather than being overwritten by it.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        setScrollingChild(findScrollingChild(child));
        return handled;
    }

    /**
     * The scrolling child is chosen again when a gesture starts, so the super class tests the touch
     * against the list of the page shown now.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // The search runs only at ACTION_DOWN, so the child stays the same for the rest of a
        // gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setScrollingChild(findScrollingChild(child));
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /**
     * Depth first, like the super class, except that inside a ViewPager only the shown page is
     * searched.
     */
    private View findScrollingChild(View view) {
        // A subtree that is invisible or gone is skipped as a whole, so nothing inside a hidden
        // page can become the scrolling child.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The first nested-scrolling view found wins, even when it is a ViewGroup; its descendants
        // are not searched.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            // Returning from this branch, rather than falling through to the ViewGroup loop, keeps
            // the other pages' lists out of the search. A pager whose children are all decor views
            // gives null.
            View page = findShownPage((ViewPager) view);
            return page == null ? null : findScrollingChild(page);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in index order and the first hit is returned, so an earlier child
            // takes precedence over later ones.
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /**
     * The shown page is the one whose left edge is closest to the pager's scroll position: pages
     * sit side by side at paddingLeft + position * width, and the pager scrolls to position *
     * width. Decor views are skipped.
     */
    private static View findShownPage(ViewPager pager) {
        View shown = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewGroup.LayoutParams params = page.getLayoutParams();
            // Decor views are not pages, so they must not take part in the distance test.
            if (params instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) params).isDecor) {
                continue;
            }
            // Example: width 1080, padding 0, scrollX 1080. Pages at left 0, 1080 and 2160 give
            // distances 1080, 0 and 1080, so the second page wins. A tie keeps the earlier child
            // because the test is strictly less-than.
            int distance = Math.abs(page.getLeft() - pager.getPaddingLeft() - pager.getScrollX());
            if (distance < bestDistance) {
                bestDistance = distance;
                shown = page;
            }
        }
        return shown;
    }

    private void setScrollingChild(View scrollingChild) {
        // RuntimeException also covers SecurityException from setAccessible and
        // IllegalArgumentException from set.
        try {
            // The lookup runs once and is then shared through the static field by every instance.
            if (nestedScrollingChildRefField == null) {
                Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
                field.setAccessible(true);
                nestedScrollingChildRefField = field;
            }
            // The WeakReference keeps this behavior from holding the view alive. When
            // findScrollingChild found nothing, a reference to null is stored instead of keeping
            // the previous child.
            nestedScrollingChildRefField.set(this, new WeakReference<>(scrollingChild));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The super class's own choice stays in place.
            Log.w(TAG, "Cannot set the scrolling child", e);
        }
    }
}

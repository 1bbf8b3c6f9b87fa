// Stand-in for ViewPagerBottomSheet's BottomSheetUtils (biz.laenger.android.vpbs is not served by any registry here).
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a bottom sheet's scrolling child on the visible page of a ViewPager inside it. A bottom
 * sheet behaviour takes the first nested-scrolling view it finds under the sheet as the view that
 * scrolls with it. So on every page change the scrolling views of the hidden pages have nested
 * scrolling switched off, those of the visible page switched back on, and the sheet is laid out
 * again so its behaviour picks the visible page's view.
 */
public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        final View sheet = findBottomSheet(viewPager);
        if (sheet == null) {
            return;
        }
        // This works with any behaviour by switching nested scrolling and laying the sheet out
        // again; the library instead needs a ViewPagerBottomSheetBehavior on the sheet and asks it
        // to pick the scrolling child again.
        final PageSwitcher switcher = new PageSwitcher(viewPager, sheet);
        viewPager.addOnPageChangeListener(switcher);
        switcher.update();
    }

    /** The ancestor whose CoordinatorLayout params carry a behaviour, or null. */
    private static View findBottomSheet(View view) {
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() != null) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static final class PageSwitcher extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPager viewPager;
        private final View sheet;
        /** Views this class switched off, switched back on when their page becomes visible. */
        private final List<View> disabled = new ArrayList<>();

        PageSwitcher(ViewPager viewPager, View sheet) {
            this.viewPager = viewPager;
            this.sheet = sheet;
        }

        @Override
        public void onPageSelected(int position) {
            // The pager scrolls to the new page after this callback, so wait for that.
            viewPager.post(this::update);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                update();
            }
        }

        void update() {
            View current = currentPage();
            for (int i = disabled.size() - 1; i >= 0; i--) {
                View v = disabled.get(i);
                if (isInside(v, current)) {
                    v.setNestedScrollingEnabled(true);
                    disabled.remove(i);
                }
            }
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                if (page != current) {
                    disableScrolling(page);
                }
            }
            sheet.requestLayout();
        }

        /** The page whose centre is nearest the centre of the pager's visible area. */
        private View currentPage() {
            int centre = viewPager.getScrollX() + viewPager.getPaddingLeft()
                    + (viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight()) / 2;
            View best = null;
            int bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                int distance = Math.abs((page.getLeft() + page.getRight()) / 2 - centre);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = page;
                }
            }
            return best;
        }

        private void disableScrolling(View view) {
            if (view.isNestedScrollingEnabled()) {
                view.setNestedScrollingEnabled(false);
                disabled.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    disableScrolling(group.getChildAt(i));
                }
            }
        }

        private static boolean isInside(View view, View ancestor) {
            View current = view;
            while (current != null) {
                if (current == ancestor) {
                    return true;
                }
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
            return false;
        }
    }
}

/*
 * Scales the cards of a ViewPager vertically during swipes and listens to page changes on the
 * pager it is given. Scroll callbacks shrink the outgoing card toward 0.9 in step with the swipe.
 * Page selection and enableScaling reapply sizes to every card through setCurrentCardSize. Scaling
 * only happens while it is enabled, and null card views from the adapter are skipped.
 */
package ru.sollenix.drabetia.utils;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {


    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    /**
     * Holds the offset from the previous scroll callback, which is compared with the new one to
     * tell the swipe direction.
     */
    private float mLastOffset = 0f;
    private boolean isFirst = true;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.mViewPager = viewPager;
        // It registers itself, so the pager calls onPageScrolled and onPageSelected with no
        // further wiring.
        viewPager.addOnPageChangeListener(this);
        this.mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {

        // Only a change of the flag animates the current card: disabling returns it to scale 1 and
        // enabling grows it to 1.1. Afterwards sizes are reapplied with index 0 as the selected
        // card.
        if (mScalingEnabled && !enable) {
            // shrink main card

            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
            }
        } else if (!mScalingEnabled && enable) {
            // grow main card
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
            }
        }

        mScalingEnabled = enable;
        setCurrentCardSize(0);
    }

    @Override
    public void transformPage(View page, float position) {
        // Stub
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int curr = position, next = position;
        float realOffset = 0;
        // A smaller offset than last time means a backward swipe, so the leaving card is position
        // + 1 and progress is measured from the other side; for example, offset 0.3 gives
        // realOffset 0.7.
        if (mLastOffset > positionOffset) {
            curr += 1;
            realOffset = 1 - positionOffset;
        } else {
            next += 1;
            realOffset = positionOffset;
        }

        // Stops when the pair would run past the last card.
        if (next > (mAdapter.getItemCount()-1) || curr > (mAdapter.getItemCount() - 1)) return;

        // The first callback only resets sizes and returns before mLastOffset is updated.
        if (isFirst) {
            isFirst = !isFirst;
            setCurrentCardSize(0);
            return;
        }

        int limit = mAdapter.getDefaultHeight();
        CardView currentCard = mAdapter.getCardViewAt(curr);
        if (currentCard != null && mScalingEnabled) {
            // Maps progress 0 to 1 onto scale 1.0 to 0.9, so realOffset 0.5 gives 0.95.
            currentCard.setScaleY((1 - realOffset) * 0.1f + 0.9f);
        }
        CardView nextCard = mAdapter.getCardViewAt(next);

        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentCardSize(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void setCurrentCardSize(int pos) {
        int limit = mAdapter.getDefaultHeight();
        List<CardView> views = mAdapter.getAllViewCards();
        for (CardView view : views) {
            if (view != null) {
                // Each card's change runs through a bounds transition; the selected card gets the
                // adapter's default height as its scale and every other card 0.9 times that value.
                TransitionManager.beginDelayedTransition(view, new TransitionSet()
                        .addTransition(new ChangeBounds()));
                if (mAdapter.getAllViewCards().indexOf(view) == pos) {
                    if (mScalingEnabled) view.setScaleY(limit);
                } else {
                    if (mScalingEnabled) view.setScaleY((float) (limit * 0.9));
                }
            }
        }
    }
}

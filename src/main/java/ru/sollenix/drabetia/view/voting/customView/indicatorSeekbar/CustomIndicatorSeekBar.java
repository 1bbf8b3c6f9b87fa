/*
 * Wraps a SeekBar to give a bar over whole numbers from min to max, with a bubble that sits above
 * the thumb. The inner AppCompatSeekBar always runs from 0 to round(max) minus round(min). This
 * class adds round(min) on every read and subtracts it on every write, so callers only see values
 * in min..max. Each progress change moves the bubble and sends a SeekParams to the listener.
 * Layout passes and setVoteProgress also move the bubble. The bubble's text never follows progress
 * by itself: the caller must push it through setVoteProgress.
 */
package ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import ru.sollenix.drabetia.sharedlibrary.databinding.CustomIsbIndicatorBinding;

/**
 * Seek bar over whole numbers from min to max with a bubble (custom_isb_indicator) riding above
 * the thumb. The bubble shows the value given to setVoteProgress, which callers derive from the
 * progress (for example progress times a vote coefficient).
 */
public class CustomIndicatorSeekBar extends LinearLayout {

    /**
     * Binding of the bubble layout; its root is the view that updateIndicatorPosition moves
     * sideways.
     */
    private CustomIsbIndicatorBinding indicator;
    private AppCompatSeekBar seekBar;
    private OnSeekChangeListener onSeekChangeListener;
    /**
     * min and max stay floats but are rounded wherever they are used, so a min of 2.6 acts as 3.
     */
    private float min = 0f;
    private float max = 100f;

    public CustomIndicatorSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CustomIndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomIndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflated before the seek bar is added, so in this vertical layout the bubble is the
        // first child and sits above the track.
        indicator = CustomIsbIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
        seekBar = new AppCompatSeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // At this point min is 0 and max is 100, so the inner bar gets max 100 and progress 0.
        applyRange(Math.round(min));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // This also fires for progress set from code, not only for drags, so the bubble
                // follows setProgress too.
                updateIndicatorPosition();
                if (onSeekChangeListener != null) {
                    // getProgress adds round(min) back, so listeners get the value in min..max and
                    // not the inner 0-based value.
                    onSeekChangeListener.onSeeking(new SeekParams(getProgress(), fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(CustomIndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(CustomIndicatorSeekBar.this);
                }
            }
        });
    }

    /**
     * The current progress is kept, moved into the new range if needed.
     */
    public void setMin(float min) {
        // Read before min changes, because getProgress depends on min. For example, with min 0 and
        // progress 40, setMin(50) gives current 40, which applyRange clamps to 50, so the inner
        // progress is 0.
        int current = getProgress();
        this.min = min;
        if (max < min) {
            max = min;
        }
        applyRange(current);
    }

    /**
     * A max below min leaves min as the only value.
     */
    public void setMax(float max) {
        int current = getProgress();
        // setMax(5) while min is 10 stores 10, so the inner max is 0 and only 10 can be chosen.
        this.max = Math.max(max, min);
        applyRange(current);
    }

    /**
     * Rounded to a whole number and clamped to min..max.
     */
    public void setProgress(float progress) {
        // With min 10 and max 20, setProgress(14.6) rounds to 15, clamping keeps 15, and the inner
        // bar is set to 5.
        seekBar.setProgress(clamp(Math.round(progress)) - Math.round(min));
    }

    public int getProgress() {
        return Math.round(min) + seekBar.getProgress();
    }

    /**
     * Text of the bubble above the thumb.
     */
    public void setVoteProgress(int voteProgress) {
        indicator.isbProgress.setText(String.valueOf(voteProgress));
        // Deferred to the message queue instead of run now, because at this moment the bubble's
        // width still fits the old text; onLayout also moves it again.
        post(this::updateIndicatorPosition);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Touches reach the inner bar, so it has to be disabled as well; super only changes this
        // layout's own state.
        seekBar.setEnabled(enabled);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The thumb and bubble positions need the children's final widths, which exist only after
        // layout.
        updateIndicatorPosition();
    }

    private void applyRange(int progress) {
        // SeekBar counts from 0, so its max is the width of the range; min 10 and max 20 give 10.
        seekBar.setMax(Math.round(max) - Math.round(min));
        seekBar.setProgress(clamp(progress) - Math.round(min));
    }

    private int clamp(int value) {
        // Clamps against the rounded bounds, the same ones the inner bar uses.
        return Math.max(Math.round(min), Math.min(Math.round(max), value));
    }

    /**
     * Centres the bubble over the thumb, keeping it inside this view.
     */
    private void updateIndicatorPosition() {
        View bubble = indicator.getRoot();
        int trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Before the first layout the width is 0; the call returns early and onLayout repeats it
        // once sizes exist.
        if (trackWidth <= 0) {
            return;
        }
        // When min equals max the inner max is 0, so the bubble goes to the left end instead of
        // dividing by zero.
        float fraction = seekBar.getMax() > 0 ? (float) seekBar.getProgress() / seekBar.getMax() : 0f;
        // seekBar.getLeft() is relative to this layout, so thumbX is in this layout's coordinates.
        // With left 0, padding 16, track 200 and fraction 0.25, thumbX is 66.
        float thumbX = seekBar.getLeft() + seekBar.getPaddingLeft() + trackWidth * fraction;
        float x = thumbX - bubble.getWidth() / 2f;
        // Keeps the bubble between 0 and width minus bubble width, so it is not clipped at either
        // end.
        x = Math.max(0, Math.min(getWidth() - bubble.getWidth(), x));
        // Translation is an offset from the laid-out left edge, so that edge is subtracted to
        // reach the absolute x.
        bubble.setTranslationX(x - bubble.getLeft());
    }
}

/*
 * A composite bar that inflates vote_progress into itself and passes calls on to the divider and
 * the count text found there.
 */
package ru.sollenix.drabetia.view.voting.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sollenix.drabetia.sharedlibrary.R;

public class VotesProgressBar extends FrameLayout {
    private DividerProgress dividerProgress;
    private TextView txtCount;

    public VotesProgressBar(@NonNull Context context) {
        super(context);
        init();
    }

    public VotesProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VotesProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs in every constructor, so both child references are set before any setter is used.
        inflate(getContext(), R.layout.vote_progress, this);
        dividerProgress = findViewById(R.id.progress_divider);
        txtCount = findViewById(R.id.txt_count);
    }

    public void setDividerProgress(float progress) {
        // The value goes straight to the divider as a width in pixels, not as a percentage.
        dividerProgress.setCurrentWidth(progress);
    }

    public void serUserVotes(String userVotes) {
        // Shows the string exactly as given, with no formatting.
        txtCount.setText(userVotes);
    }

}

/*
 * Compound view inflated from its own layout. setDifference writes the text exactly as given, then
 * sets the arrow's image and visibility and the text color according to the DifferenceType.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.difference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.databinding.DifferenceLayoutBinding;
import ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType;

/**
 * Shows how far the user is from a performer on one measure: an arrow and the absolute
 * difference. HIGHER (the user goes further) gets the yellow up arrow and the user color, LOWER
 * the red down arrow and the performer color; NONE hides the arrow. Content comes from
 * difference_layout.
 */
public class DifferenceLayout extends LinearLayout {

    /**
     * Set in init by every constructor, so it is non-null whenever setDifference can be called.
     */
    private DifferenceLayoutBinding binding;

    public DifferenceLayout(Context context) {
        super(context);
        init(context);
    }

    public DifferenceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DifferenceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The true flag attaches the inflated content to this LinearLayout.
        binding = DifferenceLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDifference(DifferenceType differenceType, String difference) {
        // The text is shown as passed, with no sign or formatting added here.
        binding.tvDifference.setText(difference);
        // A switch on a null enum throws NullPointerException, so differenceType must not be null.
        switch (differenceType) {
            case HIGHER:
                // The arrow is made visible again because an earlier NONE may have hidden it.
                binding.ivDifferenceArrow.setVisibility(View.VISIBLE);
                binding.ivDifferenceArrow.setImageResource(R.drawable.ic_yellow_arrow_up);
                binding.tvDifference.setTextColor(ContextCompat.getColor(getContext(), R.color.colorUser));
                break;
            case LOWER:
                binding.ivDifferenceArrow.setVisibility(View.VISIBLE);
                binding.ivDifferenceArrow.setImageResource(R.drawable.ic_red_arrow_down);
                // Uses the female performer color for every LOWER result.
                binding.tvDifference.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFemalePerformer));
                break;
            case NONE:
            // default also catches any constant added to the enum later, which then looks the same
            // as NONE.
            default:
                binding.ivDifferenceArrow.setVisibility(View.GONE);
                // Resets the color too, so a view reused after LOWER does not keep the red color.
                binding.tvDifference.setTextColor(ContextCompat.getColor(getContext(), R.color.colorUser));
                break;
        }
    }
}

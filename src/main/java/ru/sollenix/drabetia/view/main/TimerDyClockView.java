/*
 * Compound clock view that inflates its own layout and shows a days, hours and minutes countdown
 * beside a TimerCircleView progress pie. Every constructor runs init, which inflates the layout,
 * looks up the child views and creates the circle's paints so the circle can draw. setTime then
 * copies a TimeModel into the three text fields and the circle.
 */
package ru.sollenix.drabetia.view.main;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.models.TimeModel;

public class TimerDyClockView  extends FrameLayout {

    private TextView txtCounterDays;
    private TextView txtCounterHours;
    private TextView txtCounterMinutes;

    private SimpleDateFormat simpleDateFormat;
    private TimerCircleView circle;
    private Resources resources;

    public TimerDyClockView(Context context) {
        super(context);
        init(context);
    }

    public TimerDyClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimerDyClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        resources = context.getResources();
        // Adds the layout's views to this FrameLayout; the findViewById calls below can find them
        // only after this runs.
        inflate(getContext(), R.layout.timer_clock_layout, this);

        circle = findViewById(R.id.circleView);

        txtCounterDays = findViewById(R.id.txt_counter_days);
        txtCounterHours = findViewById(R.id.txt_counter_hours);
        txtCounterMinutes =  findViewById(R.id.txt_counter_minutes);

        simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Must follow the circleView lookup above, because it calls into that view.
        initCircle();
    }

    private void initCircle() {
        circle.initCircle();
    }


    /**
     * Updates the three counters and the pie together from one model, so the text and the circle
     * stay in step.
     */
    public void setTime(TimeModel timeModel) {
        txtCounterDays.setText(timeModel.getDays());
        txtCounterHours.setText(timeModel.getHours());
        txtCounterMinutes.setText(timeModel.getMinutes());
        circle.setPercent(timeModel.getPercent());
    }

}

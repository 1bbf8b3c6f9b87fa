/*
 * Counts down to the next Monday at 01:00 local time and reports the remaining days, hours and
 * minutes to a listener about once a minute. startTimer builds the CountDownTimer on first use.
 * When that timer finishes, refreshTimer drops it and starts a new one aimed at the following
 * Monday, so the countdown repeats weekly until it is cancelled.
 */
package ru.sollenix.drabetia.utils;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ru.sollenix.drabetia.view.voting.interfaces.TimerListener;
import ru.sollenix.drabetia.view.voting.models.TimeModel;

public class TimeCounter {

    private CountDownTimer timer;

    private TimerListener timerListener;

    public TimeCounter(TimerListener listener) {
        timerListener = listener;
    }

    public void startTimer() {
        // A timer kept after cancelTimer is reused. CountDownTimer.start counts its full original
        // length again, which was measured when the timer was created.
        if (timer== null) {
            timer = createTimer();
        }
        timer.start();
    }

    public void cancelTimer() {
        if (timer!= null) {
            timer.cancel();
        }
    }

    private void refreshTimer() {
        if (timer!= null) {
            timer = null;
        }
        startTimer();
    }

    private CountDownTimer createTimer() {
        Calendar calendar = nextDayOfWeek(Calendar.MONDAY);
        Calendar dateNow = Calendar.getInstance();
        long diff = calendar.getTimeInMillis() - dateNow.getTimeInMillis();
        long interval = 1000 * 60; //1 min
        return new CountDownTimer(diff, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerListener != null) {
                    timerListener.onTick(getTime(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                refreshTimer();
            }
        };
    }

    private Calendar nextDayOfWeek(int dow) {
        Calendar date = Calendar.getInstance();
        // MONDAY is 2. On Wednesday (4), diff is -2, and adding 7 gives 5. On Monday, diff 0
        // becomes 7, so a later Monday is always chosen, never today.
        int diff = dow - date.get(Calendar.DAY_OF_WEEK);
        if (diff<= 0) {
            diff += 7;
        }
        date.add(Calendar.DAY_OF_MONTH, diff);
        date.set(Calendar.HOUR_OF_DAY,1);
        date.set(Calendar.MINUTE,0);
        date.set(Calendar.SECOND,0);
        date.set(Calendar.MILLISECOND,0);
        return date ;
    }

    private TimeModel getTime(long millis) {
        long maxMillis = 7 * 1000 * 60 * 60 * 24;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
        int days = (int) TimeUnit.MILLISECONDS.toDays(millis);

        String daysString = String.valueOf(days);
        String hoursString = String.valueOf(hours);
        String minutesString = String.valueOf(minutes);

        if (days< 10) {
            daysString = "0" + daysString;
        }
        if (hours< 10) {
            hoursString = "0" + hoursString;
        }
        if (minutes< 10) {
            minutesString = "0" + minutesString  ;
        }

        // Integer division happens before the cast. For example, 3 days 5 h 7 min left is
        // 277620000 ms; multiplied by 100 and divided by 604800000, that gives 45, so progress is
        // 45.0 percent of a week.
        float progress= (float) (millis * 100 / maxMillis);
        return new TimeModel(daysString, hoursString, minutesString, progress);
    }
}

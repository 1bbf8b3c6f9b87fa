/*
 * Process-wide holder of the karaoke voting settings, whose defaults setParameters can replace,
 * plus the timer that decides when a free vote is granted, based on the last vote time kept in
 * shared preferences.
 */
package ru.sollenix.drabetia.utils;

public class KaraokeHelper {

    private static final KaraokeHelper instance = new KaraokeHelper();
    private long karaokeCongratsVoteSongPercent = 80;
    private long karaokeWaitForFreeVoteMin = 720;
    private long karaokeVoteCoefficient = 5;
    private long dailyVote = 1;

    public static KaraokeHelper getInstance() {
        return instance;
    }

    public void setKaraokeCongratsVoteSongPercent(long percent) {
        karaokeCongratsVoteSongPercent = percent;
    }

    public void setKaraokeVoteCoefficient(long coef) {
        karaokeVoteCoefficient = coef;
    }

    public void setKaraokeWaitForFreeVoteMin(long min) {
        karaokeWaitForFreeVoteMin = min;
    }

    public long getKaraokeCongratsVoteSongPercent() {
        return karaokeCongratsVoteSongPercent;
    }

    public long getKaraokeVoteCoefficient() {
        return karaokeVoteCoefficient;
    }

    public long getKaraokeWaitForFreeVoteMin() {
        return karaokeWaitForFreeVoteMin;
    }

    /**
     * Arguments arrive as percent, wait minutes and coefficient; the setters run in a different
     * order, but each value reaches its own field.
     */
    public void setParameters(long karaokeCongratsVoteSongPercent,
                              long karaokeWaitForFreeVoteMin,
                              long karaokeVoteCoefficient) {
        setKaraokeCongratsVoteSongPercent(karaokeCongratsVoteSongPercent);
        setKaraokeVoteCoefficient(karaokeVoteCoefficient);
        setKaraokeWaitForFreeVoteMin(karaokeWaitForFreeVoteMin);
    }

    public boolean isGiveVoice() {
        long lastTime = SharedPreferenceManager.getInstance().getLastVoteTime();

        // A stored time of zero means no vote time was ever recorded, so the clock starts now and
        // no vote is given yet.
        if(lastTime == 0) {
            SharedPreferenceManager.getInstance().setLastVoteTime(System.currentTimeMillis());
            return false;
        }

        long timeNow = System.currentTimeMillis();
        // Counts whole minutes since the last grant: with the default 720, a grant 13 hours ago
        // gives 780, so a vote is given and the wait restarts from now.
        long dif = (timeNow - lastTime) / 60000 ;
        if (dif >= getKaraokeWaitForFreeVoteMin()) {
            SharedPreferenceManager.getInstance().setLastVoteTime(timeNow);
            return true;
        }
        return false;
    }

    public int getDailyVote() {
        // No setter changes dailyVote, so this always returns 1.
        return (int) dailyVote;
    }
}

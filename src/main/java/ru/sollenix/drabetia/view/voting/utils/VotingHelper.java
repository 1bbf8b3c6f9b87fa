/*
 * Keeps app-wide voting settings in one shared instance: a vote multiplier, a purchase flag and a
 * subscription opener that screens register and later fetch. getShortName is a separate static
 * helper that turns a full name into initials.
 */
package ru.sollenix.drabetia.view.voting.utils;

import java.util.Arrays;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.utils.KaraokeHelper;
import ru.sollenix.drabetia.view.voting.interfaces.IOpenSubscription;

public class VotingHelper {

    private static final VotingHelper instance = new VotingHelper();
    private int drabetiaVoteCoefficient = 0;
    public static boolean isHasPurchase = false;

    private IOpenSubscription iOpenSubscription;

    public static VotingHelper getInstance() {
        return instance;
    }

    public void setiOpenSubscription(IOpenSubscription iOpenSubscription) {
        this.iOpenSubscription = iOpenSubscription;
    }

    /**
     * In karaoke builds the KaraokeHelper value is cast to int. Otherwise any stored value of zero
     * or less, including the initial 0, yields 1, so a vote count is never multiplied to 0.
     */
    public int getDrabetiaVoteCoefficient() {
        if (((LibApp) LibApp.context()).isKaraoke()){
            return (int) KaraokeHelper.getInstance().getKaraokeVoteCoefficient();
        } else {
            return drabetiaVoteCoefficient > 0 ? drabetiaVoteCoefficient : 1;
        }
    }

    public static void setIsHasPurchase(boolean isHasPurchase) {
        VotingHelper.isHasPurchase = isHasPurchase;
    }

    public void setDrabetiaVoteCoefficient(int drabetiaVoteCoefficient) {
        this.drabetiaVoteCoefficient = drabetiaVoteCoefficient;
    }

    public IOpenSubscription getIOpenSubscription() {
        return iOpenSubscription;
    }

    /**
     * Splits on single spaces and skips the empty pieces left by doubled spaces, so "Anna  Lee"
     * gives "AL" and "" gives "". A null name throws at split.
     */
    public static String getShortName(String fullName){
        String[] arrayName = fullName.split(" ");
        String shortName = "";
        for (String nameItem : Arrays.asList(arrayName)) {
            if (!nameItem.equals("")) {
                String s = nameItem.substring(0, 1);
                shortName = shortName.concat(s);
            }
        }
        return shortName;
    }
}

/*
 * Supplies the result screen with an upper-cased voice type label read through the Context's
 * string resources, store and web addresses for the same app listing, and a restart action that
 * just runs its callback.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

import android.content.Context;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

public class ResultModel {
    private Context context;

    ResultModel(Context context) {this.context = context;}

    public String getVoiceType(final VbVocalRange vbVocalRange) {
        // The range supplies the string resource id; toUpperCase follows the device's default
        // locale.
        return context.getResources().getString(getTypeRes(vbVocalRange)).toUpperCase();
    }

    public String marketUrl() {
        return "market://details?id=ru.sollenix.drabetia&referrer=utm_source%3Dvocalrange";
    }

    public String browseUrl() {
        return "https://play.google.com/store/apps/details?id=ru.sollenix.drabetia&referrer=utm_source%3Dvocalrange";
    }

    public void restart(RestartCallback callback) {
        callback.callback();
    }

    private int getTypeRes(final VbVocalRange vbVocalRange) { return vbVocalRange.humanRangeTextIndicatorRes();}
}

package ru.sollenix.drabetia.paywall;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ru.sollenix.drabetia.domain.C;

/**
 * Менеджер для работы с промо paywall.
 * Управляет сохранением и получением промо paywall из SharedPreferences.
 */
public class PromoPaywallManager {

    private static final String TAG = "PAYWALL_PROMO";


    /**
     * Every save and read goes through this one file, so the promo keys must not be reused by
     * other settings.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * Сохраняет промо paywall.
     *
     * @param context      Контекст приложения
     * @param actionType   Тип действия paywall: {@link C.PAYWALL#ACTION_SHOW_PAYWALL_PLACEMENT} или {@link C.PAYWALL#ACTION_SHOW_PAYWALL_OFFERING}
     * @param actionValue  placement id или offering id
     * @param durationHours срок действия промо в часах (например, 24 для 1 дня)
     */
    public static void savePromo(Context context, String actionType, String actionValue, double durationHours) {
        // Fractional hours are allowed: 24 gives 86,400,000 ms and 1.5 gives 5,400,000 ms, with
        // the cast dropping any sub-millisecond part.
        long expiryMillis = System.currentTimeMillis() + (long)(durationHours * 3600.0 * 1000);
        // Only one promo is kept; a new save replaces the previous type, value and expiry.
        prefs(context).edit()
                .putString(C.PAYWALL.PROMO_PAYWALL_TYPE, actionType)
                .putString(C.PAYWALL.PROMO_PAYWALL_VALUE, actionValue)
                .putLong(C.PAYWALL.PROMO_PAYWALL_EXPIRY, expiryMillis)
                .apply();
        Log.d(TAG, "PromoPaywallManager.savePromo: type=" + actionType
                + " value=" + actionValue
                + " durationHours=" + durationHours
                + " expiryMillis=" + expiryMillis);
    }

    /**
     * Возвращает placement id промо, если он задан и не истёк.
     *
     * @param context Контекст приложения
     * @return placement id или null
     */
    public static String getActivePromoPlacement(Context context) {
        if (!isPromoActive(context)) return null;
        String type = prefs(context).getString(C.PAYWALL.PROMO_PAYWALL_TYPE, null);
        // The type and value share one slot, so at most one of the two getters returns non-null.
        if (!C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT.equals(type)) return null;
        return prefs(context).getString(C.PAYWALL.PROMO_PAYWALL_VALUE, null);
    }

    /**
     * Возвращает offering id промо, если он задан и не истёк.
     * Позволяет обходить placement и открывать конкретный offering напрямую.
     *
     * @param context Контекст приложения
     * @return offering id или null
     */
    public static String getActivePromoOffering(Context context) {
        if (!isPromoActive(context)) return null;
        String type = prefs(context).getString(C.PAYWALL.PROMO_PAYWALL_TYPE, null);
        if (!C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING.equals(type)) return null;
        return prefs(context).getString(C.PAYWALL.PROMO_PAYWALL_VALUE, null);
    }

    /**
     * Проверяет, что промо существует и срок его действия не истёк.
     */
    private static boolean isPromoActive(Context context) {
        long expiry = prefs(context).getLong(C.PAYWALL.PROMO_PAYWALL_EXPIRY, 0L);
        // A missing expiry reads as 0 and counts as no promo; the promo is inactive from the
        // expiry instant onward.
        return expiry > 0 && System.currentTimeMillis() < expiry;
    }
}

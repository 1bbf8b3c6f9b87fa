/*
 * Holds the library's fixed keys and defaults in nested holder classes, one per feature area, none
 * of which can be instantiated. Besides constants it has a lookup from package name to Firebase
 * project name and the enums of the built-in purchases.
 */
package ru.sollenix.drabetia.domain;

/**
 * Shared constants of the library, grouped by area. Preference keys are the constant names in
 * lower case.
 */
public final class C {

    /**
     * The private constructors here and in every nested class keep these as static holders only.
     */
    private C() {
    }

    public static final class PAYWALL {
        /** Value of a push's or an intent's "action": show the paywall of a RevenueCat placement. */
        public static final String ACTION_SHOW_PAYWALL_PLACEMENT = "show_paywall_placement";
        /** Value of a push's or an intent's "action": show the paywall of a RevenueCat offering. */
        public static final String ACTION_SHOW_PAYWALL_OFFERING = "show_paywall_offering";
        /** Boolean intent extra: open the paywall on launch. */
        public static final String OPEN_PAYWALL = "open_paywall";

        /**
         * Like the other keys here, each value is its constant's name in lower case.
         */
        public static final String PROMO_PAYWALL_TYPE = "promo_paywall_type";
        public static final String PROMO_PAYWALL_VALUE = "promo_paywall_value";
        public static final String PROMO_PAYWALL_EXPIRY = "promo_paywall_expiry";

        /** Remote Config key, also the SharedPreferences key of the last valid copy. */
        public static final String VERSION_OR_LOWER_FEATURE_TOGGLE_V3 = "version_or_lower_feature_toggle_v3";
        /** Used while nothing valid was fetched: every version 0, so no feature is switched on. */
        public static final String VERSION_OR_LOWER_FEATURE_TOGGLE_V3_DEFAULT =
                "{\"versions\":{\"ios_drabetia\":0,\"ios_vocalrange\":0,\"ios_karaoke\":0,"
                        + "\"android_drabetia\":0,\"android_vocalrange\":0,\"android_karaoke\":0},"
                        + "\"features\":{\"ru_purchase_link\":\"\"}}";

        private PAYWALL() {
        }
    }

    public static final class RANGE {
        /** Corner radius, in px, of the range bars of artists and songs. */
        public static final float RECTANGLE_CORNER_RADIUS = 10f;

        private RANGE() {
        }
    }

    public static final class SHARED_SETTINGS {
        /**
         * MIDI velocity (1..127) of the vocal guide track used while nothing was stored under
         * "GAME_VOICE_VOLUME".
         */
        public static final float GAME_VOICE_VOLUME_DEFAULT = 80f;
        /** Microphone silence threshold in dB used while nothing was stored under "DB_LEVEL". */
        public static final float GAME_MIC_SENSITIVITY_DEFAULT = -70f;

        private SHARED_SETTINGS() {
        }
    }

    /**
     * With 10 ms per dp, a screen 360 dp wide shows 3.6 s of song.
     */
    public static final class GAME {
        /** Gap between two voice samples, in ms, after which the voice curve is split. */
        public static final Long VOICE_SILENCE_SPLITTER_MS = 200L;
        /** Milliseconds of song per dp of screen width. */
        public static final Long MS_IN_DP_DEFAULT_VALUE = 10L;

        private GAME() {
        }
    }

    /**
     * Default limits for scrolling the game view: the largest fling velocity, a friction factor
     * and the largest horizontal scroll.
     */
    public static final class GAME_VIEW_SCROLL {
        public static final float VIEW_SCROLL_VELOCITY_MAX_DEFAULT_VALUE = 20000f;
        public static final float VIEW_SCROLL_FRICTION_FACTOR_DEFAULT_VALUE = 0.015f;
        public static final int VIEW_SCROLL_MAX_X_DEFAULT_VALUE = 2000;

        private GAME_VIEW_SCROLL() {
        }
    }

    public static final class TUTORIAL {
        /** How long one note must be held before the tutorial takes it. */
        public static final long HOLD_NOTE_MS = 2000L;

        private TUTORIAL() {
        }
    }

    public static final class KARAOKE {
        /** Schema version of the downloaded karaoke songs database. */
        public static final Long KARAOKE_DB_SCHEMA_VERSION = 3L;

        private KARAOKE() {
        }
    }

    /**
     * Maps a package name to a project name by substring match.
     */
    public static final class PACKAGE_NAMES {
        private PACKAGE_NAMES() {
        }

        /**
         * Name of the app's project in Firebase, matching the per-app sections of a user document.
         * Returns null for a package of none of the apps.
         */
        public static String getProjectNameForFirebase(String packageName) {
            // A null name returns early instead of failing in contains.
            if (packageName == null) return null;
            // The checks run in this order and the first hit wins, so a name containing both
            // "karaoke" and "vocalrange" gives "karaoke". The matching is case-sensitive.
            if (packageName.contains("karaoke")) return "karaoke";
            // A package containing "phoenix24" maps to the project named "drabetia".
            if (packageName.contains("phoenix24")) return "drabetia";
            if (packageName.contains("vocalrange")) return "vocalrange";
            return null;
        }
    }

    /**
     * Kind of a purchase; the lifetime product is IN_APP and both subscriptions are SUB.
     */
    public enum PurchasesType {
        IN_APP,
        SUB
    }

    /**
     * Built-in purchase list, used when no list of prices was stored.
     */
    public enum Purchases {
        /**
         * Each constant pairs a product id with its kind; getId returns the id exactly as written
         * here.
         */
        LIFETIME("cs_lifetime_2990", PurchasesType.IN_APP),
        MONTH_SUBSCRIPTION("cs_month_subscription_199", PurchasesType.SUB),
        YEAR_SUBSCRIPTION("cs_year_subscription_1599", PurchasesType.SUB);

        private final String id;
        private final PurchasesType type;

        Purchases(String id, PurchasesType type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public PurchasesType getType() {
            return type;
        }
    }
}

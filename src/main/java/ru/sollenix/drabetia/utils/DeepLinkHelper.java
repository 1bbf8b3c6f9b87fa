package ru.sollenix.drabetia.utils;

import android.net.Uri;
import android.util.Log;

/**
 * Helper class for handling deep links and app links
 */
public class DeepLinkHelper {

    private static final String TAG = "DeepLinkHelper";
    private static final String CUSTOM_SCHEME = "drabetia";
    private static final String APP_LINK_DOMAIN = "drabetia.app.link";
    private static final String CUSTOM_SCHEME_KARAOKE = "karaoke";
    private static final String APP_LINK_DOMAIN_KARAOKE = "karaoke.app.link";
    private static final String CUSTOM_SCHEME_VOCALRANGE = "vocalrange";
    private static final String APP_LINK_DOMAIN_VOCALRANGE = "vocalrange.app.link";

    // Branch-specific constants
    private static final String BRANCH_REFERRER_PARAM = "_branch_referrer";
    private static final String LINK_CLICK_ID_PARAM = "link_click_id";
    public static final String DEEP_LINK_DAYS_FREE = "days-free";
    public static final String DEEP_LINK_RU_PAY = "ru-pay";

    /**
     * Check if the given URI is a deep link or app link
     *
     * @param uri The URI to check
     * @return true if it's a deep link or app link, false otherwise
     */
    public static boolean isAppLink(Uri uri) {
        // Custom schemes are accepted with any host. https is accepted only for the three app-link
        // domains, and plain http never is.
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        String host = uri.getHost();

        // Check for custom scheme
        boolean isCustomScheme = CUSTOM_SCHEME.equals(scheme) || CUSTOM_SCHEME_KARAOKE.equals(scheme) || CUSTOM_SCHEME_VOCALRANGE.equals(scheme);

        // Check for app link domain
        boolean isAppLink = "https".equals(scheme) &&
                (APP_LINK_DOMAIN.equals(host) || APP_LINK_DOMAIN_KARAOKE.equals(host) || APP_LINK_DOMAIN_VOCALRANGE.equals(host));

        return isCustomScheme || isAppLink;
    }

    /**
     * Extract the deep link type from the URI
     *
     * @param uri The deep link URI
     * @return The deep link type (e.g., "days-free") or null if not found
     */
    public static String getDeepLinkType(Uri uri) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();

        Log.d(TAG, "Scheme: " + scheme + ", Host: " + host + ", Path: " + path);

        // For custom scheme links like drabetia://open/days-free
        if (CUSTOM_SCHEME.equals(scheme) || CUSTOM_SCHEME_KARAOKE.equals(scheme) || CUSTOM_SCHEME_VOCALRANGE.equals(scheme)) {
            // Check for double slash format like open//days-free
            if (path != null && path.startsWith("//")) {
                return extractDeepLinkType(path.substring(2));
            }

            // Handle cases like drabetia://open/days-free
            // In this case, "open" will be the host and "/days-free" will be the path
            if (path != null && !path.isEmpty()) {
                // Extract the type from the path (removing the leading slash)
                return extractDeepLinkType(path);
            } else if (host != null && !host.isEmpty()) {
                return extractDeepLinkType(host);
            }
        }

        // For app links like https://drabetia.app.link/days-free
        if (isAppLink(uri)) {
            // Extract the path and remove the leading slash
            if (path != null) {
                return extractDeepLinkType(path);
            }
        }

        return null;
    }

    /**
     * Extracts the deep link type from a string, handling various formats
     *
     * @param input The input string (path or host)
     * @return The extracted deep link type
     */
    private static String extractDeepLinkType(String input) {
        if (input == null) return null;

        // Remove leading slash if present (for path-based deep links)
        if (input.startsWith("/")) {
            input = input.substring(1);
        }

        // Remove any query parameters if present
        int queryIndex = input.indexOf('?');
        // Uri.getPath() already excludes the query, so this mainly matters for host input.
        if (queryIndex != -1) {
            input = input.substring(0, queryIndex);
        }

        // Remove any "open://" prefix if present (for URI-based deep links)
        if (input.startsWith("open://")) {
            input = input.substring("open://".length());
        }

        Log.d(TAG, "Extracted deep link type: " + input);
        return input;
    }

    /**
     * Extract Branch referrer from the URI
     *
     * @param uri The deep link URI
     * @return The Branch referrer string or null if not found
     */
    public static String getBranchReferrer(Uri uri) {
        if (uri == null) {
            return null;
        }

        return uri.getQueryParameter(BRANCH_REFERRER_PARAM);
    }

    /**
     * Extract Branch link click ID from the URI
     *
     * @param uri The deep link URI
     * @return The Branch link click ID or null if not found
     */
    public static String getLinkClickId(Uri uri) {
        if (uri == null) {
            return null;
        }

        return uri.getQueryParameter(LINK_CLICK_ID_PARAM);
    }

    /**
     * Log all Branch-specific parameters from the URI
     *
     * @param uri The deep link URI
     */
    public static void logBranchParameters(Uri uri) {
        if (uri == null) {
            return;
        }

        String referrer = getBranchReferrer(uri);
        String linkClickId = getLinkClickId(uri);

        Log.d(TAG, "Branch Referrer: " + (referrer != null ? "present" : "null"));
        Log.d(TAG, "Link Click ID: " + linkClickId);

        // Log all query parameters for debugging
        for (String param : uri.getQueryParameterNames()) {
            Log.d(TAG, "Query param: " + param + " = " + uri.getQueryParameter(param));
        }
    }

    /**
     * Handle the deep link and perform the appropriate action
     *
     * @param uri      The deep link URI
     * @param listener The listener for deep link actions
     */
    public static void handleDeepLink(Uri uri, DeepLinkHelperListener listener) {
        // A null uri also lands here, so listener must be non-null.
        if (!isAppLink(uri)) {
            Log.w(TAG, "Not a supported deep link: " + uri);
            listener.openOther();
            return;
        }

        // Log Branch parameters for debugging
        logBranchParameters(uri);

        String deepLinkType = getDeepLinkType(uri);
        Log.d(TAG, "Handling deep link: " + deepLinkType + " from URI: " + uri);

        // Types are matched exactly. Each call invokes exactly one listener method.
        if (DEEP_LINK_DAYS_FREE.equals(deepLinkType)) {
            listener.openActivityWith30Free();
        } else if (DEEP_LINK_RU_PAY.equals(deepLinkType)) {
            listener.openActivityWithRuByCart();
        } else {
            Log.w(TAG, "Unknown deep link type: " + deepLinkType);
            listener.openOther();
        }
    }

    public interface DeepLinkHelperListener {

        void openActivityWith30Free();

        void openActivityWithRuByCart();

        void openOther();
    }
}

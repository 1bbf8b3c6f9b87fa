// Stand-in for LoggingInterceptor's Level (com.ihsanbal.logging is not served by any registry here).
package com.ihsanbal.logging;

/** How much of each request and response a LoggingInterceptor writes to the log. */
public enum Level {
    /** Nothing. */
    NONE,
    /** Method, URL, response code and time. */
    BASIC,
    /** BASIC plus headers. */
    HEADERS,
    /** HEADERS plus bodies. */
    BODY
}

/*
 * Times named operations for debug logging: start stores the current time under the name, end logs
 * the elapsed milliseconds and removes the entry, and end without a matching start logs nothing.
 */
package ru.sollenix.drabetia.utils

import android.util.Log

object Performance {

    private val performance = mutableMapOf<String, Long>()

    fun start(operation: String) {
        performance[operation] = System.currentTimeMillis()

    }

    fun end(operation: String) {
        val start = performance[operation] ?: -1L
        if (start != -1L) {
            val duration = System.currentTimeMillis() - start
            performance.remove(operation)
            Log.d(
                Performance::class.simpleName,
                "$operation duration: $duration"
            )

        }
    }
}

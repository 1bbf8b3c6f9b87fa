/*
 * Lets a host hand out its shared AuthHelper instance to callers.
 */
package ru.sollenix.drabetia

interface AuthHelperProvider {
    fun provideAuthHelper() : AuthHelper
}

/*
 * Supplies a ListenViewModel to code that holds only this provider.
 */
package ru.sollenix.drabetia.commonListenScreen

interface ProviderListenViewModel {
    fun provideListenViewModel(): ListenViewModel
}

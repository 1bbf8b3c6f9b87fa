/*
 * Callbacks for the paywall choices; both default to doing nothing.
 */
package ru.sollenix.drabetia.view.dialogs

interface PaywallDialogListener {
    fun goToPayWithRussianCard() {}
    fun goToSubscriptions() {}
}

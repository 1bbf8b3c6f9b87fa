/*
 * Reports whether a billing operation succeeded or failed, with a message on failure.
 */
package ru.sollenix.drabetia.paywall.interfaces

interface BillingCallback {
  fun onSuccess()
  fun onFailure(message: String)
}

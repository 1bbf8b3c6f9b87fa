/*
 * One-method callback that implementers carry out through onNext.
 */
package ru.sollenix.drabetia.interfaces

interface FutureNavigation {

    fun onNext()
}

/*
 * One callback for the moment purchase queries become possible.
 */
package ru.sollenix.drabetia.billing;

/**
 * Told by Billing.start that the purchases can be queried.
 */
public interface OnInventoryLoadedListener {
    void onInventoryLoaded();
}

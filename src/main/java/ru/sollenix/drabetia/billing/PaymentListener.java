/*
 * Two-way answer to a purchase check, one method per outcome.
 */
package ru.sollenix.drabetia.billing;

/**
 * Answer of Billing.checkIsPurchased.
 */
public interface PaymentListener {
    void paid();

    void unpaid();
}

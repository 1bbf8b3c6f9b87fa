/*
 * Purchase outcome with no payload: success or failure only.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Result of a purchase of votes.
 */
public interface IBuyingVotesCallback {
    void onSuccess();

    void onFailure();
}

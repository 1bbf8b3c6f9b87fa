package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Marker for the screen that can open the subscription offer; VotingHelper only keeps a reference
 * to it.
 */
public interface IOpenSubscription {
}

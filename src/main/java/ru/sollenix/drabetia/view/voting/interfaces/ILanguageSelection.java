/*
 * Called on a row tap with the adapter position and the Language bound to that row.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.models.Language;

/**
 * Told which language row the user picked.
 */
public interface ILanguageSelection {
    void onSelection(int position, Language language);
}

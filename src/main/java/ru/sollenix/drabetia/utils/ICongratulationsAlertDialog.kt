/*
 * Lets the dialog ask its host to navigate without knowing the host's type.
 */
package ru.sollenix.drabetia.utils

/**
 * Action of the congratulations dialog that leads to the vote screen.
 */
interface ICongratulationsAlertDialog {
    fun goToVoteScreen()
}

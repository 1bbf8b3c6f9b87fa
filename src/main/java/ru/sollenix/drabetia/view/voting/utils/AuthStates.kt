/*
 * Four states named for authentication outcomes: success, cancel, failure or still waiting.
 */
package ru.sollenix.drabetia.view.voting.utils

enum class AuthStates {
    IsSuccessAuth,
    IsCanceledAuth,
    IsFailAuth,
    IsWaitingAuth
}

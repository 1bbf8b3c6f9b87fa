/*
 * EventBus message holding an accuracy percentage that GameModel formats for display.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

class PercentResultEvent(var percent: Long)

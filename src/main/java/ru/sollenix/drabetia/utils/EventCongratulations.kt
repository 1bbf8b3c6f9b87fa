/*
 * Events that trigger a congratulations dialog and decide its award labels and header text.
 */
package ru.sollenix.drabetia.utils

enum class EventCongratulations {
    FinishLessonEvent,
    FinishDefineVoiceNote,
    FinishDayZeroCourseEvent,
    FinishHowItWorkEvent,
    SuccessFinishKaraokeSong,
    SuccessfulSubscriptionPurchase
}

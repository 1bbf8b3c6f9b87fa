/*
 * Card kinds for a view pager, each with a distinct integer view type from 0 to 4.
 */
package ru.sollenix.drabetia.model

enum class TypeViewPagerBestFragmentItem(val viewType: Int) {
    CARD_SING_IT_NOW(0),
    CARD_VOCAL_RANGE(1),
    CARD_DRABETIA(2),
    CARD_KARAOKE(3),
    CARD_NEW_SONG(4)
}

/*
 * Chooses the Russian form of the word "song" to follow a count.
 */
package ru.sollenix.drabetia.utils;

/**
 * Сфера ответственности класса - правильное окончание слова
 */
public class CountableRussianNumbers {

    public static String songs(int count) {
        // Counts ending in 11–19 always take the plural genitive; otherwise the last digit
        // decides, with 1 singular and 2–4 the paucal form. Examples: 21 gives песня, 112 gives
        // песен, 23 gives песни.
        switch (count % 100) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return "песен";
        }
        int remainder = count % 10;
        switch (remainder) {
            case 1:
                return "песня";
            case 2:
            case 3:
            case 4:
                return "песни";
            default:
                return "песен";
        }
    }
}

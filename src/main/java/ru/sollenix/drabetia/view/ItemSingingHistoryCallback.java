/*
 * Callbacks for a singing-history item to open lessons, sections or education.
 */
package ru.sollenix.drabetia.view;

public interface ItemSingingHistoryCallback {
    void openFbLesson(String lessonId);

    void openSectionFromZero(String sessionId, String lessonId);

    void openEducation();
}

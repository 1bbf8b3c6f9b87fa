/*
 * Lets a host drive its main-tab fragments through two calls without knowing their class.
 */
package ru.sollenix.drabetia;

/**
 * Calls a host makes on the fragment it shows as a main tab.
 */
public interface IBaseFragment {
    void isVisibility();

    void setProButtonVisible(boolean isVisible);
}

/*
 * Callback interface that receives a time value to show.
 */
package ru.sollenix.drabetia.sound;

public interface RepresenterListener {

    void show(long time);
}

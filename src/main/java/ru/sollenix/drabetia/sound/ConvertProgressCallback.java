/*
 * Single-method callback that receives progress as an int percent; no range is enforced here.
 */
package ru.sollenix.drabetia.sound;

public interface ConvertProgressCallback {
    void onProgress(int percent);
}

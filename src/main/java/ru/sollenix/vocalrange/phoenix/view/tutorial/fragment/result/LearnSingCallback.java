/*
 * Single-method callback through which ResultViewModel hands out a view Intent to start.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

import android.content.Intent;

@FunctionalInterface
public interface LearnSingCallback {
    void callback(Intent intent);
}

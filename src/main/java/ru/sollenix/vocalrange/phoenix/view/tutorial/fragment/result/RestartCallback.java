/*
 * No-argument callback that ResultModel.restart invokes directly.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

@FunctionalInterface
public interface RestartCallback {
    void callback();
}

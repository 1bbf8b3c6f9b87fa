/*
 * Single-method callback that receives a vocal range when ResultViewModel.manual runs.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

@FunctionalInterface
public interface ManualCallback {
    void callback(VbVocalRange vocalRange);
}

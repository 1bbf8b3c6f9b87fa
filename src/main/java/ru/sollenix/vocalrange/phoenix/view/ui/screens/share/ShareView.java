/*
 * Declares the share screen's two view commands: initShareView, whose newest call is kept for
 * replay, and closeDialog, which is delivered only to views attached at the time.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.graphics.Bitmap;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface ShareView extends BaseView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initShareView(Bitmap bitmap);

    @StateStrategyType(SkipStrategy.class)
    void closeDialog();
}

/*
 * Declares the commands that presenters send to screens. Moxy's view state uses each method's
 * strategy to decide whether a command is kept for a view that is not attached.
 */
package ru.sollenix.vocalrange.phoenix.view.base;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {

    /**
     * OneExecution: a message or toast waits for an attached view if needed, runs once, and is not
     * replayed afterward.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(int stringRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(int stringRes);

    /**
     * Skip: billing, navigation and permission commands run only on a view that is attached at
     * that moment; otherwise they are dropped and never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void initBilling();

    @StateStrategyType(SkipStrategy.class)
    void purchase(String purchase, String payload);

    @StateStrategyType(SkipStrategy.class)
    void paid(String purchase);

    @StateStrategyType(SkipStrategy.class)
    void checkPurchase(String purchase, Boolean amaPurchased);

    @StateStrategyType(SkipStrategy.class)
    void addScreen(BaseActivity.Screen screen, Object object);

    @StateStrategyType(SkipStrategy.class)
    void requestPermissions(String... permissions);

    @StateStrategyType(SkipStrategy.class)
    void finishActivity();
}

package app.orders;

import app.state2.ScreenState;

/**
 * Wraps the order screen's ScreenState (app.di.OrderFeatureComponent's orderService), set at
 * construction and never reassigned.
 */
public final class OrderHolder {
    public final ScreenState screenState;

    public OrderHolder(ScreenState screenState) {
        this.screenState = screenState;
    }
}

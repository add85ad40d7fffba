/*
 * Tracks whether the soft keyboard is open by measuring, on every layout pass, how much of the
 * screen height the window's visible frame leaves out. The state is stored on the shared
 * RiskManager holder, and only a change fires callbacks: first onVisibilityChanged with the new
 * state, then onOpened or onClosed. All three callbacks are optional and are skipped when null.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.core4.RiskManager;
import app.actions.LambdaDispatcher;
import app.exchange8.ExchangeToggleCallback;

import kotlin.NoWhenBranchMatchedException;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ExchangeToggleCallback onOpened;
    public ExchangeToggleCallback onClosed;
    public kotlin.jvm.functions.Function1<? super KeyboardState, ?> onVisibilityChanged;
    public final RiskManager holder;
    /**
     * Reused on every layout pass, so no Rect is allocated per call.
     */
    public final Rect visibleFrame;

    public KeyboardVisibilityListener(RiskManager riskManager) {
        this.holder = riskManager;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardState keyboardState;
        RiskManager riskManager = this.holder;
        View view = (View) riskManager.view;
        // Example: with a 2000-pixel screen and a 1500-pixel visible frame, 1 - 0.75 = 0.25
        // exceeds 0.2 and gives OPENED; a 1700-pixel frame leaves 0.15 and gives CLOSED.
        view.getWindowVisibleDisplayFrame(this.visibleFrame);
        // The keyboard counts as open when it hides more than a fifth of the screen height
        if (1 - ((float) this.visibleFrame.height() / view.getResources().getDisplayMetrics().heightPixels) > 0.2f) {
            keyboardState = KeyboardState.OPENED;
        } else {
            keyboardState = KeyboardState.CLOSED;
        }
        // Equal states return early, so repeated layout passes with the keyboard unchanged fire
        // nothing.
        if (keyboardState != (KeyboardState) riskManager.state) {
            riskManager.state = keyboardState;
            kotlin.jvm.functions.Function1<? super KeyboardState, ?> lambdaDispatcher = this.onVisibilityChanged;
            if (lambdaDispatcher != null) {
                lambdaDispatcher.invoke(keyboardState);
            }
            switch (keyboardState.ordinal()) {
                case 0:
                    ExchangeToggleCallback exchangeToggleCallback = this.onOpened;
                    if (exchangeToggleCallback != null) {
                        exchangeToggleCallback.invoke();
                        return;
                    }
                    return;
                case 1:
                    ExchangeToggleCallback exchangeToggleCallback2 = this.onClosed;
                    if (exchangeToggleCallback2 != null) {
                        exchangeToggleCallback2.invoke();
                        return;
                    }
                    return;
                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}

/*
 * Wraps a button click as a no-argument function: if enabled is true, it copies the current int
 * held in clickPosition into the static AppButton.lastClickY and then runs onClick. The result is
 * Unit in every case.
 */
package app.ui.button;

import com.jalronex.application.view.button.AppButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class ButtonClickAction implements Function0 {
    public final int label0;
    public final boolean enabled;
    public final Function0 onClick;
    public final MutableIntState clickPosition;

    public ButtonClickAction(boolean enabled, Function0 onClick, MutableIntState clickPosition, int label0) {
        this.label0 = label0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.clickPosition = clickPosition;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so label0 does not change the behaviour. When enabled
        // is false, nothing is recorded and onClick is not called.
        switch (this.label0) {
            case 0:
                boolean enabled = this.enabled;
                MutableIntState position = this.clickPosition;
                Function0 callback = this.onClick;
                if (enabled) {
                    // lastClickY is written before the callback runs, so any code that onClick
                    // reaches sees this click's position rather than an earlier one.
                    AppButton.lastClickY = position.getIntValue();
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                boolean enabled2 = this.enabled;
                MutableIntState position2 = this.clickPosition;
                Function0 cb = this.onClick;
                if (enabled2) {
                    AppButton.lastClickY = position2.getIntValue();
                    cb.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a focus-clearing step as a no-argument callback. When invoked, it reads a boolean from the
 * shared state holder and asks the focus manager to drop focus only if that value is true.
 */
package app.melrizo;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class ConditionalAction implements Function0 {

    public final int kind;

    public final FocusManager host;

    public final MutableState stateValue;

    public ConditionalAction(FocusManager host, MutableState stateValue, int kind) {
        this.kind = kind;
        this.host = host;
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so every kind clears focus under the same condition.
        // The cast and unboxing throw if the state holds null or a non-Boolean.
        switch (kind) {
            case 0:
                if (((Boolean) stateValue.getValue()).booleanValue()) {
                    host.clearFocus(false);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) stateValue.getValue()).booleanValue()) {
                    host.clearFocus(false);
                }
                return Unit.INSTANCE;
        }
    }
}

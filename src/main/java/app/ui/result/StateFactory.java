/*
 * Supplier that builds a new ClearErrorEvent on each invoke call.
 */
package app.ui.result;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ClearErrorEvent();
    }
}

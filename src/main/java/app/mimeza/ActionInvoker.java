/*
 * Wraps a one-argument action and its Hint argument as a no-argument function, so the call can be
 * deferred and run later by whoever holds the Function0.
 */
package app.mimeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rememberme.config.Hint;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 action;
    public final Hint argument;

    public ActionInvoker(Function1 action, Hint argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each kind branch makes the same call, passing the stored Hint, and yields Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument callback whose behaviour depends on kind. Kind 0 sends a TioClicked carrying value
 * to the callback only when flag is set. Any other kind always calls the callback: with null when
 * flag is set, with the boxed value otherwise. Returns Unit.
 */
package app.hunt.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexSelectAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Function1 callback;
    public final int value;

    public IndexSelectAction(boolean flag, Function1 callback, int value, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (this.flag) {
                    TioClicked event = new TioClicked(this.value);
                    this.callback.invoke(event);
                }
                return Unit.INSTANCE;
            default:
                {
                    boolean flag = this.flag;
                    Function1 function1 = this.callback;
                    if (flag) {
                        // In this branch a set flag sends null, whereas in kind 0 a clear flag
                        // skips the call.
                        function1.invoke(null);
                    } else {
                        function1.invoke(Integer.valueOf(this.value));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

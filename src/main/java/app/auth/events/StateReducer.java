/*
 * Function that copies a state object and swaps in a new TextResolver, choosing the state type by
 * kind. FlowValueHandler passes it to updateState with kind 0.
 */
package app.auth.events;

import app.binding.FiatWithdrawState;
import app.keyboard.TextResolver;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {
    public final TextResolver resolver;
    // 0 updates a CountryRestrictedState, anything else a FiatWithdrawState
    public final int kind;

    public StateReducer(int kind, TextResolver update) {
        this.kind = kind;
        this.resolver = update;
    }

    @Override
    public final Object invoke(Object it) {
        Object a;
        switch (this.kind) {
            case 0:
                // Mask 5 is binary 101, so the first and third fields keep their current values
                // and only the second becomes resolver.
                a = CountryRestrictedState.copy$default((CountryRestrictedState) it, null, this.resolver, false, 5);
                break;
            default:
                // Mask 130559 is 131071 minus 512, which sets all 17 bits except bit 9. Only the
                // tenth argument, resolver, replaces a field.
                a = FiatWithdrawState.copy$default((FiatWithdrawState) it, null, null, null, null, null, null, null, null, null, this.resolver, null, null, null, false, false, null, false, 130559);
                break;
        }
        return a;
    }
}

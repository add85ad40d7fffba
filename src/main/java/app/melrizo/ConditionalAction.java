package app.melrizo;

import M0.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds behave the same way: they act on host only while stateValue holds true.
 */
public final class ConditionalAction implements Function0 {

    public final int kind;

    public final d1.j_2 host;

    public final f0_2 stateValue;

    public ConditionalAction(d1.j_2 host, f0_2 stateValue, int kind) {
        this.kind = kind;
        this.host = host;
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state is cast to Boolean, so it must hold a non-null Boolean or this call
                // throws.
                if (((Boolean) stateValue.getValue()).booleanValue()) {
                    d1.j_2.a(host);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) stateValue.getValue()).booleanValue()) {
                    d1.j_2.a(host);
                }
                return Unit.INSTANCE;
        }
    }
}

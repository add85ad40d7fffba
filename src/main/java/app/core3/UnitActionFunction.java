/*
 * No-argument callback that, when invoked, passes the stored SerializableHolder to the component's
 * select method and returns Unit.
 */
package app.core3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionFunction implements Function0 {
    /**
     * Selects the invoke branch; both branches make the same select call, so every value behaves
     * alike.
     */
    public final int $arity;
    public final AuthForgotPasscodeComponent component;
    public final SerializableHolder holder;

    public UnitActionFunction(AuthForgotPasscodeComponent authForgotPasscodeComponent, SerializableHolder serializableHolder, int i) {
        this.$arity = i;
        this.component = authForgotPasscodeComponent;
        this.holder = serializableHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is returned so the object satisfies Function0's contract of always yielding a
        // value.
        switch (this.$arity) {
            case 0:
                this.component.select(this.holder);
                return Unit.INSTANCE;
            default:
                this.component.select(this.holder);
                return Unit.INSTANCE;
        }
    }
}

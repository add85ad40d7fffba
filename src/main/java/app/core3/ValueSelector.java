/*
 * Single-argument function that ignores its argument and always returns the PasscodeEnter given at
 * construction.
 */
package app.core3;

import kotlin.jvm.functions.Function1;

public final class ValueSelector implements Function1 {
    public final int $arity;
    public final PasscodeEnter value;

    public ValueSelector(PasscodeEnter passcodeEnter, int i) {
        this.$arity = i;
        this.value = passcodeEnter;
    }

    @Override
    public final Object invoke(Object it) {
        // Both branches return value, so $arity never changes the result.
        switch (this.$arity) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}

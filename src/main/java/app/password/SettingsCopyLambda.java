/*
 * Function that takes a PasswordCreateState and returns the result of PasswordCreateState.copy,
 * with limit in the fifth argument position and the fixed value 32751 as the last argument. The
 * input must be a PasswordCreateState, or the cast throws.
 */
package app.password;

import kotlin.jvm.functions.Function1;

public final class SettingsCopyLambda implements Function1 {

    public final Integer limit;

    public final int mode;

    public SettingsCopyLambda(final int mode, final Integer limit) {
        this.mode = mode;

        this.limit = limit;
    }

    @Override
    public final Object invoke(final Object password) {
        final int mode = this.mode;

        final PasswordCreateState state = (PasswordCreateState) password;

        // Every mode value reaches the same copy call, so mode does not change the result.
        switch (mode) {
            case 0: {
                return PasswordCreateState.copy(state, 0, null, null, null, limit, null, false, false, false, false, false, false, false, false, false, 32751);
            }
            default: {
                return PasswordCreateState.copy(state, 0, null, null, null, limit, null, false, false, false, false, false, false, false, false, false, 32751);
            }
        }
    }
}

/*
 * Compose restart lambda that calls one of two composables with the stored flag, target and
 * changed bits. invoke casts its first argument to Composer and ignores the second. The type
 * decides both the call and the type the target must have.
 */
package app.ui;


import app.support2.SignupScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenActionInvoker implements Function2 {
    // Selects which composable this lambda renders.
    public final int type;
    public final boolean flag;
    public final Object target;
    public final int changed;

    public ScreenActionInvoker(boolean flag, Object target, int changed, int type) {
        this.type = type;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Type 0 hands the Modifier target, the flag and the composer to a_2.a; any other type
        // renders SignupScreen.TermsCheckbox.
        switch (this.type) {
            case 0:
                // For type 0, target must be a Modifier, or this cast throws.
                Modifier modifier = (Modifier) this.target;
                // The stored changed bits get bit 1 ORed in before conversion; for example changed
                // 6 becomes 7, and changed 7 stays 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.a_2.a(changedFlags, (Composer) obj, modifier, this.flag);
                return Unit.INSTANCE;
            default:
                // For every non-zero type, target must be a Function1, or this cast throws.
                Function1 function1 = (Function1) this.target;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignupScreen.TermsCheckbox(this.flag, function1, (Composer) obj, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays FormFieldKt.FormField when field is 0, or InputFieldKt.InputField for any other value,
 * with a captured int, input state, view style and Function2, using the Composer passed as the
 * first invoke argument.
 */
package address.ui;

import component.state.InputComponentState;
import form.FormFieldKt;
import inputfield.InputFieldKt;
import style.ViewStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchingLambda2 implements Function2 {
    public final Function2 block;
    public final int changed;
    public final int changedFlags;
    // Selects which composable is re-invoked
    public final int field;
    public final InputComponentState first;
    public final ViewStyle second;

    /**
     * The constructor maps i to changed, i2 to changedFlags and i3 to field. changed is a plain
     * leading argument of both calls, and only changedFlags feeds the flags.
     */
    public DispatchingLambda2(int i, InputComponentState inputComponentState, ViewStyle viewStyle, Function2 function2, int i2, int i3) {
        this.field = i3;
        this.changed = i;
        this.first = inputComponentState;
        this.second = viewStyle;
        this.block = function2;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, changedFlags 2 gives updateChangedFlags(3). The second invoke
                // argument must be a Number, but its value is ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FormFieldKt.FormField(this.changed, this.first, this.second, this.block, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InputFieldKt.InputField(this.changed, this.first, this.second, this.block, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}

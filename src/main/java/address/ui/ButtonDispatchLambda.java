/*
 * Holds one set of arguments for a composable that takes an input state, a view style, a callback
 * and a text, and replays them when invoked with a Composer and an int. Mode 0 calls
 * SelectorFieldKt.SelectorField, and every other mode calls ErrorComposables.CountrySelectorItem,
 * both with the same four captured values.
 */
package address.ui;

import component.state.InputComponentState;
import input.SelectorFieldKt;
import component.style.ViewStyle;

import app.support2.ErrorComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonDispatchLambda implements Function2 {
    public final Function0 block;
    public final int changed;
    public final InputComponentState first;
    // Selects which composable is re-invoked
    public final int mode;
    public final ViewStyle second;
    public final String text;

    /**
     * The fifth argument becomes changed and the sixth becomes mode, so swapping the two ints
     * would select the wrong composable.
     */
    public ButtonDispatchLambda(InputComponentState inputComponentState, ViewStyle viewStyle, Function0 function0, String str, int i, int i2) {
        this.mode = i2;
        this.first = inputComponentState;
        this.second = viewStyle;
        this.block = function0;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags are changed with bit 0 forced on, then passed through
                // updateChangedFlags: changed 4 gives updateChangedFlags(5), while an odd changed
                // such as 5 is left as it is by the OR.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelectorFieldKt.SelectorField(this.first, this.second, this.block, this.text, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorComposables.CountrySelectorItem(this.first, this.second, this.block, this.text, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}

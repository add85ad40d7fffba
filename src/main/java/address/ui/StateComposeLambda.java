/*
 * Replays CardFormComponents.StateItem with a captured state, an enabled flag, a click callback,
 * two ComponentStyle values and two long widths, using the Composer taken from the first invoke
 * argument.
 */
package address.ui;

import com.garvatro.address.model.State;

import app.download.CardFormComponents;

import component.ComponentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateComposeLambda implements Function2 {
    public final ComponentStyle colors;
    public final boolean enabled;
    public final int field;
    public final long maxWidth;
    public final long minWidth;
    public final Function0 onClick;
    public final State state;
    public final ComponentStyle textStyle;

    /**
     * The last int becomes field, and j and j2 go to minWidth and maxWidth in that order, so
     * swapping them swaps the widths StateItem receives.
     */
    public StateComposeLambda(State state, boolean z, Function0 function0, ComponentStyle componentStyle, ComponentStyle componentStyle2, long j, long j2, int i) {
        this.field = i;
        this.state = state;
        this.enabled = z;
        this.onClick = function0;
        this.colors = componentStyle;
        this.textStyle = componentStyle2;
        this.minWidth = j;
        this.maxWidth = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is set on field before M0.b_2.C, e.g. 8 becomes 9. The first argument must
        // be castable to Composer.
        CardFormComponents.StateItem(this.state, this.enabled, this.onClick, this.colors, this.textStyle, this.minWidth, this.maxWidth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.field | 1));
        // The second invoke argument is never read, so unlike the other dispatch classes here it
        // need not be a Number.
        return Unit.INSTANCE;
    }
}

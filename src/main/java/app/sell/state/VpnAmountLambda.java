/*
 * Recompose lambda that calls CurrencyComponents.threeSlotLayout again with the stored modifier,
 * the minimum and maximum widths and three ComposableLambda slots. The changed flags come from
 * updateChangedFlags applied to a fixed value, so the result is the same on every run.
 */
package app.sell.state;


import modifier.Modifier2;

import address.ui.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VpnAmountLambda implements Function2 {
    public final Modifier2 state;
    public final float minWidth;
    public final float maxWidth;
    public final ComposableLambda primaryStyle;
    public final ComposableLambda secondaryStyle;
    public final ComposableLambda errorStyle;

    public VpnAmountLambda(Modifier2 modifier2, float f, float f2, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, int n) {
        this.state = modifier2;
        this.minWidth = f;
        this.maxWidth = f2;
        this.primaryStyle = composableLambda;
        this.secondaryStyle = composableLambda2;
        this.errorStyle = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(224263);
        CurrencyComponents.threeSlotLayout(this.state, this.minWidth, this.maxWidth, this.primaryStyle, this.secondaryStyle, this.errorStyle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

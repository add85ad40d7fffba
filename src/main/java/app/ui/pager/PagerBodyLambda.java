/*
 * Function2 that replays one of three composable calls: WalletPickerKt.WalletHelpBanner for
 * variant 0, EdgeEffectCompatKt.EdgeEffectIcon for variant 1, and EdgeEffectIconWrapper for any
 * other value. The constructor used decides the variant, and invoke routes on it.
 */
package app.ui.pager;

import app.support.EdgeEffectCompatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PagerBodyLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final Modifier modifier;
    public final int pageIndex;
    public final int pagerid;

    /**
     * This constructor always builds variant 0.
     */
    public PagerBodyLambda(Modifier modifier, int pageIndex, int pagerid, int mask) {
        this.variant = 0;
        this.modifier = modifier;
        this.pageIndex = pageIndex;
        this.pagerid = pagerid;
    }

    /**
     * variant comes straight from the caller, so any value other than 0 or 1 reaches the
     * EdgeEffectIconWrapper branch.
     */
    public PagerBodyLambda(Modifier modifier, int pageIndex, int pagerid, int variant, byte marker) {
        this.variant = variant;
        this.modifier = modifier;
        this.pageIndex = pageIndex;
        this.pagerid = pagerid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // Variant 0 passes pageIndex and pagerid as plain arguments and uses fixed flags
                // of 1.
                WalletPickerKt.WalletHelpBanner(this.modifier, this.pageIndex, this.pagerid, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // For variants 1 and 2, pageIndex serves as the changed flags with bit 0 set (for
                // example, 2 becomes 3), and pagerid goes last.
                EdgeEffectCompatKt.EdgeEffectIcon(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1), this.pagerid);
                return Unit.INSTANCE;
            default:
                EdgeEffectCompatKt.EdgeEffectIconWrapper(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1), this.pagerid);
                return Unit.INSTANCE;
        }
    }
}

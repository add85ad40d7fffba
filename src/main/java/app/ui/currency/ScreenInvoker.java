/*
 * Holds every argument of one CurrencyCodeRow call and replays it when invoked with a Composer and
 * an Integer. The Integer's value is ignored, but getClass makes it throw if the Integer is null.
 */
package app.ui.currency;


import modifier.Modifier2;

import app.support.StateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenInvoker implements Function2 {
    public final Modifier2 navigator;
    public final CurrencyState state;
    public final boolean enabled;
    public final StateScreenKt config;
    public final String title;
    public final long timestamp;
    /**
     * These are the caller's changed flags, combined with 1 before recomposition.
     */
    public final int flags;

    public ScreenInvoker(Modifier2 modifier2, CurrencyState currencyState, boolean z, StateScreenKt stateScreenKt, String str, long j, int i) {
        this.navigator = modifier2;
        this.state = currencyState;
        this.enabled = z;
        this.config = stateScreenKt;
        this.title = str;
        this.timestamp = j;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The OR sets bit 0 while keeping the other bits. For example, flags 6 becomes 7 before it
        // is passed to updateChangedFlags.
        CurrencyRowComposables.CurrencyCodeRow(this.navigator, this.state, this.enabled, this.config, this.title, this.timestamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

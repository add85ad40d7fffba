/*
 * Recompose lambda that replays one of two CurrencyComponents calls with the stored modifier,
 * SellCryptoState and click handler. Kind 0 calls CurrencyDetails, and any other kind calls
 * CurrencyPicker. Each call gets changed flags computed by updateChangedFlags from a fixed value,
 * 7 or 1, rather than from a value passed in.
 */
package app.sell.state;


import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VpnActionLambda implements Function2 {
    /**
     * Only 0 selects CurrencyDetails; every other value selects CurrencyPicker.
     */
    public final int kind;
    public final Modifier2 state;
    public final SellCryptoState owner;
    public final Function1 onClick;

    public VpnActionLambda(Modifier2 modifier2, SellCryptoState sellCryptoState, Function1 function1, int n, int n2) {
        this.kind = n2;
        this.state = modifier2;
        this.owner = sellCryptoState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                // The first argument is cast to Composer, so anything else passed as obj throws
                // ClassCastException.
                CurrencyComponents.CurrencyDetails(this.state, this.owner, this.onClick, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CurrencyComponents.CurrencyPicker(this.state, this.owner, this.onClick, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

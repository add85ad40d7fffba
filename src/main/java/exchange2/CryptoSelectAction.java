/*
 * A click handler that clears a Boolean MutableState, then passes the captured crypto currency to
 * onSelect. Both kind branches run the same two steps, so kind has no effect here.
 */
package exchange2;


import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class CryptoSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Currency.Crypto crypto;
    public final MutableState flagState;

    public CryptoSelectAction(Function1 onSelect, Currency.Crypto crypto, MutableState flagState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.crypto = crypto;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The flag is set to false before onSelect runs, so the callback already sees
                    // it cleared.
                    this.flagState.setValue(Boolean.FALSE);
                    this.onSelect.invoke(this.crypto);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.flagState.setValue(Boolean.FALSE);
                    this.onSelect.invoke(this.crypto);
                    return Unit.INSTANCE;
                }
        }
    }
}

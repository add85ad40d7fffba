/*
 * No-argument Kotlin function that, when invoked, sends an event to the owning adapter's listener
 * and returns Unit, with kind choosing the event.
 */
package app.actions3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.fiat.AddNewBankAccountClickedEvent;
import agreements.ConsentEvent;

public final class StoreDispatchAction implements Function0 {
    // Selects which event this callback sends.
    public final int kind;
    public final WalletItemAdapter owner;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds a fresh AddNewBankAccountClickedEvent with false on each call; every other
        // kind sends the shared ConsentEvent instance.
        switch (this.kind) {
            case 0:
                this.owner.listener.sendEvent(new AddNewBankAccountClickedEvent(false));
                return Unit.INSTANCE;
            default:
                this.owner.listener.sendEvent(ConsentEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public StoreDispatchAction(WalletItemAdapter walletItemAdapter, int i) {
        this.kind = i;
        this.owner = walletItemAdapter;
    }
}

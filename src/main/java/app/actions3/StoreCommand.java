/*
 * Action callback that, when run, forwards one of four fixed events to the owning adapter's
 * listener, with kind picking the event.
 */
package app.actions3;

import app.ui.util.BalanceTypeAValue;
import agreements.ConsentEvent;
import app.fiat.DismissAction;
import app.fiat.RetryAction;
import app.util.action.ActionCallback;

public final class StoreCommand implements ActionCallback {
    // Selects which event this callback sends.
    public final int kind;
    /**
     * Its listener is read when run() executes, not at construction.
     */
    public final WalletItemAdapter owner;

    @Override // app.util.action.ActionCallback
    public final void run() {
        // Kind 0 sends RetryAction, 1 BalanceTypeAValue and 2 DismissAction; any other value,
        // negatives included, falls through to ConsentEvent.
        switch (this.kind) {
            case 0:
                this.owner.listener.sendEvent(RetryAction.INSTANCE);
                return;
            case 1:
                this.owner.listener.sendEvent(BalanceTypeAValue.INSTANCE);
                return;
            case 2:
                this.owner.listener.sendEvent(DismissAction.INSTANCE);
                return;
            default:
                this.owner.listener.sendEvent(ConsentEvent.INSTANCE);
                return;
        }
    }

    public StoreCommand(WalletItemAdapter walletItemAdapter, int i) {
        this.kind = i;
        this.owner = walletItemAdapter;
    }
}

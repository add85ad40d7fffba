/*
 * Implements a no-argument callback bound to one RemoveCardsBottomSheet, either sending it a
 * DashboardEvent or dismissing it, as chosen at construction.
 */
package app.removecards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAction
implements Function0 {
    // 0 opens the dashboard, anything else closes the dialog
    public final int switching_field;
    public final RemoveCardsBottomSheet removeCardDialog;

    public DialogAction(RemoveCardsBottomSheet removeCardsBottomSheet, int n) {
        this.switching_field = n;
        this.removeCardDialog = removeCardsBottomSheet;
    }

    @Override
    public final Object invoke() {
        int n = this.switching_field;
        // Any non-zero value, negative ones included, dismisses; only exactly 0 dispatches the
        // event.
        if (n != 0) {
            this.removeCardDialog.dismiss();
            return Unit.INSTANCE;
        }
        this.removeCardDialog.dispatchEvent(DashboardEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Function0 that acts on a TransactionDetailFragment and returns Unit. Action 0 dismisses the
 * fragment, and any other action finishes its host activity.
 */
package app.ui.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAction implements Function0 {
    public final int action;
    public final TransactionDetailFragment this$0;

    public DialogAction(TransactionDetailFragment transactionDetailFragment, int action) {
        this.action = action;
        this.this$0 = transactionDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TransactionDetailFragment transactionDetailFragment = this.this$0;
        switch (this.action) {
            case 0:
                transactionDetailFragment.dismiss();
                return unit;
            default:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                transactionDetailFragment.requireActivity().finish();
                return unit;
        }
    }
}

/*
 * Keeps the state of a suspended FiatWalletViewModel.checkWithdrawLock call, including a saved
 * OperationAccessType. On resume, invokeSuspend stores the result, sets the sign bit of label and
 * re-enters checkWithdrawLock with a null argument and this continuation, returning its value.
 */
package app.fiat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.jalronex.domain.enums.operationaccess.OperationAccessType;

public final class OperationAccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public OperationAccessType accessType;
    public final FiatWalletViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FiatWalletViewModel.checkWithdrawLock(this.viewModel, null, this);
    }

    public OperationAccessContinuation(final FiatWalletViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }
}

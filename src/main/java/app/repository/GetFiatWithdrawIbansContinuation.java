/*
 * Carries OperationRepository.getFiatWithdrawIbans across a suspension; on resumption
 * invokeSuspend records the value, flags label and calls getFiatWithdrawIbans with null and this
 * object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFiatWithdrawIbansContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    /**
     * The caller's continuation goes to ContinuationImpl as the completion to resume once this
     * call finishes.
     */
    public GetFiatWithdrawIbansContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFiatWithdrawIbans(null, this);
    }
}

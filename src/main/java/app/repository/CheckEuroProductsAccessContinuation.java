/*
 * Keeps the state of a suspended OperationRepository.checkEuroProductsAccess call as a Kotlin
 * ContinuationImpl, and re-enters that method from invokeSuspend when resumed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckEuroProductsAccessContinuation extends ContinuationImpl {
    /**
     * Step index; invokeSuspend sets the sign bit, so a label of 1 becomes 0x80000001 with its low
     * bits unchanged.
     */
    public int label;
    public final OperationRepository owner;
    public Object result;

    public CheckEuroProductsAccessContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkEuroProductsAccess(null, this);
    }
}

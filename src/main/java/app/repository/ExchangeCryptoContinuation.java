/*
 * Keeps a suspended OperationRepository.exchangeCrypto call as a Kotlin ContinuationImpl;
 * invokeSuspend re-enters exchangeCrypto with five null inputs and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeCryptoContinuation extends ContinuationImpl {
    /**
     * Current step; OR-ing Integer.MIN_VALUE in invokeSuspend makes it negative, so 3 becomes
     * 0x80000003 while the low bits still hold 3.
     */
    public int label;
    public final OperationRepository owner;
    public Object result;

    public ExchangeCryptoContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeCrypto(null, null, null, null, null, this);
    }
}

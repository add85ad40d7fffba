/*
 * Holds a suspended TransactionRepository2.getWalletLinkVerificationUrl call; on resumption
 * invokeSuspend saves the value, flags label and calls getWalletLinkVerificationUrl with null and
 * this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetWalletLinkVerificationUrlContinuation extends ContinuationImpl {
    /**
     * Step index; OR-ing Integer.MIN_VALUE turns 1 into 0x80000001 while the low bits still give
     * 1.
     */
    public int label;
    public final TransactionRepository2 owner;
    public Object result;

    public GetWalletLinkVerificationUrlContinuation(TransactionRepository2 transactionRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = transactionRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletLinkVerificationUrl(null, this);
    }
}

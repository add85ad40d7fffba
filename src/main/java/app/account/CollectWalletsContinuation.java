/*
 * Continuation used by PhoneDataSource.getPhoneData. When resumed, it stores the incoming result
 * and calls getPhoneData again with itself, so that method can read this object's result and label
 * fields.
 */
package app.account;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectWalletsContinuation extends ContinuationImpl {
    public List wallets;
    public Object result;
    public int label;
    public final PhoneDataSource owner;

    public CollectWalletsContinuation(PhoneDataSource phoneDataSource, ContinuationImpl continuation) {
        super(continuation);
        owner = phoneDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;

        return owner.getPhoneData(this);
    }
}

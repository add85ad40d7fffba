/*
 * Continuation used by PhoneDataSource.loadRawEntry. When resumed, it stores the incoming result
 * and calls loadRawEntry again with zero, null and itself as its arguments.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvideDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PhoneDataSource owner;

    public ProvideDataContinuation(PhoneDataSource phoneDataSource, ContinuationImpl continuation) {
        super(continuation);
        owner = phoneDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return owner.loadRawEntry(0, null, this);
    }
}

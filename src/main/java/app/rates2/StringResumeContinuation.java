/*
 * Resume object for ProfileRepositoryImpl.sendEddToken, with a String key slot; invokeSuspend
 * saves the result and re-enters the method.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResumeContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final ProfileRepositoryImpl owner;
    public int label;

    public StringResumeContinuation(ProfileRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.sendEddToken(this);
    }
}

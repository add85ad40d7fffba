/*
 * Resume object for ProfileRepositoryImpl.reloadProfile, with one extra Object slot; invokeSuspend
 * saves the result and re-enters reloadProfile with this continuation.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryValueResumeContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public final ProfileRepositoryImpl owner;
    public int label;

    public RepositoryValueResumeContinuation(ProfileRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.reloadProfile(this);
    }
}

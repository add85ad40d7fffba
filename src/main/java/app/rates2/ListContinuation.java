/*
 * Resumption frame for PhoneRepositoryImpl.fetchAndSavePhones with a list field beside result and
 * stateBits; invokeSuspend stores the value, sets the sign bit of stateBits and re-enters
 * fetchAndSavePhones with this frame.
 */
package app.rates2;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PhoneRepositoryImpl owner;
    public Object result;
    public List list;
    public int stateBits;

    public ListContinuation(PhoneRepositoryImpl phoneRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = phoneRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.fetchAndSavePhones(this);
    }
}

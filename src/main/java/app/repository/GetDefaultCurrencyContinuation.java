/*
 * Carries ProfileRepository.getDefaultCurrency across a suspension; on resumption invokeSuspend
 * records the value in result and calls getDefaultCurrency with null and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDefaultCurrencyContinuation extends ContinuationImpl {
    /**
     * Step index; 1 turns into 0x80000001 after invokeSuspend ORs in MIN_VALUE.
     */
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public GetDefaultCurrencyContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDefaultCurrency(null, this);
    }
}

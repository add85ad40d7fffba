/*
 * Suspended state for CountryRepository.getCountryByCode; invokeSuspend stores the resumed value
 * and re-enters getCountryByCode with a null first argument and this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCountryByCodeContinuation extends ContinuationImpl {
    public int label;
    public final CountryRepository owner;
    public Object result;

    public GetCountryByCodeContinuation(CountryRepository countryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = countryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // No field keeps the first argument, so it is null on every re-entry.
        return this.owner.getCountryByCode(null, this);
    }
}

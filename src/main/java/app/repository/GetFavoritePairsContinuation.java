/*
 * Holds a suspended ProfileRepository.getFavoritePairs call; invokeSuspend saves the resumed
 * value, flags label and re-enters getFavoritePairs with a null first argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFavoritePairsContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    /**
     * Profile repository whose getFavoritePairs is called again; set in the constructor.
     */
    public Object result;

    public GetFavoritePairsContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFavoritePairs(null, this);
    }
}

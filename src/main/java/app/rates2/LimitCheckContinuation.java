/*
 * Resumption frame for FeatureToggleRepositoryImpl.syncToggles, with public force, mutex, marker
 * and index slots. invokeSuspend stores the result, sets label's sign bit, and calls syncToggles
 * with false, not the stored force value, plus this frame.
 */
package app.rates2;

public final class LimitCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public boolean force;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int marker;
    public int index;
    public final repositoryimpl.FeatureToggleRepositoryImpl owner;

    public LimitCheckContinuation(repositoryimpl.FeatureToggleRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncToggles(false, this);
    }
}

/*
 * Resume frame for FeatureToggleRepository.syncFeatureToggles that holds a List and an ArrayList
 * between resumptions. invokeSuspend re-enters syncFeatureToggles with a null argument and itself.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FeatureToggleRepository.syncFeatureToggles.
public final class ListCollectContinuation extends ContinuationImpl {
    public final FeatureToggleRepository historyLoader;
    public Object result;
    public int label;
    /**
     * Neither list is assigned in this class, so any values come from syncFeatureToggles while it
     * is suspended.
     */
    public List items;
    public ArrayList collected;

    public ListCollectContinuation(FeatureToggleRepository historyLoader, ContinuationImpl continuation) {
        super(continuation);
        this.historyLoader = historyLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return historyLoader.syncFeatureToggles(null, this);
    }
}

/*
 * Wraps a source Flow so that each collection runs through a fresh ResponseMappingCollector, built
 * around the downstream collector and the transform. The index picks a mode number for that
 * wrapper: 0, 1 and 2 pass through unchanged, 3 becomes 6, 4 becomes 7, and any other index
 * becomes 8. collect returns the suspension marker when the source suspends, and Unit otherwise.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Flow that collects the source through a ResponseMappingCollector whose mode is chosen by the index.
public final class IndexedFlowCollector implements Flow {
    public final Flow source;
    public final RateRepositoryImpl2 transform;
    /**
     * The index is fixed at construction, so one instance always builds its wrapper with the same
     * mode.
     */
    public final int index;

    public IndexedFlowCollector(Flow flow, RateRepositoryImpl2 function, int index) {
        this.index = index;
        this.source = flow;
        this.transform = function;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // For example, an index of 5 or -1 falls to the default branch, which builds the wrapper
        // with mode 8.
        switch (index) {
            case 0: {
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 0);
                Object result = source.collect(collector2, continuation);
                // Passing COROUTINE_SUSPENDED through lets the caller suspend too; any other
                // result means the source finished, and that is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 1);
                Object result = source.collect(collector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 2);
                Object result = source.collect(collector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                // Index 3 maps to mode 6, not 3, so modes 3 to 5 are never chosen here.
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 6);
                Object result = source.collect(collector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 7);
                Object result = source.collect(collector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ResponseMappingCollector collector2 = new ResponseMappingCollector(collector, this.transform, 8);
                Object result = source.collect(collector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}

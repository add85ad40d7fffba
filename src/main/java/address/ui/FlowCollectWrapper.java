/*
 * Wraps an upstream flow. On collect, each collection passes through an intermediate collector
 * chosen by kind before items reach the downstream collector. Kinds 0 to 6 use a ContentState
 * built with the same number. Kind 7 uses a MappingCollector given 23, and any other kind uses one
 * given 24. Each branch hands back the COROUTINE_SUSPENDED marker when upstream collection
 * suspends, and otherwise returns Unit once it finishes.
 */
package address.ui;

import address.ui.MappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCollectWrapper implements Fq.j_2 {
    public final int kind;
    public final Fq.S0_2 upstream;

    /**
     * Stores only the kind and the upstream. Each collect call builds a fresh wrapping collector
     * and collects upstream again.
     */
    public FlowCollectWrapper(Fq.S0_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Fq.k_2 collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ContentState contentCollector = new ContentState(collector, 0);
                Object result = this.upstream.collect(contentCollector, continuation);
                // The suspension marker is passed back untouched so the caller can resume later.
                // Any other result is replaced by Unit.
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                ContentState contentCollector = new ContentState(collector, 1);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                ContentState contentCollector = new ContentState(collector, 2);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                ContentState contentCollector = new ContentState(collector, 3);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                ContentState contentCollector = new ContentState(collector, 4);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                ContentState contentCollector = new ContentState(collector, 5);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                ContentState contentCollector = new ContentState(collector, 6);
                Object result = this.upstream.collect(contentCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                // Unlike kinds 0 to 6, the number handed to the collector here is not the kind:
                // kind 7 passes 23.
                MappingCollector mappingCollector = new MappingCollector(collector, 23);
                Object result = this.upstream.collect(mappingCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 to 7, including negatives, lands here and passes 24.
                MappingCollector mappingCollector = new MappingCollector(collector, 24);
                Object result = this.upstream.collect(mappingCollector, continuation);
                return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}

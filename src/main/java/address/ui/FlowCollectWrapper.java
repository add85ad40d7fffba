package address.ui;

import address.ui.MappingCollector;
import kotlin.coroutines.Continuation;

/**
 * Kinds 0 to 6 wrap the collector in a ContentState of the same kind. Kind 7 wraps it in
 * MappingCollector 23, and every higher kind wraps it in MappingCollector 24.
 */
public final class FlowCollectWrapper implements Fq.j_2 {
    public final int kind;
    public final Fq.S0_2 upstream;

    public FlowCollectWrapper(Fq.S0_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Fq.k_2 collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ContentState contentCollector = new ContentState(collector, 0);
                this.upstream.collect(contentCollector, continuation);
                // Each branch discards the result of upstream.collect and returns
                // To.a_2.COROUTINE_SUSPENDED.
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 1: {
                ContentState contentCollector = new ContentState(collector, 1);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 2: {
                ContentState contentCollector = new ContentState(collector, 2);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 3: {
                ContentState contentCollector = new ContentState(collector, 3);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 4: {
                ContentState contentCollector = new ContentState(collector, 4);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 5: {
                ContentState contentCollector = new ContentState(collector, 5);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 6: {
                ContentState contentCollector = new ContentState(collector, 6);
                this.upstream.collect(contentCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            case 7: {
                MappingCollector mappingCollector = new MappingCollector(collector, 23);
                this.upstream.collect(mappingCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
            default: {
                MappingCollector mappingCollector = new MappingCollector(collector, 24);
                this.upstream.collect(mappingCollector, continuation);
                return To.a_2.COROUTINE_SUSPENDED;
            }
        }
    }
}

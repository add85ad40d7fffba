/*
 * Wraps a source Flow so that each collection routes its values through a FlowLookup built with
 * the downstream collector, the captured tag string, and a variant number. This class only
 * forwards the variant and propagates the result of collecting the source; the FlowLookup decides
 * what is emitted downstream.
 */
package app.staking;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class PrefixedFlow
implements Flow {
    // selects which FlowLookup variant wraps the collector
    public final int variant;
    public final Flow source;
    public final String tag;

    public PrefixedFlow(Flow flow, String string, int variant) {
        this.variant = variant;
        this.source = flow;
        this.tag = string;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variants 0 to 4 pass the same number through to FlowLookup; any other value, for example
        // 9 or -2, selects FlowLookup variant 5, as does 5 itself.
        switch (this.variant) {
            default: {
                FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 5);
                Object result = this.source.collect(lookup, continuation);
                // Identical handling in each branch: a COROUTINE_SUSPENDED result is returned as
                // is so the caller suspends, and any other result becomes Unit once the source
                // completes.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 4: {
                FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 4);
                Object result = this.source.collect(lookup, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 3: {
                FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 3);
                Object result = this.source.collect(lookup, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 2: {
                FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 2);
                Object result = this.source.collect(lookup, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 1: {
                FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 1);
                Object result = this.source.collect(lookup, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        FlowLookup lookup = new FlowLookup(flowCollector, this.tag, 0);
        Object result = this.source.collect(lookup, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}

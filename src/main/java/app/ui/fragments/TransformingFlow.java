/*
 * Flow that maps an upstream StateFlow: collect wraps the downstream collector in a
 * MappingFlowCollector carrying transform and a mode, then collects upstream through it. Kinds 0
 * and 1 pass their own number as the mode; any other kind passes 2.
 */
package app.ui.fragments;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransformingFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Function1 transform;

    public TransformingFlow(StateFlow upstream, Function1 transform, int index) {
        this.kind = index;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                MappingFlowCollector mappingFlowCollector = new MappingFlowCollector(flowCollector, transform, 0);
                Object collect = upstream.collect(mappingFlowCollector, continuation);
                // Passes the suspension marker through so the caller suspends too; otherwise
                // returns Unit whatever upstream returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                MappingFlowCollector mappingFlowCollector2 = new MappingFlowCollector(flowCollector, transform, 1);
                Object collect2 = upstream.collect(mappingFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here.
                MappingFlowCollector mappingFlowCollector3 = new MappingFlowCollector(flowCollector, transform, 2);
                Object collect3 = upstream.collect(mappingFlowCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}

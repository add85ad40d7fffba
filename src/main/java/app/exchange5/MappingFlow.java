/*
 * Adapts an upstream Flow by wrapping the downstream collector in an ExchangePageFlow bound to an
 * ExchangeViewModel, then collecting the upstream through that wrapper. kind picks the wrapper
 * variant: kind 0 builds variant 0. The caller's continuation is passed along, so a suspended
 * upstream returns COROUTINE_SUSPENDED unchanged, and otherwise collect completes with Unit.
 */
package app.exchange5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final ExchangeViewModel transform;

    public MappingFlow(Flow upstream, ExchangeViewModel transform, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        switch (this.kind) {
            case 0: {
                ExchangePageFlow pageFlow = new ExchangePageFlow(collector, this.transform, 0);
                Object result = this.upstream.collect(pageFlow, completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return Unit.INSTANCE;
            }
            // Every kind other than 0, for example 1, lands here and builds variant 2.
            default: {
                ExchangePageFlow pageFlow = new ExchangePageFlow(collector, this.transform, 2);
                Object result = this.upstream.collect(pageFlow, completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return Unit.INSTANCE;
            }
        }
    }
}

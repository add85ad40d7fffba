/*
 * Wraps an upstream flow so that each collection routes its values through an intermediate
 * collector chosen by kind before they reach the caller's collector. collect builds a new wrapper
 * around the downstream collector on every call, passes that wrapper and the caller's continuation
 * to the upstream flow, and turns any finished result into Unit while letting the suspension
 * marker through. Both fields are set once in the constructor and only read afterwards, so one
 * instance can be collected more than once with the same routing.
 */
package app.flow3;

import app.flow3.TreasureHuntStatusCollector;

import app.rates2.FeatureFlowMapper;

import collectors.ForwardingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// `kind` picks the collector that wraps the downstream collector before the
// upstream flow is collected: TreasureHuntStatusCollector for 0 and 1,
// ForwardingCollector for 2..9 and FeatureFlowMapper for the rest.
public final class IndexedFlow implements Flow {
    /**
     * Upstream source; it is collected once per call of collect and receives only the wrapper,
     * never the caller's collector directly.
     */
    public final Flow flow;
    /**
     * Stored unchecked, so any int is accepted; values below 0 or above 28 all reach the default
     * branch, e.g. -1, 29 and 100 behave alike.
     */
    public final int kind;

    public IndexedFlow(Flow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    /**
     * Returns CoroutineSingletons.COROUTINE_SUSPENDED when the upstream collect returns it, and
     * Unit.INSTANCE otherwise; the caller's continuation is handed on unchanged, so this method
     * adds no suspension state of its own and resumption is driven by the upstream flow.
     */
    @Override // Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Shared local for cases 2 to 9 only; the other branches declare their own block-scoped
        // locals, since their wrapper types differ.
        ForwardingCollector forwardingCollector;
        // Every branch follows the same three steps: build a wrapper, collect upstream into it,
        // then map the result; a new kind needs that whole shape, including the suspension check.
        switch (this.kind) {
            // Cases 0 and 1 differ only in the constant passed to TreasureHuntStatusCollector, 15 or 22. That
            // constant is not derived from kind.
            case 0: {
                // A fresh wrapper per call keeps two collections of one IndexedFlow from sharing a
                // wrapper instance.
                FlowCollector mappingCollector = new TreasureHuntStatusCollector(flowCollector, 15);
                // Nothing here catches exceptions: a failure thrown by the upstream collect or by
                // a wrapper constructor leaves this method unchanged.
                Object object = this.flow.collect(mappingCollector, continuation);
                // Identity check against the marker: the upstream completion value is discarded
                // and Unit.INSTANCE returned, while COROUTINE_SUSPENDED must go back as is;
                // dropping this check would report a pending collection as finished.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 1: {
                FlowCollector mappingCollector = new TreasureHuntStatusCollector(flowCollector, 22);
                Object object = this.flow.collect(mappingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 2: {
                // ForwardingCollector constants for kinds 2 to 9 run 9, 11, 12, 13, 14, 18, 19,
                // 29; they skip 10 and 15 to 17, so none can be computed from kind and each kind
                // needs its own case.
                forwardingCollector = new ForwardingCollector(flowCollector, 9);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 3: {
                // kind 3 gives 11: the constant rises by 2 here, then by 1 for kinds 4 to 6.
                forwardingCollector = new ForwardingCollector(flowCollector, 11);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 4: {
                // For kinds 4, 5 and 6 the constant equals kind + 8, giving 12, 13 and 14.
                forwardingCollector = new ForwardingCollector(flowCollector, 12);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 5: {
                forwardingCollector = new ForwardingCollector(flowCollector, 13);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 6: {
                // kind 6 gives 14 and ends the kind + 8 run; kind 7 jumps four to 18.
                forwardingCollector = new ForwardingCollector(flowCollector, 14);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 7: {
                // Kinds 7 and 8 give kind + 11, that is 18 and 19.
                forwardingCollector = new ForwardingCollector(flowCollector, 18);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 8: {
                forwardingCollector = new ForwardingCollector(flowCollector, 19);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 9: {
                // kind 9 gives 29, the largest ForwardingCollector constant; these values and the
                // FeatureFlowMapper ones overlap, e.g. 9 is passed for kind 2 here and for kind 19
                // below.
                forwardingCollector = new ForwardingCollector(flowCollector, 29);
                Object object = this.flow.collect(forwardingCollector, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 10: {
                // From kind 10 on, the constant is kind - 10: 10 gives 0, 11 gives 1, and so on up
                // to 28 giving 18.
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 0);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 11: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 1);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 12: {
                // kind 12 gives 12 - 10 = 2; as in every case, flowCollector is the first argument
                // and the constant the second.
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 2);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 13: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 3);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 14: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 4);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 15: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 5);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 16: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 6);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 17: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 7);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 18: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 8);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 19: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 9);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 20: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 10);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 21: {
                // kind 21 gives 11, where two-digit FeatureFlowMapper constants are already in use
                // from kind 20 onward.
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 11);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 22: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 12);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 23: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 13);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 24: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 14);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 25: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 15);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 26: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 16);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 27: {
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 17);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            case 28: {
                // Highest explicit case: kind 28 gives 18; every larger kind falls to the default
                // branch.
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 18);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            default: {
                // Default passes 19, which is 29 - 10, so kind 29 keeps the pattern, but every
                // other out-of-range kind, such as -5 or 40, also gets 19.
                FeatureFlowMapper mapper = new FeatureFlowMapper(flowCollector, 19);
                Object object = this.flow.collect(mapper, continuation);
                // As in every branch, Unit.INSTANCE replaces the completion value so callers get
                // one result type when no suspension happens.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
        }
    }
}

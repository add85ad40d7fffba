/*
 * Cold Flow that, when collected, collects the source flow through a
 * CurrencyBalanceFlowTransformer. The transformer wraps the downstream collector, the stored
 * currency and a mode chosen by $id: 0 and 1 pass themselves through, and any other value passes
 * 2. Collection runs on the caller's continuation, so suspension in the source reaches the caller
 * unchanged.
 */
package app.flow5;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;

public final class CurrencyBalanceFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Maps to the transformer mode; values other than 0 and 1 give mode 2, e.g. $id 5 builds a
     * mode 2 transformer.
     */
    public final int $id;
    public final kotlinx.coroutines.flow.Flow source;
    public final Currency currency;

    public CurrencyBalanceFlow(kotlinx.coroutines.flow.Flow source2, Currency currency2, int i) {
        this.$id = i;
        this.source = source2;
        this.currency = currency2;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.$id) {
            case 0: {
                Object collect = this.source.collect(new CurrencyBalanceFlowTransformer(flowCollector, this.currency, 0), continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends too; any other
                // result means collection finished, and Unit is returned.
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object collect = this.source.collect(new CurrencyBalanceFlowTransformer(flowCollector, this.currency, 1), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
            default: {
                Object collect = this.source.collect(new CurrencyBalanceFlowTransformer(flowCollector, this.currency, 2), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
        }
    }
}

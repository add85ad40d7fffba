/*
 * Wraps a source Flow so that each collection routes its values through a WalletBalanceEmitter
 * built with the downstream collector, the captured Currency.Crypto, and one of two emitter
 * variants. Nothing is emitted here directly; the emitter decides what reaches the downstream
 * collector.
 */
package app.staking;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class CryptoCurrencyFlow
implements Flow {
    // selects which WalletBalanceEmitter variant wraps the collector
    public final int variant;
    public final Currency.Crypto currency;
    public final Flow source;

    public CryptoCurrencyFlow(Flow flow, Currency.Crypto crypto, int variant) {
        this.variant = variant;
        this.source = flow;
        this.currency = crypto;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variant 0 builds emitter variant 0; any other value, for example 7, builds emitter
        // variant 1.
        switch (this.variant) {
            default: {
                WalletBalanceEmitter emitter = new WalletBalanceEmitter(flowCollector, this.currency, 1);
                Object result = this.source.collect(emitter, continuation);
                // COROUTINE_SUSPENDED is passed straight up so the caller suspends too; any other
                // result means the source finished and is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        WalletBalanceEmitter emitter = new WalletBalanceEmitter(flowCollector, this.currency, 0);
        Object result = this.source.collect(emitter, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}

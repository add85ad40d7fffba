/*
 * Four-argument suspend lambda that combines a rate, a chart and a fiat flag with the fiat
 * currency and wallet fixed at construction, producing a TransitionalData. invoke builds a fresh
 * instance with the captured fiat and wallet, sets the three arguments on it and runs
 * invokeSuspend at once, so the receiver is left unchanged. invokeSuspend never suspends: it
 * rethrows a failed result, otherwise it returns the new TransitionalData.
 */
package app.account;

import com.jalronex.domain.entities.data.chart.ChartData;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.rate.RateData;
import com.jalronex.domain.entities.data.wallet.WalletData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.FourParamLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CombineProfileState extends SuspendLambda implements FourParamLambda {
    public final Currency.Fiat fiat;
    public final WalletData wallet;

    public ChartData chart;
    public RateData rate;
    public boolean hasFiat;

    public CombineProfileState(final Currency.Fiat fiat, final WalletData wallet,
                               final Continuation continuation) {
        // Arity 4 counts the three values plus the continuation.
        super(4, continuation);

        this.fiat = fiat;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke(Object rateData, Object chartData, Object hasFiatValue,
                               Object continuation) {
        final CombineProfileState combineProfileState = new CombineProfileState(this.fiat, this.wallet, (Continuation) continuation);
        combineProfileState.rate = (RateData) rateData;
        combineProfileState.chart = (ChartData) chartData;
        // Unboxing throws a NullPointerException if the third argument is null.
        combineProfileState.hasFiat = (Boolean) hasFiatValue;
        return combineProfileState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final RateData rate = this.rate;
        final ChartData chart = this.chart;
        final boolean hasFiat = this.hasFiat;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        return new TransitionalData(this.fiat, this.wallet, rate, chart, hasFiat);
    }
}

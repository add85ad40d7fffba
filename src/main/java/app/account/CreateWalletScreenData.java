/*
 * Suspend lambda that builds a WalletScreenData from a profile and a TransitionalData. invoke
 * copies both arguments onto a new instance bound to the caller's continuation and runs
 * invokeSuspend straight away. invokeSuspend never suspends and rethrows a failed result.
 */
package app.account;

import com.jalronex.domain.entities.data.chart.ChartData;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.profile.ProfileInfoData;
import com.jalronex.domain.entities.data.rate.RateData;
import com.jalronex.domain.entities.data.wallet.WalletData;
import com.jalronex.domain.entities.screens.wallet.WalletScreenData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.SuspendFunction3;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CreateWalletScreenData extends SuspendLambda implements SuspendFunction3 {
    public ProfileInfoData profile;
    public TransitionalData state;

    @Override
    public final Object invoke(Object profile, Object state, Object continuation) {
        ProfileInfoData profileData = (ProfileInfoData) profile;
        TransitionalData stateData = (TransitionalData) state;
        Continuation originalContinuation = (Continuation) continuation;
        // A fresh instance per call keeps per-call values off the receiver.
        CreateWalletScreenData createWalletScreenData = new CreateWalletScreenData(3, originalContinuation);
        createWalletScreenData.profile = profileData;
        createWalletScreenData.state = stateData;
        return createWalletScreenData.invokeSuspend(Unit.INSTANCE);
    }

    public CreateWalletScreenData(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        ProfileInfoData profile = this.profile;
        TransitionalData state = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // Reads the currency, rate, wallet, chart and earn-availability flag from the state. A
        // null state throws a NullPointerException here.
        Currency.Fiat base = state.getCurrency();
        RateData rate = state.getRateData();
        WalletData walletData = state.getWalletData();
        ChartData chart = state.getChartData();
        boolean hasFiat = state.isEarnAvailable();
        // The argument order here is profile, rate, currency, wallet, chart, flag, which is not
        // the order the values were read in. It must match the WalletScreenData constructor.
        return new WalletScreenData(profile, rate, base, walletData, chart, hasFiat);
    }
}

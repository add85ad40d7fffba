/*
 * Suspend lambda that puts a fiat wallet and a fiat currency into a kotlin Pair, with the wallet
 * first. invoke copies both arguments onto a new instance bound to the given continuation and runs
 * invokeSuspend directly. That method never suspends: it rethrows a failed result, otherwise it
 * returns the Pair.
 */
package app.account;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.wallet.FiatWalletData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.SuspendFunction3;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PairFiatWalletSuspend extends SuspendLambda implements SuspendFunction3 {
    public FiatWalletData walletData;
    public Currency.Fiat currency;

    @Override
    public final Object invoke(Object walletArg, Object currencyArg, Object continuationArg) {
        FiatWalletData walletData = (FiatWalletData) walletArg;
        Currency.Fiat currency = (Currency.Fiat) currencyArg;
        Continuation continuation = (Continuation) continuationArg;
        // Arity 3 counts the wallet, the currency and the continuation.
        PairFiatWalletSuspend suspend = new PairFiatWalletSuspend(3, continuation);
        suspend.walletData = walletData;
        suspend.currency = currency;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FiatWalletData walletData = this.walletData;
        Currency.Fiat currency = this.currency;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Either value may be null, since casting null succeeds and the Pair stores it as given.
        return new Pair<>(walletData, currency);
    }

    public PairFiatWalletSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

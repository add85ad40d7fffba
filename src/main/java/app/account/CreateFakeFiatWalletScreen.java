/*
 * Suspend lambda that puts a base and a quote fiat currency into a fake FiatWalletScreenData.
 * invoke makes a new instance on the given continuation, sets both currencies and runs
 * invokeSuspend directly. That method never suspends: it rethrows a failed result, otherwise it
 * returns the Fake with the currencies in argument order.
 */
package app.account;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.screens.wallet.FiatWalletScreenData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.SuspendFunction3;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CreateFakeFiatWalletScreen extends SuspendLambda implements SuspendFunction3 {
    public Currency.Fiat baseFiat;
    public Currency.Fiat quoteFiat;

    @Override
    public final Object invoke(Object fiat, Object fiat2, Object continuation) {
        Currency.Fiat baseFiat = (Currency.Fiat) fiat;
        Currency.Fiat quoteFiat = (Currency.Fiat) fiat2;
        Continuation originalContinuation = (Continuation) continuation;
        // Arity 3 is the two currencies plus the continuation, and the receiver's fields are never
        // touched.
        CreateFakeFiatWalletScreen createFakeFiatWalletScreen = new CreateFakeFiatWalletScreen(3, originalContinuation);
        createFakeFiatWalletScreen.baseFiat = baseFiat;
        createFakeFiatWalletScreen.quoteFiat = quoteFiat;
        return createFakeFiatWalletScreen.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Currency.Fiat baseFiat = this.baseFiat;
        Currency.Fiat quoteFiat = this.quoteFiat;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        return new FiatWalletScreenData.Fake(baseFiat, quoteFiat);
    }

    public CreateFakeFiatWalletScreen(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

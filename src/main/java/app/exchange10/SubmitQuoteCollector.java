/*
 * Suspend lambda invoked with a quote value. Each run makes the view model dispatch a new
 * SubmitEvent with areQuotesLoaded false, then returns Unit without suspending.
 */
package app.exchange10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitQuoteCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExchangeProviderViewModel viewModel;

    public SubmitQuoteCollector(ExchangeProviderViewModel exchangeProviderViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = exchangeProviderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The quote is not stored, so the outcome is the same whatever quote arrives.
        return new SubmitQuoteCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A non-quote argument fails the cast with ClassCastException before anything is
        // dispatched.
        return ((SubmitQuoteCollector) create((ExchangeQuoteData) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, and no event is dispatched in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dispatchEvent(new SubmitEvent(false));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reads the current title string from the owner view model's interactor state
 * and returns it as its result. create builds a fresh copy bound to a new completion, and invoke
 * runs that copy from the start with Unit as the resume value. The body returns directly and never
 * suspends.
 */
package app.exchange9;

import app.coroutine.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import app.exchange.data.ExchangeInteractorImpl;
import app.exchange.domain.ExchangeInteractor;
import app.state.StateHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleCollector extends SuspendLambda implements Function2 {
	public final TradingPairsViewModel owner;

	public TitleCollector(TradingPairsViewModel owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new TitleCollector(this.owner, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((TitleCollector)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If the resume value carries a failure, it is rethrown before any state is read.
		ResultKt.throwOnFailure(obj);
		// The casts require owner.interactor to be an ExchangeInteractorImpl whose stateHolder is
		// a StateHolder; any other type throws ClassCastException.
		return (String) ((StateHolder) ((ExchangeInteractorImpl) (ExchangeInteractor) this.owner.interactor).stateHolder).title.state.getValue();
	}
}

/*
 * Coroutine body that sends a HandleRoute event to the owning SettingsLanguageScreen and then
 * completes with Unit. create binds a copy to a new completion, and invoke starts that copy with
 * Unit as the resume value. The body never suspends, so each started copy sends exactly one event.
 */
package app.settings.language;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultCollector extends SuspendLambda implements Function2 {

	public final SettingsLanguageScreen owner;

	public ResultCollector(SettingsLanguageScreen owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ResultCollector(this.owner, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((ResultCollector)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown here, so in that case no event is sent.
		ResultKt.throwOnFailure(result);
		this.owner.sendEvent(HandleRoute.INSTANCE);
		return Unit.INSTANCE;
	}
}

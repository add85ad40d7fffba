/*
 * Suspend lambda that returns TRUE when its argument is non-null or channel.e() returns true, and
 * FALSE otherwise, without suspending. create copies the lambda for the same channel and stores
 * the argument in value, and invoke runs that copy immediately.
 */
package wallet.io;

import io.ktor.utils.io.t_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IsAvailableContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final t_2 channel;

	public IsAvailableContinuation(t_2 channel, Continuation continuation) {
		super(2, continuation);
		this.channel = channel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		IsAvailableContinuation lambda = new IsAvailableContinuation(channel, continuation);
		lambda.value = obj;
		return lambda;
	}

	@Override
	public final Object invoke(Object source, Object continuation) {
		return ((IsAvailableContinuation) create(source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
		ResultKt.a(result);
		// When value is non-null, the check short-circuits and channel.e() is not called.
		if (value != null || channel.e()) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public Object value;
}

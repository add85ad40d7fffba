/*
 * Suspend lambda that reports whether its argument is non-null, and it never suspends. create
 * builds a fresh arity-2 copy and stores the argument in value. invoke runs that copy at once, and
 * invokeSuspend returns TRUE for a non-null lo.e_2 and FALSE for null.
 */
package wallet.io;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CheckContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2 {
	public CheckContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		CheckContinuation lambda = new CheckContinuation(2, continuation);
		lambda.value = obj;
		return lambda;
	}

	@Override
	public final Object invoke(Object source, Object continuation) {
		// An argument that is not a lo.e_2 fails this cast before any check runs.
		return ((CheckContinuation) create((lo.e_2) source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
		ResultKt.a(result);
		return Boolean.valueOf(((lo.e_2) value) != null);
	}

	public Object value;
}

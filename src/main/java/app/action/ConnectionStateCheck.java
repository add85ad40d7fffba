/*
 * Suspend predicate that reports whether a ConnectionStatus equals CONNECTED, returning a boxed
 * Boolean without ever suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import connection.ConnectionStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConnectionStateCheck extends SuspendLambda implements Function2 {
  public Object status;

  public ConnectionStateCheck(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(Object status, Continuation continuation) {
    ConnectionStateCheck check = new ConnectionStateCheck(2, continuation);
    check.status = status;
    return check;
  }

  @Override
  public final Object invoke(Object status, Object continuation) {
    // Each call builds a fresh instance bound to the given status through create and runs it at
    // once with Unit, so one instance can serve many statuses.
    return ((ConnectionStateCheck) create((ConnectionStatus) status, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result carries a failure; the check is an identity comparison on the
    // enum, so a null status yields false.
    ResultKt.throwOnFailure(result);
    return (ConnectionStatus) status == ConnectionStatus.CONNECTED;
  }
}

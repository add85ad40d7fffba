/*
 * Coroutine body that writes the given client id into DisplayProbe's storage under the CLIENT_ID
 * key, then returns Unit without suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetClientIdAction extends SuspendLambda implements Function2 {
  public final DisplayProbe probe;
  public final String clientId;

  public SetClientIdAction(DisplayProbe probe, String clientId, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
    this.clientId = clientId;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Copies both captured values into the new instance and drops the value argument, so the id is
    // fixed when the action is built.
    return new SetClientIdAction(this.probe, this.clientId, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SetClientIdAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DisplayProbe displayProbe = this.probe;
    String key = "CLIENT_ID";
    String str = this.clientId;
    // Writes straight to storage with String as the declared type rather than through a delegated
    // property; a null id is handed to put unchanged.
    displayProbe.storage.put(key, String.class, str);
    return Unit.INSTANCE;
  }
}

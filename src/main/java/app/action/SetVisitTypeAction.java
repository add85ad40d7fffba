/*
 * Coroutine body that records the constant NEW under the VISIT_TYPE key in DisplayProbe's storage
 * and returns Unit without suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetVisitTypeAction extends SuspendLambda implements Function2 {
  public final DisplayProbe probe;

  public SetVisitTypeAction(DisplayProbe probe, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Takes no input beyond the probe, so every run writes the same key and value.
    return new SetVisitTypeAction(this.probe, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SetVisitTypeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DisplayProbe displayProbe = this.probe;
    String key = "VISIT_TYPE";
    // Writes directly to storage instead of through a delegated property; repeated runs simply put
    // the same String again.
    displayProbe.storage.put(key, String.class, "NEW");
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that reads DisplayProbe's stored value through its first delegated property and
 * returns it as a String without suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GetStoredValueAction extends SuspendLambda implements Function2 {
  public final DisplayProbe probe;

  public GetStoredValueAction(DisplayProbe probe, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // create ignores its value argument, so each run reads the probe's current state rather than
    // anything passed in by the caller.
    return new GetStoredValueAction(this.probe, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((GetStoredValueAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DisplayProbe displayProbe = this.probe;
    // Index 0 of delegatedProperties is the same descriptor SetStoredValueAction passes with
    // storedValueDelegate, so reads and writes go through one delegate and one property.
    return (String) displayProbe.storedValueDelegate.getValue(displayProbe, DisplayProbe.delegatedProperties[0]);
  }
}

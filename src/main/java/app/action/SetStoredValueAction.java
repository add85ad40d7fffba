/*
 * Coroutine body that writes a captured string through DisplayProbe's stored-value delegate, the
 * same delegate GetStoredValueAction reads, then returns Unit without suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStoredValueAction extends SuspendLambda implements Function2 {
  public final DisplayProbe probe;

  public final String value;

  public SetStoredValueAction(DisplayProbe probe, String value, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
    this.value = value;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The value parameter shadows the field here; the new instance gets this.value, the captured
    // string, and the argument is ignored.
    return new SetStoredValueAction(this.probe, this.value, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SetStoredValueAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DisplayProbe displayProbe = this.probe;
    // Uses descriptor index 0, the same one the read side passes, so both go through one property
    // of the delegate.
    displayProbe.storedValueDelegate.setValue(displayProbe, DisplayProbe.delegatedProperties[0], this.value);
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that writes a captured name through DisplayProbe's stored-name delegate and
 * returns Unit without suspending.
 */
package app.action;

import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStoredNameAction extends SuspendLambda implements Function2 {
  public final String name;

  public final DisplayProbe probe;

  public SetStoredNameAction(DisplayProbe probe, String name, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
    this.name = name;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The new instance keeps the same probe and name and ignores the value argument, so the name
    // is fixed at construction.
    return new SetStoredNameAction(this.probe, this.name, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SetStoredNameAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DisplayProbe displayProbe = this.probe;
    // delegatedProperties[1] is the descriptor used with storedNameDelegate; a null name is passed
    // to setValue unchanged.
    displayProbe.storedNameDelegate.setValue(displayProbe, DisplayProbe.delegatedProperties[1], this.name);
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that stores a ScheduleType's enum constant name through DisplayProbe's state-name
 * delegate, returning Unit without suspending.
 */
package app.action;

import app.conversation.model.ScheduleType;
import app.continuation.Continuation;
import app.coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;
import app.reflect.PropertyRef;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStateNameAction extends SuspendLambda implements Function2 {
  public final DisplayProbe probe;

  public final ScheduleType scheduleType;

  public SetStateNameAction(DisplayProbe probe, ScheduleType scheduleType, Continuation continuation) {
    super(2, continuation);
    this.probe = probe;
    this.scheduleType = scheduleType;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new SetStateNameAction(this.probe, this.scheduleType, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SetStateNameAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // name() returns the constant's declared identifier, so the stored text follows the enum's
    // spelling in source; renaming a constant changes what gets written.
    String str = this.scheduleType.name();
    PropertyRef[] properties = DisplayProbe.delegatedProperties;
    DisplayProbe displayProbe = this.probe;
    // Index 2 pairs with stateNameDelegate, just as index 0 pairs with storedValueDelegate and
    // index 1 with storedNameDelegate in the sibling actions; mixing indexes would hand a delegate
    // the wrong property descriptor.
    displayProbe.stateNameDelegate.setValue(displayProbe, DisplayProbe.delegatedProperties[2], str);
    return Unit.INSTANCE;
  }
}

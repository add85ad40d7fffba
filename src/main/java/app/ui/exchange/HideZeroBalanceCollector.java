/*
 * Coroutine body that copies each hide-zero-balances value into the view model's state. invoke
 * receives a Boolean and a Continuation, create builds a fresh instance holding that Boolean, and
 * invokeSuspend wraps it in a SetFlagState passed to updateState. It never suspends, so each value
 * is applied at once and Unit is returned.
 */
package app.ui.exchange;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HideZeroBalanceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public boolean isHidden;
  public final BalanceFilterViewModel viewModel;

  public HideZeroBalanceCollector(BalanceFilterViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    HideZeroBalanceCollector collector = new HideZeroBalanceCollector(viewModel, continuation);
    // Unboxing the cast value means a null emission throws NullPointerException here.
    collector.isHidden = (Boolean) obj;
    return collector;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    Boolean hidden = (Boolean) obj;
    hidden.booleanValue();
    return ((HideZeroBalanceCollector) create(hidden, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    boolean hidden = isHidden;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    viewModel.updateState(new SetFlagState(hidden));
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that turns a ResultEvent into a StartWallet request handed to the
 * WalletEventHandler. It completes in one step without suspending. It passes the event's wallet
 * uuid and a false flag, where WalletStateUpdateCoroutine passes the event's openDepositOnAppear
 * value instead.
 */
package app.wallet3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WalletEventHandler presenter;
  public final ResultEvent input;

  public WalletStateCoroutine(WalletEventHandler presenter, ResultEvent input, Continuation completion) {
    // Arity 2 matches Function2, whose arguments are the scope and the completion.
    super(2, completion);
    this.presenter = presenter;
    this.input = input;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    WalletStateCoroutine paramObject = new WalletStateCoroutine(presenter, input, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Each call builds a new instance bound to the same presenter and event, then runs the body
    // with Unit.
    return ((WalletStateCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);

    ResultEvent event = input;

    presenter.handle(new StartWallet(event.getWalletUuid(), false));
    return Unit.INSTANCE;
  }
}

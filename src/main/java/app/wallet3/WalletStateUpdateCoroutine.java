/*
 * Coroutine body that turns a DataEvent into a StartWallet request for the WalletEventHandler,
 * copying both the wallet uuid and the event's openDepositOnAppear flag. It runs to completion in
 * one step and returns Unit.
 */
package app.wallet3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WalletEventHandler presenter;
  public final DataEvent input;

  public WalletStateUpdateCoroutine(WalletEventHandler presenter, DataEvent input, Continuation completion) {
    super(2, completion);
    this.presenter = presenter;
    this.input = input;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The scope value is ignored, and the new instance keeps the same presenter and event, so
    // repeated launches resend the same request.
    WalletStateUpdateCoroutine paramObject = new WalletStateUpdateCoroutine(presenter, input, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((WalletStateUpdateCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object finalObject) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed resume result before the handler is called.
    ResultKt.throwOnFailure(finalObject);

    DataEvent event = input;

    presenter.handle(new StartWallet(event.getWalletUuid(), event.getOpenDepositOnAppear()));
    return Unit.INSTANCE;
  }
}

package app.wallet3;

import Cq.D_2;

import So.c_2;

import To.a_2;

import Uo.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletStateUpdateCoroutine extends j_2 implements Function2{
  public final WalletEventHandler presenter;
  public final DataEvent input;

  public WalletStateUpdateCoroutine(WalletEventHandler presenter, DataEvent input, c_2 completion) {
    super(2, completion);
    this.presenter = presenter;
    this.input = input;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    // Each start creates a new instance carrying the same presenter and input. The value argument
    // is not used.
    WalletStateUpdateCoroutine paramObject = new WalletStateUpdateCoroutine(presenter, input, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((WalletStateUpdateCoroutine) create((D_2) value, (c_2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object finalObject) {
    a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(finalObject);

    DataEvent event = input;

    // Passes the event's wallet UUID and its openDepositOnAppear flag to the presenter unchanged.
    presenter.handle(new StartWallet(event.walletUuid, event.openDepositOnAppear));
    return Unit.INSTANCE;
  }
}

package app.wallet3;

import Cq.D_2;

import So.c_2;

import To.a_2;

import Uo.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletStateCoroutine extends j_2 implements Function2{
  public final WalletEventHandler presenter;
  public final ResultEvent input;

  public WalletStateCoroutine(WalletEventHandler presenter, ResultEvent input, c_2 completion) {
    super(2, completion);
    this.presenter = presenter;
    this.input = input;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    // Each start creates a new instance with the same presenter and input. The value argument is
    // not used.
    WalletStateCoroutine paramObject = new WalletStateCoroutine(presenter, input, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((WalletStateCoroutine) create((D_2) value, (c_2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);

    ResultEvent event = input;

    // The deposit-opening flag is always false here, whatever the result event contains.
    presenter.handle(new StartWallet(event.walletUuid, false));
    return Unit.INSTANCE;
  }
}

package app.exchange8;

import accounts.AccountMediatorImpl;

import app.flow5.AccountMediator;
import app.secureprefs.EncryptedPrefs;
import app.storage.PreferenceStorage;

import Cq.D_2;

import So.c_2;

import To.a_2;

import Uo.j_2;

import com.jalronex.domain.enums.analytics.AnalyticType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradeScreenOpenedCoroutine extends j_2 implements Function2{
  public final ExchangeViewModel viewModel;

  public TradeScreenOpenedCoroutine(ExchangeViewModel viewModel, c_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    TradeScreenOpenedCoroutine paramObject = new TradeScreenOpenedCoroutine(viewModel, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((TradeScreenOpenedCoroutine) create((D_2) value, (c_2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object finalObject) {
    a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result is a failure, before any preference is read.
    ResultKt.throwOnFailure(finalObject);

    // The trade screen event is sent only on the first opening.
    AccountMediatorImpl mediator = (AccountMediatorImpl) (AccountMediator) viewModel.accountMediator;
    PreferenceStorage preferences = (PreferenceStorage) mediator.preferences;
    Boolean opened = preferences.getBoolean("transaction_screen_open");
    // A missing flag (null) counts as not yet opened, so the very first run tracks the event.
    if (opened != null ? !opened.booleanValue() : true) {
      mediator.analytics.tracker.track("opened_trade_screen", null, AnalyticType.CUSTOMER_IO);
      // The flag is written only after track returns. If track throws, it stays unset and the
      // event is tried again on the next run.
      preferences.putBoolean("transaction_screen_open", true);
    }
    return Unit.INSTANCE;
  }
}

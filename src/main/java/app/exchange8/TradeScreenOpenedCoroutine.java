/*
 * Coroutine body that records the first visit to the trade screen. It reads a flag from the
 * preference storage behind the view model's account mediator. When the flag is unset or false, it
 * sends an analytics event and stores true. It never suspends.
 */
package app.exchange8;

import kotlinx.coroutines.CoroutineScope;

import app.flow5.AccountMediator;
import app.secureprefs.EncryptedPrefs;
import app.storage.PreferenceStorage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.jalronex.domain.enums.analytics.AnalyticType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradeScreenOpenedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ExchangeChartViewModel viewModel;

  public TradeScreenOpenedCoroutine(ExchangeChartViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    TradeScreenOpenedCoroutine paramObject = new TradeScreenOpenedCoroutine(viewModel, completion);
    return paramObject;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // The scope argument is cast but not kept. A fresh instance runs the body with Unit as its
    // resume value.
    return ((TradeScreenOpenedCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object finalObject) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(finalObject);

    // The trade screen event is sent only on the first opening.
    AccountMediator mediator = (AccountMediator) viewModel.accountMediator;
    PreferenceStorage preferences = (PreferenceStorage) mediator.preferences;
    Boolean opened = preferences.getBoolean("transaction_screen_open");
    // A missing value (null) counts the same as false.
    if (opened != null ? !opened.booleanValue() : true) {
      mediator.analytics.tracker.track("opened_trade_screen", null, AnalyticType.CUSTOMER_IO);
      // The flag is written after tracking, so if track throws, the flag stays unset and the next
      // opening tries again.
      preferences.putBoolean("transaction_screen_open", true);
    }
    return Unit.INSTANCE;
  }
}

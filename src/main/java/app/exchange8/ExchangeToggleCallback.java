package app.exchange8;

import app.dispatch8.SwitchLambda;

import com.jalronex.application.ui.main.exchange.ExchangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that passes a fixed boolean, chosen by mode, to callback and returns
 * Unit.
 */
public final class ExchangeToggleCallback implements Function0{
  public final int mode;
  public final SwitchLambda callback;

  public ExchangeToggleCallback(SwitchLambda callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    SwitchLambda callback = this.callback;
    // Mode 0 passes TRUE. Every other mode, including negative values, passes FALSE.
    switch (mode) {
      case 0:{

        int defaultValue = ExchangeActivity.DEFAULT_VALUE;
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
      }
      default:{

        int defaultValue = ExchangeActivity.DEFAULT_VALUE;
        callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
      }
    }
  }
}

/*
 * Zero-argument function that, when invoked, passes a fixed boolean to a wrapped one-argument
 * callback and returns Unit. The mode given at construction chooses which boolean is passed.
 */
package app.exchange8;

import kotlin.jvm.functions.Function1;

import com.jalronex.application.ui.main.exchange.ExchangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExchangeToggleCallback implements Function0{
  public final int mode;
  public final Function1 callback;

  public ExchangeToggleCallback(Function1 callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Function1 callback = this.callback;
    // Only mode 0 sends TRUE. Every other mode, including negative values, sends FALSE, so any new
    // mode falls into the FALSE branch.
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

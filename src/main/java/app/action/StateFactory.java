/*
 * Deferred builder over a StateHolder's result: kind 0 casts a ResultHolder's value to String for
 * TextResult, any other kind reads an ErrorHolder into TextErrorResult.
 */
package app.action;

import app.core.ErrorHolder;
import app.core.ResultHolder;
import app.model.TextErrorResult;
import app.model.TextResult;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0<Object> {
  public final int kind;
  public final StateHolder value;

  public StateFactory(StateHolder value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    if (i != 0)
      return new TextErrorResult(((ErrorHolder) this.value.result).value);
    return new TextResult((String) ((ResultHolder) this.value.result).value);
  }
}

package Tn;

import app.support2.CountryPickerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class a_2 extends ContinuationImpl {
  public Un.e_2 u;
  public eo.d_2 v;
  public Object w;
  public int x;

  @Override
  public final Object invokeSuspend(Object $result) {
    w = $result;
    // Sign bit tells the callee's state machine that this is a resumption
    x |= 0x80000000;
    // Re-enters runInScope with this continuation in place of the original arguments, which are
    // always null here.
    return CountryPickerKt.runInScope(null, null, this);
  }

  public a_2(Continuation completion) {
    super(completion);
  }
}

package app.geo;

import app.core4.DataHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for resolveCountryCode; holds the label and the last resumed result so the owner
 * can pick up where it stopped.
 */
public final class ResultContinuation extends ContinuationImpl {
  public int label; public Object result;
  public final DataHolder owner;

  public ResultContinuation(DataHolder owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    // Sign bit tells the owner's state machine that this is a resumption
    label |= 0x80000000;
    // Re-enters resolveCountryCode with this continuation so it resumes from the saved label
    // instead of starting over.
    return owner.resolveCountryCode(this);
  }
}

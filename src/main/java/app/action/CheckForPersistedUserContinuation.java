/*
 * Saved state for DisplayProbe.checkForPersistedUser; resuming stores the result, sets label's
 * sign bit as a resume flag and re-enters that method with this object.
 */
package app.action;

import app.coroutineimpl.ContinuationImpl;

public final class CheckForPersistedUserContinuation extends ContinuationImpl {
  public String storedValue;

  public Object result;

  public int label;

  public final DisplayProbe probe;

  public CheckForPersistedUserContinuation(DisplayProbe probe, ContinuationImpl continuation) {
    super(continuation);
    this.probe = probe;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.probe.checkForPersistedUser(this);
  }
}

/*
 * Receiver that takes a SessionState2 action through a suspending dispatch call.
 */
package app.action;

import app.continuation.Continuation;

public interface ContentState {
  public abstract Object dispatch(SessionState2 newState, Continuation continuation);
}

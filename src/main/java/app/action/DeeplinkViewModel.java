/*
 * Processes a SessionState2 action, suspending through a DispatchContinuation.
 */
package app.action;

public interface DeeplinkViewModel {
  public abstract Object process(SessionState2 action, DispatchContinuation dispatchContinuation);
}

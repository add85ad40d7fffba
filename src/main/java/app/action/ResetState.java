/*
 * Stateless SessionState2 action with a shared INSTANCE singleton.
 */
package app.action;

public final class ResetState extends SessionState2{
  public static final ResetState INSTANCE = new ResetState();
}

/*
 * Stateless SessionState2 subtype with a shared INSTANCE singleton.
 */
package app.action;

public final class BackEvent2 extends SessionState2{
  public static final BackEvent2 INSTANCE = new BackEvent2();
}

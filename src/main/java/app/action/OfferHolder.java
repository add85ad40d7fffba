/*
 * Stateless SessionState2 action with a shared INSTANCE singleton.
 */
package app.action;

public final class OfferHolder extends SessionState2{
  public static final OfferHolder INSTANCE = new OfferHolder();
}

/*
 * Stateless event that starts verification. Every instance equals every other, and both hashing
 * and the text form use the fixed SELL_CRYPTO scenario.
 */
package app.exchange8;

import app.ui.shell.CryptoScenario;

public final class StartGetVerifiedEvent implements GetVerifiedEvent {
  public StartGetVerifiedEvent() {
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StartGetVerifiedEvent)) return false;
    CryptoScenario scenario = CryptoScenario.BUY_CRYPTO;
    // The class has no fields, so any two instances are equal, which matches the constant value
    // that hashCode returns.
    return true;
  }

  @Override
  public final int hashCode() {
    CryptoScenario scenario = CryptoScenario.SELL_CRYPTO;
    return scenario.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder localStringBuilder = new StringBuilder("StartGetVerified(scenario=");
    // Produces StartGetVerified(scenario=...) with the SELL_CRYPTO constant's string form inside
    // the parentheses.
    CryptoScenario scenario = CryptoScenario.SELL_CRYPTO;
    localStringBuilder.append(scenario);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}

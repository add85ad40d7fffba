/*
 * Fieldless state object: all instances are equal, share the hash of false, and print a fixed
 * isWalletV3=false text.
 */
package app.wallet3;

import app.state.BaseState;

public final class WalletMainState extends BaseState {
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof WalletMainState)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(false);
  }

  @Override
  public final String toString() {
    return "WalletMainState(isWalletV3=false)";
  }
}

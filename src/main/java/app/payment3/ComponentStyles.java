/*
 * Immutable set of five Provider2 values; the constructor arguments card, googlePay, applePay, raw
 * and main go to first through fifth in that order.
 */
package app.payment3;

import app.di5.Provider2;

public final class ComponentStyles {
  public final Provider2 first;
  public final Provider2 second;
  public final Provider2 third;
  public final Provider2 fourth;
  public final Provider2 fifth;

  public ComponentStyles(Provider2 card, Provider2 googlePay, Provider2 applePay, Provider2 raw, Provider2 main) {
    this.first = card;
    this.second = googlePay;
    this.third = applePay;
    this.fourth = raw;
    this.fifth = main;
  }

}

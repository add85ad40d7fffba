/*
 * Table from ChallengeType ordinals to switch case numbers, so a switch over the enum can use
 * plain int cases.
 */
package app.challenge;

import com.jalronex.domain.enums.challenge.ChallengeType;

public abstract class ChallengeTypeSwitchMap {
  public static final int[] $SwitchMap$com$venga$domain$enums$challenge$ChallengeType;

  static {
    int[] map = new int[ChallengeType.values().length];
    try {
      // Ordinals left unset stay 0 and take the default case; the catch keeps the table if KYC is
      // absent.
      map[ChallengeType.KYC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$venga$domain$enums$challenge$ChallengeType = map;
  }
}

/*
 * Holds lookup tables from enum ordinal to a small case number, filled once in the static
 * initializer so that switch statements elsewhere can branch on an int. A slot that is never
 * assigned stays 0, and 0 matches no case label.
 */
package app.challenges;

import com.jalronex.domain.enums.challenge.ChallengeStatus;
import com.jalronex.domain.enums.challenge.ChallengeType;

public abstract class ChallengeEnumMappings {
    /**
     * Indexed by ChallengeType ordinal. Only KYC is mapped, to 1.
     */
    public static final int[] $SwitchMap$com$venga$domain$enums$challenge$ChallengeType;
    public static final int[] $SwitchMap$com$venga$domain$enums$challenge$ChallengeStatus;

    static {
        final int[] iArr = new int[ChallengeType.values().length];
        // Each write has its own try. If a constant is missing at run time, NoSuchFieldError
        // leaves only that slot at 0 and the rest of the table still fills.
        try {
            iArr[ChallengeType.KYC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$enums$challenge$ChallengeType = iArr;
        // AVAILABLE, PENDING and READY_TO_CLAIM_REWARD map to 1, 2 and 3. Every other status reads
        // 0.
        final int[] iArr2 = new int[ChallengeStatus.values().length];
        try {
            iArr2[ChallengeStatus.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ChallengeStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ChallengeStatus.READY_TO_CLAIM_REWARD.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$enums$challenge$ChallengeStatus = iArr2;
    }
}

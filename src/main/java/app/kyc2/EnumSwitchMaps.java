/*
 * Builds three lookup tables from ordinal to case number, once, in the static initializer: one for
 * verification statuses, one for challenge statuses and one for dashboard filters. Switches
 * elsewhere index a table by a constant's ordinal and branch on the int they find. A constant with
 * no entry reads 0, which matches no case label. Each write has its own try, so a constant missing
 * at run time leaves only its own slot at 0.
 */
package app.kyc2;

import com.jalronex.domain.entities.data.dashboard.DashboardFilters;
import com.jalronex.domain.enums.aml.SumsubVerificationStatus;
import com.jalronex.domain.enums.challenge.ChallengeStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$enums$aml$SumsubVerificationStatus;
    public static final int[] $SwitchMap$com$venga$domain$enums$challenge$ChallengeStatus;
    public static final int[] $SwitchMap$com$venga$domain$entities$data$dashboard$DashboardFilters;

    static {
        // RETRY maps to 1 and REVERYFICATION to 2. Every other verification status reads 0.
        final int[] iArr = new int[SumsubVerificationStatus.values().length];
        try {
            iArr[SumsubVerificationStatus.RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SumsubVerificationStatus.REVERYFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$enums$aml$SumsubVerificationStatus = iArr;
        // Only READY_TO_CLAIM_REWARD is mapped here, to 1. This table is separate from the
        // challenge-status table in ChallengeEnumMappings, where the same status maps to 3.
        final int[] iArr2 = new int[ChallengeStatus.values().length];
        try {
            iArr2[ChallengeStatus.READY_TO_CLAIM_REWARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$enums$challenge$ChallengeStatus = iArr2;
        // ALL, FAVOURITES, POPULAR, GAINERS and LOSERS map to 1 through 5 in that order. For
        // example, GAINERS looks up 4 whatever its ordinal is.
        final int[] iArr3 = new int[DashboardFilters.values().length];
        try {
            iArr3[DashboardFilters.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[DashboardFilters.FAVOURITES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[DashboardFilters.POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[DashboardFilters.GAINERS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[DashboardFilters.LOSERS.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$venga$domain$entities$data$dashboard$DashboardFilters = iArr3;
    }
}

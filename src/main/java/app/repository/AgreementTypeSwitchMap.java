/*
 * Builds the table that a switch over NwAgreementsUnsignedResponse.AgreementType uses to turn each
 * constant's ordinal into a fixed case number from 1 to 8. Because of this, the switch does not
 * depend on the enum's declaration order.
 */
package app.repository;

import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse;

public abstract class AgreementTypeSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$network$consent$agreements$NwAgreementsUnsignedResponse$AgreementType;

    static {
        // Sized by the enum's constant count at runtime. The slot of any constant not listed below
        // stays 0.
        int[] map = new int[NwAgreementsUnsignedResponse.AgreementType.values().length];
        // Each entry sits in its own try. If a named constant is missing at runtime, the
        // NoSuchFieldError skips only that entry and the rest are still filled. For example, if
        // TERMS_OF_USE_STAKING had ordinal 5, map[5] would become 3.
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.PRIVACY_POLICY_GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_GENERAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_STAKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_CHALLENGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.CUSTODY_TERMS_AND_CONDITIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.BEST_EXECUTION_POLICY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.AUTO_BUY_POLICY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$network$consent$agreements$NwAgreementsUnsignedResponse$AgreementType = map;
    }
}

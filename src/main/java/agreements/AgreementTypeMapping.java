/*
 * Maps each AgreementType ordinal to a fixed case number, 1 to 8 in the order listed, so a switch
 * over the enum can index this array. The table is built once, when the class initializes.
 */
package agreements;

import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse;

public abstract class AgreementTypeMapping {
    // Ordinal lookup table used by switches over AgreementType
    public static final int[] $SwitchMap$com$venga$domain$entities$network$consent$agreements$NwAgreementsUnsignedResponse$AgreementType;

    static {
        // Sized by the enum's runtime constant count, so every ordinal is a valid index and
        // unwritten slots stay 0.
        int[] map = new int[NwAgreementsUnsignedResponse.AgreementType.values().length];
        // Each write has its own try. If a constant is missing at run time, its NoSuchFieldError
        // is dropped and only that slot stays 0; for example, TERMS_OF_USE_STAKING's ordinal gets
        // 3.
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.PRIVACY_POLICY_GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_GENERAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_STAKING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_CHALLENGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.CUSTODY_TERMS_AND_CONDITIONS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.BEST_EXECUTION_POLICY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.AUTO_BUY_POLICY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) { }
        // The field is set only after every write has run.
        $SwitchMap$com$venga$domain$entities$network$consent$agreements$NwAgreementsUnsignedResponse$AgreementType = map;
    }
}

/*
 * Builds switch lookup tables at class load. Each array is sized by its enum's values() count and
 * maps a constant's ordinal to a 1-based case number. A slot that is never written stays 0, so a
 * switch falls to its default branch. Each assignment sits in its own try block, so a constant
 * missing at runtime (NoSuchFieldError) only leaves its own slot at 0 and does not stop the rest.
 */
package app.kyc;

import com.jalronex.domain.enums.aml.AddressVerificationStatus;
import com.jalronex.domain.enums.aml.SumsubVerificationStatus;

// Ordinal lookup tables used by switches over verification statuses and KYC steps.
public abstract class KycStatusMaps {
    /**
     * Indexed by AddressVerificationStatus ordinal; for example, the slot for VERIFIED holds 3, so
     * a switch on VERIFIED takes its third case.
     */
    public static final int[] $SwitchMap$com$venga$domain$enums$aml$AddressVerificationStatus;
    public static final int[] $SwitchMap$app$kyc$KycStep;
    /**
     * Indexed by SumsubVerificationStatus ordinal, with cases 1 to 10 running from NOT_INIT
     * through EDD_SUBMITTED; any constant not listed reads 0.
     */
    public static final int[] $SwitchMap$com$venga$domain$enums$aml$SumsubVerificationStatus;

    static {
        // Case numbers follow the order listed here, not ordinal order, so reordering the enum
        // keeps each constant's case number.
        int[] addressStatusMap = new int[AddressVerificationStatus.values().length];
        try {
            addressStatusMap[AddressVerificationStatus.NOT_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addressStatusMap[AddressVerificationStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            addressStatusMap[AddressVerificationStatus.VERIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            addressStatusMap[AddressVerificationStatus.REJECT_RETRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            addressStatusMap[AddressVerificationStatus.REJECT_FINAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$aml$AddressVerificationStatus = addressStatusMap;
        // Unlike the status tables, KycStep slots are written at fixed indexes: ordinal 1 gets
        // case 1, 0 gets 2, 2 gets 3, 4 gets 4 and 3 gets 5. KycStep therefore needs at least five
        // constants.
        int[] stepMap = new int[KycStep.values().length];
        try {
            stepMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$kyc$KycStep = stepMap;
        int[] sumsubStatusMap = new int[SumsubVerificationStatus.values().length];
        try {
            sumsubStatusMap[SumsubVerificationStatus.NOT_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.UNVERIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.REVERYFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.VERIFIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.RETRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.EDD_NONPEP_PENDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sumsubStatusMap[SumsubVerificationStatus.EDD_SUBMITTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$aml$SumsubVerificationStatus = sumsubStatusMap;
        // Same fixed-index pattern for KycFlowType: ordinal 0 gets case 1, 2 gets 2, 3 gets 3, 4
        // gets 4 and 1 gets 5.
        int[] flowTypeMap = new int[KycFlowType.values().length];
        try {
            flowTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KycFlowType flowType = KycFlowType.REGULAR;
            flowTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KycFlowType flowType = KycFlowType.REGULAR;
            flowTypeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KycFlowType flowType = KycFlowType.REGULAR;
            flowTypeMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KycFlowType flowType = KycFlowType.REGULAR;
            flowTypeMap[1] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

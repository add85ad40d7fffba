/*
 * Builds, at class load, a table that maps KycStep ordinals to the case numbers a switch over
 * KycStep jumps to. Each try block writes one fixed slot: ordinals 5, 6, 7, 3, 8, 4 and 9 to 13
 * get cases 1 to 11 in that order. Any slot left unwritten stays 0, which the switch treats as its
 * default branch.
 */
package app.kyc;

// Ordinal lookup table used by switches over KYC steps.
public abstract class KycChallengeMaps {
    public static final int[] $SwitchMap$app$kyc$KycStep;

    static {
        // The array is sized from KycStep.values(), so KycStep needs at least 14 constants for
        // slot 13 to exist; with fewer, the initializer fails with an
        // ArrayIndexOutOfBoundsException that is not caught here.
        int[] stepMap = new int[KycStep.values().length];
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[10] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            KycStep step = KycStep.KYC_CHALLENGE;
            stepMap[13] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$kyc$KycStep = stepMap;
    }
}

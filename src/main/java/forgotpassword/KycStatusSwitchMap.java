/*
 * Lookup table that maps each AuthKycStatus ordinal to a small case number for a switch.
 */
package forgotpassword;

import com.jalronex.domain.enums.auth.AuthKycStatus;

public abstract class KycStatusSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$auth$AuthKycStatus;

    static {
        // Sized to the enum's current constant count, so statuses not listed below keep the
        // default value 0.
        int[] map = new int[AuthKycStatus.values().length];
        // KYC_DONE maps to 1, KYC_NOT_STARTED to 2, and KYC_NEED_CLARIFICATION to 3; each write
        // has its own try, so a missing constant leaves only its slot at 0 instead of failing
        // class initialization.
        try {
            map[AuthKycStatus.KYC_DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AuthKycStatus.KYC_NOT_STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AuthKycStatus.KYC_NEED_CLARIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$venga$domain$enums$auth$AuthKycStatus = map;
    }
}

/*
 * Builds, once at class initialization, a table that takes each ErrorCode constant's ordinal to a
 * fixed case number from 1 to 77, so code holding an ErrorCode can choose a branch with a single
 * int lookup. The static block sizes an array to the enum, writes each listed constant's number
 * into that constant's ordinal slot, and then publishes the array through the one static field.
 * Slots for constants that are not listed, or that are absent from the ErrorCode class loaded at
 * run time, stay 0.
 */
package app.errors2;

import com.jalronex.domain.enums.error.ErrorCode;

public abstract class ErrorCodeSwitchMap {
    /**
     * Indexed by ErrorCode.ordinal(); a value of 1 to 77 selects the branch for that constant, and
     * 0 means no listed branch. Because it is set inside the static initializer, the JVM's
     * class-initialization rules make the filled array visible to any thread that first uses this
     * class.
     */
    public static final int[] $SwitchMap$com$venga$domain$enums$error$ErrorCode;

    static {
        // Sized from values().length at run time rather than a fixed 77, so every ordinal the
        // loaded enum can return is a valid index, and constants not listed below keep the default
        // 0.
        int[] iArr = new int[ErrorCode.values().length];
        // Each assignment sits in its own try. A NoSuchFieldError, raised when the ErrorCode class
        // present at run time lacks that constant, then leaves only that one slot at 0 while the
        // later assignments still run.
        try {
            // Worked case: if MAINTENANCE_IN_PROGRESS had ordinal 4, iArr[4] becomes 1, and a
            // lookup with that ordinal returns 1. The stored number comes from this constant's
            // place in the list, not from its position in the enum.
            iArr[ErrorCode.MAINTENANCE_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Numbers follow the order of these blocks, counting up from 1 with no gaps or
            // repeats. Inserting a constant in the middle therefore shifts every later number and
            // any branch keyed on those numbers.
            iArr[ErrorCode.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ErrorCode.TOKEN_EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ErrorCode.REFRESH_TOKEN_EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ErrorCode.REFRESH_TOKEN_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ErrorCode.EMAIL_ALREADY_ASSOCIATED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ErrorCode.PROFILE_NOT_FOUND.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ErrorCode.SETTINGS_NOT_FOUND.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ErrorCode.USER_AUTHORIZATION_SOURCE_NOT_FOUND.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[ErrorCode.WALLET_BALANCE_IS_NOT_ZERO.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[ErrorCode.PROFILE_MUST_NOT_HAVE_ACTIVE_TRANSACTION.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[ErrorCode.CRYPTO_WALLET_DEACTIVATED.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[ErrorCode.SAME_ADDRESS_TRANSFER.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[ErrorCode.REGISTRATION_UNAVAILABLE_NOW.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[ErrorCode.TRADING_PAIR_NOT_SUPPORTED.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr[ErrorCode.AMOUNT_OUT_OF_LIMITS.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr[ErrorCode.UNSUPPORTED_OPERATION.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            iArr[ErrorCode.OPERATION_RESTRICTED.ordinal()] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr[ErrorCode.OPERATION_TECH_RESTRICTED.ordinal()] = 19;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            // The VPN and country restrictions each come as a plain constant and a REG_ variant,
            // numbered 20 to 23 in pairs. Each variant has its own entry and its own number.
            iArr[ErrorCode.VPN_RESTRICTED.ordinal()] = 20;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            iArr[ErrorCode.REG_VPN_RESTRICTED.ordinal()] = 21;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr[ErrorCode.COUNTRY_RESTRICTED.ordinal()] = 22;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            iArr[ErrorCode.REG_COUNTRY_RESTRICTED.ordinal()] = 23;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            iArr[ErrorCode.KYC_RESTRICTED.ordinal()] = 24;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            iArr[ErrorCode.RESIDENCY_RESTRICTED.ordinal()] = 25;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            iArr[ErrorCode.INVALID_COUNTRY_CODE.ordinal()] = 26;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            iArr[ErrorCode.PASSWORD_VERIFICATION_TOO_MANY_ATTEMPTS.ordinal()] = 27;
        } catch (NoSuchFieldError unused27) {
        }
        try {
            iArr[ErrorCode.USER_TERMS_OF_USE_STAKING_NOT_FOUND.ordinal()] = 28;
        } catch (NoSuchFieldError unused28) {
        }
        try {
            iArr[ErrorCode.TERMS_OF_USE_STAKING_VERSION_NOT_FOUND.ordinal()] = 29;
        } catch (NoSuchFieldError unused29) {
        }
        try {
            iArr[ErrorCode.TERMS_OF_USE_STAKING_NOT_ACCEPTED.ordinal()] = 30;
        } catch (NoSuchFieldError unused30) {
        }
        try {
            iArr[ErrorCode.APPROVE_SECTION_COUNTRY_RESTRICTED.ordinal()] = 31;
        } catch (NoSuchFieldError unused31) {
        }
        try {
            iArr[ErrorCode.ADDRESS_BELONGS_TO_SAME_PROFILE.ordinal()] = 32;
        } catch (NoSuchFieldError unused32) {
        }
        try {
            iArr[ErrorCode.FORGOT_PASSWORD_SESSION_UNEXPECTED_STATE.ordinal()] = 33;
        } catch (NoSuchFieldError unused33) {
        }
        try {
            iArr[ErrorCode.CARD_PAYMENT_DAILY_LIMIT_EXCEEDED.ordinal()] = 34;
        } catch (NoSuchFieldError unused34) {
        }
        try {
            iArr[ErrorCode.CARD_PAYMENT_WEEKLY_LIMIT_EXCEEDED.ordinal()] = 35;
        } catch (NoSuchFieldError unused35) {
        }
        try {
            iArr[ErrorCode.EXTERNAL_FIAT_PAYMENT_NOT_FOUND.ordinal()] = 36;
        } catch (NoSuchFieldError unused36) {
        }
        try {
            // INCORRECT_OTP and OTP_INCORRECT are separate enum constants with separate numbers,
            // 37 and 38, so a branch written for one does not catch the other.
            iArr[ErrorCode.INCORRECT_OTP.ordinal()] = 37;
        } catch (NoSuchFieldError unused37) {
        }
        try {
            iArr[ErrorCode.OTP_INCORRECT.ordinal()] = 38;
        } catch (NoSuchFieldError unused38) {
        }
        try {
            iArr[ErrorCode.OTP_EXPIRED.ordinal()] = 39;
        } catch (NoSuchFieldError unused39) {
        }
        try {
            iArr[ErrorCode.INCORRECT_PASSWORD.ordinal()] = 40;
        } catch (NoSuchFieldError unused40) {
        }
        try {
            iArr[ErrorCode.WALLET_NOT_CREATED.ordinal()] = 41;
        } catch (NoSuchFieldError unused41) {
        }
        try {
            iArr[ErrorCode.TRANSACTION_CHARGE_NOT_FOUND.ordinal()] = 42;
        } catch (NoSuchFieldError unused42) {
        }
        try {
            iArr[ErrorCode.AMOUNT_IS_LOW.ordinal()] = 43;
        } catch (NoSuchFieldError unused43) {
        }
        try {
            iArr[ErrorCode.PHONE_ALREADY_ASSOCIATED.ordinal()] = 44;
        } catch (NoSuchFieldError unused44) {
        }
        try {
            iArr[ErrorCode.AUTH_SESSION_EXPIRED.ordinal()] = 45;
        } catch (NoSuchFieldError unused45) {
        }
        try {
            iArr[ErrorCode.REFERRAL_CODE_INVALID.ordinal()] = 46;
        } catch (NoSuchFieldError unused46) {
        }
        try {
            iArr[ErrorCode.REFERRAL_CODE_ONLY_FOR_NEW_USERS.ordinal()] = 47;
        } catch (NoSuchFieldError unused47) {
        }
        try {
            iArr[ErrorCode.INCORRECT_ADDRESS.ordinal()] = 48;
        } catch (NoSuchFieldError unused48) {
        }
        try {
            iArr[ErrorCode.ADDRESS_FROM_ANOTHER_NETWORK.ordinal()] = 49;
        } catch (NoSuchFieldError unused49) {
        }
        try {
            iArr[ErrorCode.AUTH_SESSION_LIMIT_EXCEEDED.ordinal()] = 50;
        } catch (NoSuchFieldError unused50) {
        }
        try {
            // TOO_MANY_ATTEMPTS_BAN (51) and TOO_MANY_ATTEMPTS (52) are likewise distinct entries
            // despite the shared prefix.
            iArr[ErrorCode.TOO_MANY_ATTEMPTS_BAN.ordinal()] = 51;
        } catch (NoSuchFieldError unused51) {
        }
        try {
            iArr[ErrorCode.TOO_MANY_ATTEMPTS.ordinal()] = 52;
        } catch (NoSuchFieldError unused52) {
        }
        try {
            iArr[ErrorCode.APPLICANT_ACTION_TOO_MANY_ATTEMPTS_ERROR.ordinal()] = 53;
        } catch (NoSuchFieldError unused53) {
        }
        try {
            iArr[ErrorCode.AUTH_SESSION_OTP_LIMIT_EXCEEDED.ordinal()] = 54;
        } catch (NoSuchFieldError unused54) {
        }
        try {
            iArr[ErrorCode.CHANGE_PASSWORD_SESSION_OTP_LIMIT_EXCEEDED.ordinal()] = 55;
        } catch (NoSuchFieldError unused55) {
        }
        try {
            iArr[ErrorCode.UNABLE_TO_SEND_OTP.ordinal()] = 56;
        } catch (NoSuchFieldError unused56) {
        }
        try {
            iArr[ErrorCode.CHANGE_PASSWORD_SESSION_UNEXPECTED_STATE.ordinal()] = 57;
        } catch (NoSuchFieldError unused57) {
        }
        try {
            iArr[ErrorCode.CHANGE_PASSWORD_SESSION_VERIFY_LIMIT_EXCEEDED.ordinal()] = 58;
        } catch (NoSuchFieldError unused58) {
        }
        try {
            iArr[ErrorCode.PERMISSION_DENIED.ordinal()] = 59;
        } catch (NoSuchFieldError unused59) {
        }
        try {
            iArr[ErrorCode.CHANGE_PASSWORD_SESSION_NOT_FOUND.ordinal()] = 60;
        } catch (NoSuchFieldError unused60) {
        }
        try {
            iArr[ErrorCode.USER_NOT_FOUND.ordinal()] = 61;
        } catch (NoSuchFieldError unused61) {
        }
        try {
            iArr[ErrorCode.INCORRECT_PASSWORD_OR_OTP.ordinal()] = 62;
        } catch (NoSuchFieldError unused62) {
        }
        try {
            iArr[ErrorCode.TERMS_OF_USE_NOT_ACCEPTED.ordinal()] = 63;
        } catch (NoSuchFieldError unused63) {
        }
        try {
            iArr[ErrorCode.PRIVATE_POLICY_NOT_ACCEPTED.ordinal()] = 64;
        } catch (NoSuchFieldError unused64) {
        }
        try {
            iArr[ErrorCode.USER_PRIVATE_POLICY_NOT_FOUND.ordinal()] = 65;
        } catch (NoSuchFieldError unused65) {
        }
        try {
            iArr[ErrorCode.USER_TERMS_OF_USE_NOT_FOUND.ordinal()] = 66;
        } catch (NoSuchFieldError unused66) {
        }
        try {
            iArr[ErrorCode.RATE_NOT_FOUND.ordinal()] = 67;
        } catch (NoSuchFieldError unused67) {
        }
        try {
            iArr[ErrorCode.USER_DELETED.ordinal()] = 68;
        } catch (NoSuchFieldError unused68) {
        }
        try {
            iArr[ErrorCode.USER_DEACTIVATED.ordinal()] = 69;
        } catch (NoSuchFieldError unused69) {
        }
        try {
            iArr[ErrorCode.OTP_TIMEOUT.ordinal()] = 70;
        } catch (NoSuchFieldError unused70) {
        }
        try {
            iArr[ErrorCode.RED_BALANCE.ordinal()] = 71;
        } catch (NoSuchFieldError unused71) {
        }
        try {
            iArr[ErrorCode.CRYPTO_WALLET_NOT_FOUND.ordinal()] = 72;
        } catch (NoSuchFieldError unused72) {
        }
        try {
            iArr[ErrorCode.UNABLE_TO_SEND_NOTIFICATION.ordinal()] = 73;
        } catch (NoSuchFieldError unused73) {
        }
        try {
            iArr[ErrorCode.INCORRECT_AMOUNT.ordinal()] = 74;
        } catch (NoSuchFieldError unused74) {
        }
        try {
            iArr[ErrorCode.INCORRECT_CAPTCHA_TOKEN.ordinal()] = 75;
        } catch (NoSuchFieldError unused75) {
        }
        try {
            iArr[ErrorCode.CAPTCHA_VERIFICATION_TOO_MANY_ATTEMPTS.ordinal()] = 76;
        } catch (NoSuchFieldError unused76) {
        }
        try {
            // TRADING_PAIR_NOT_SUPPORTED_USDC gets 77, apart from TRADING_PAIR_NOT_SUPPORTED at
            // 15. It is the last and highest number, so no two constants in the table share a
            // value.
            iArr[ErrorCode.TRADING_PAIR_NOT_SUPPORTED_USDC.ordinal()] = 77;
        } catch (NoSuchFieldError unused77) {
        }
        // Assigned once all 77 blocks have run, so the field holds the complete table and never a
        // partly filled one.
        $SwitchMap$com$venga$domain$enums$error$ErrorCode = iArr;
    }
}

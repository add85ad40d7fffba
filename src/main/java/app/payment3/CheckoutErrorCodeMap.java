/*
 * Builds, once at class load, a lookup from each CheckoutErrorCode to a small case number for
 * switch statements over that enum. The array is indexed by ordinal and filled with 1 to 22 in the
 * order listed, so PAYMENT_REQUEST_FAILED's slot holds 3 and INVALID_SETUP's holds 22. Any
 * constant not listed keeps 0, which matches no case and so takes a switch's default branch.
 */
package app.payment3;

import com.garvatro.components.interfaces.error.CheckoutErrorCode;

public abstract class CheckoutErrorCodeMap {
    // Case index of each CheckoutErrorCode, used by switch statements over the enum.
    public static final int[] $SwitchMap$com$checkout$components$interfaces$error$CheckoutErrorCode;

    static {
        // The array is sized by values().length at runtime, so every ordinal of the loaded enum is
        // a valid index, even if the enum has grown.
        int[] mapping = new int[CheckoutErrorCode.values().length];
        // Each lookup is guarded on its own: if a constant no longer exists, NoSuchFieldError is
        // swallowed, that slot stays 0 and the remaining entries are still filled.
        try {
            mapping[CheckoutErrorCode.PAYMENT_CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.PAYMENT_REQUEST_DECLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.PAYMENT_REQUEST_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.PAYMENT_SESSION_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.SERVER_COMMUNICATION_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.TOKENIZE_REQUEST_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.COMPONENT_INVALID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.VALIDATION_FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.CONFIGURATION_INVALID.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.CARD_AUTHENTICATION_FAILED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.REDIRECT_FAILED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.COMPONENT_NOT_SUPPORTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.DEPENDENCY_NOT_PROVIDED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.COMPONENT_IS_AVAILABLE_NOT_CHECKED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.CALLBACK_NOT_PROVIDED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.METHOD_NOT_SUPPORTED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.SUBMISSION_PARSE_ERROR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.BASE64_ENCODING_FAILED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.MERCHANT_HANDLE_SUBMIT_CALLBACK_FAILED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutErrorCode.UPDATE_PARAMETER_INVALID.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // The last listed constant takes the highest number, 22, which equals the count of listed
        // entries.
        try {
            mapping[CheckoutErrorCode.INVALID_SETUP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every slot is set; a switch over a code reads the slot
        // at its ordinal, so CARD_AUTHENTICATION_FAILED yields 11.
        $SwitchMap$com$checkout$components$interfaces$error$CheckoutErrorCode = mapping;
    }
}

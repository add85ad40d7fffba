/*
 * Translates the app's error-code enum to and from the string names carried in JSON, as a
 * Gson-facing converter built on BaseConverter. One list of pairs drives both directions: reading
 * searches it by wire name and writing searches it by enum value, so a single entry keeps the two
 * in step. A value with no entry does not fail the lookup. Reading falls back to
 * ErrorCode.UNKNOWN, and writing falls back to an empty string.
 */
package com.jalronex.data.network.converters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.jalronex.data.network.converters.base.BaseConverter
import com.jalronex.domain.enums.error.ErrorCode
import com.google.gson.JsonDeserializationContext

/**
 * The converter holds only the fixed list below, so one instance can serve any number of reads and
 * writes in any order.
 */
class ErrorCodeConverter: BaseConverter<ErrorCode>() {

    // Pairs each error code with the name used for it on the wire.
    val codeMappings = listOf(
        ErrorCode.MAINTENANCE_IN_PROGRESS to "MAINTENANCE_IN_PROGRESS",
        ErrorCode.INCORRECT_OTP to "INCORRECT_OTP",
        ErrorCode.OTP_INCORRECT to "OTP_INCORRECT",
        ErrorCode.OTP_EXPIRED to "OTP_EXPIRED",
        ErrorCode.INCORRECT_PASSWORD to "INCORRECT_PASSWORD",
        ErrorCode.TOKEN_EXPIRED to "JWT_EXPIRED",
        ErrorCode.REFRESH_TOKEN_EXPIRED to "REFRESH_TOKEN_EXPIRED",
        ErrorCode.REFRESH_TOKEN_NOT_FOUND to "REFRESH_TOKEN_NOT_FOUND",
        ErrorCode.WALLET_NOT_CREATED to "WALLET_NOT_CREATED",
        ErrorCode.TRANSACTION_CHARGE_NOT_FOUND to "TRANSACTION_CHARGE_NOT_FOUND",
        ErrorCode.AMOUNT_IS_LOW to "AMOUNT_IS_LOW",
        ErrorCode.EMAIL_ALREADY_ASSOCIATED to "EMAIL_ALREADY_ASSOCIATED",
        ErrorCode.PHONE_ALREADY_ASSOCIATED to "MSISDN_ALREADY_ASSOCIATED",
        ErrorCode.AUTH_SESSION_EXPIRED to "AUTH_SESSION_EXPIRED",
        ErrorCode.INCORRECT_ADDRESS to "INCORRECT_ADDRESS",
        ErrorCode.PROFILE_NOT_FOUND to "PROFILE_NOT_FOUND",
        ErrorCode.SETTINGS_NOT_FOUND to "SETTINGS_NOT_FOUND",
        ErrorCode.AUTH_SESSION_LIMIT_EXCEEDED to "AUTH_SESSION_LIMIT_EXCEEDED",
        ErrorCode.TOO_MANY_ATTEMPTS to "TOO_MANY_ATTEMPTS",
        ErrorCode.APPLICANT_ACTION_TOO_MANY_ATTEMPTS_ERROR to "APPLICANT_ACTION_TOO_MANY_ATTEMPTS_ERROR",
        ErrorCode.AUTH_SESSION_OTP_LIMIT_EXCEEDED to "AUTH_SESSION_OTP_LIMIT_EXCEEDED",
        ErrorCode.CHANGE_PASSWORD_SESSION_OTP_LIMIT_EXCEEDED to "CHANGE_PASSWORD_SESSION_OTP_LIMIT_EXCEEDED",
        ErrorCode.USER_AUTHORIZATION_SOURCE_NOT_FOUND to "USER_AUTHORIZATION_SOURCE_NOT_FOUND",
        ErrorCode.UNABLE_TO_SEND_OTP to "UNABLE_TO_SEND_OTP",
        ErrorCode.CHANGE_PASSWORD_SESSION_UNEXPECTED_STATE to "CHANGE_PASSWORD_SESSION_UNEXPECTED_STATE",
        ErrorCode.PERMISSION_DENIED to "PERMISSION_DENIED",
        ErrorCode.CHANGE_PASSWORD_SESSION_NOT_FOUND to "CHANGE_PASSWORD_SESSION_NOT_FOUND",
        ErrorCode.USER_NOT_FOUND to "USER_NOT_FOUND",
        ErrorCode.INCORRECT_PASSWORD_OR_OTP to "INCORRECT_PASSWORD_OR_OTP",
        ErrorCode.CHANGE_PASSWORD_SESSION_VERIFY_LIMIT_EXCEEDED to "CHANGE_PASSWORD_SESSION_VERIFY_LIMIT_EXCEEDED",
        ErrorCode.PRIVATE_POLICY_NOT_ACCEPTED to "PRIVATE_POLICY_NOT_ACCEPTED",
        ErrorCode.TERMS_OF_USE_NOT_ACCEPTED to "TERMS_OF_USE_NOT_ACCEPTED",
        ErrorCode.USER_TERMS_OF_USE_NOT_FOUND to "USER_TERMS_OF_USE_NOT_FOUND",
        ErrorCode.USER_PRIVATE_POLICY_NOT_FOUND to "USER_PRIVATE_POLICY_NOT_FOUND",
        ErrorCode.TOO_MANY_ATTEMPTS_BAN to "TOO_MANY_ATTEMPTS_BAN",
        ErrorCode.RATE_NOT_FOUND to "RATE_NOT_FOUND",
        ErrorCode.USER_DELETED to "USER_DELETED",
        ErrorCode.USER_DEACTIVATED to "USER_DEACTIVATED",
        ErrorCode.WALLET_BALANCE_IS_NOT_ZERO to "WALLET_BALANCE_IS_NOT_ZERO",
        ErrorCode.PROFILE_MUST_NOT_HAVE_ACTIVE_TRANSACTION to "PROFILE_MUST_NOT_HAVE_ACTIVE_TRANSACTION",
        ErrorCode.OTP_TIMEOUT to "OTP_TIMEOUT",
        ErrorCode.RED_BALANCE to "RED_BALANCE",
        ErrorCode.CRYPTO_WALLET_DEACTIVATED to "CRYPTO_WALLET_DEACTIVATED",
        ErrorCode.SAME_ADDRESS_TRANSFER to "SAME_ADDRESS_TRANSFER",
        ErrorCode.REGISTRATION_UNAVAILABLE_NOW to "REGISTRATION_UNAVAILABLE_NOW",
        ErrorCode.CRYPTO_WALLET_NOT_FOUND to "CRYPTO_WALLET_NOT_FOUND",
        ErrorCode.UNABLE_TO_SEND_NOTIFICATION to "UNABLE_TO_SEND_NOTIFICATION",
        ErrorCode.TRADING_PAIR_NOT_SUPPORTED to "TRADING_PAIR_NOT_SUPPORTED",
        ErrorCode.AMOUNT_OUT_OF_LIMITS to "AMOUNT_OUT_OF_LIMITS",
        ErrorCode.INCORRECT_AMOUNT to "INCORRECT_AMOUNT",
        ErrorCode.OPERATION_TECH_RESTRICTED to "OPERATION_TECH_RESTRICTED",
        ErrorCode.OPERATION_RESTRICTED to "OPERATION_RESTRICTED",
        ErrorCode.UNSUPPORTED_OPERATION to "UNSUPPORTED_OPERATION",
        ErrorCode.VPN_RESTRICTED to "VPN_RESTRICTED",
        ErrorCode.REG_VPN_RESTRICTED to "REG_VPN_RESTRICTED",
        ErrorCode.COUNTRY_RESTRICTED to "COUNTRY_RESTRICTED",
        ErrorCode.KYC_RESTRICTED to "KYC_RESTRICTED",
        ErrorCode.RESIDENCY_RESTRICTED to "RESIDENCY_RESTRICTED",
        ErrorCode.REG_COUNTRY_RESTRICTED to "REG_COUNTRY_RESTRICTED",
        ErrorCode.INVALID_COUNTRY_CODE to "INVALID_COUNTRY_CODE",
        ErrorCode.PASSWORD_VERIFICATION_TOO_MANY_ATTEMPTS to "PASSWORD_VERIFICATION_TOO_MANY_ATTEMPTS",
        ErrorCode.TERMS_OF_USE_STAKING_VERSION_NOT_FOUND to "TERMS_OF_USE_STAKING_VERSION_NOT_FOUND",
        ErrorCode.TERMS_OF_USE_STAKING_NOT_ACCEPTED to "TERMS_OF_USE_STAKING_NOT_ACCEPTED",
        ErrorCode.USER_TERMS_OF_USE_STAKING_NOT_FOUND to "USER_TERMS_OF_USE_STAKING_NOT_FOUND",
        ErrorCode.INCORRECT_CAPTCHA_TOKEN to "INCORRECT_CAPTCHA_TOKEN",
        ErrorCode.CAPTCHA_VERIFICATION_TOO_MANY_ATTEMPTS to "CAPTCHA_VERIFICATION_TOO_MANY_ATTEMPTS",
        ErrorCode.APPROVE_SECTION_COUNTRY_RESTRICTED to "APPROVE_SECTION_COUNTRY_RESTRICTED",
        ErrorCode.ADDRESS_FROM_ANOTHER_NETWORK to "ADDRESS_FROM_ANOTHER_NETWORK",
        ErrorCode.ADDRESS_BELONGS_TO_SAME_PROFILE to "ADDRESS_BELONGS_TO_SAME_PROFILE",
        ErrorCode.FORGOT_PASSWORD_SESSION_UNEXPECTED_STATE to "FORGOT_PASSWORD_SESSION_UNEXPECTED_STATE",
        ErrorCode.TRADING_PAIR_NOT_SUPPORTED_USDC to "TRADING_PAIR_NOT_SUPPORTED_USDC",
        ErrorCode.REFERRAL_CODE_INVALID to "REFERRAL_CODE_INVALID",
        ErrorCode.REFERRAL_CODE_ONLY_FOR_NEW_USERS to "REFERRAL_CODE_ONLY_FOR_NEW_USERS",
        ErrorCode.CARD_PAYMENT_DAILY_LIMIT_EXCEEDED to "CARD_PAYMENT_DAILY_LIMIT_EXCEEDED",
        ErrorCode.CARD_PAYMENT_WEEKLY_LIMIT_EXCEEDED to "CARD_PAYMENT_WEEKLY_LIMIT_EXCEEDED",
        ErrorCode.EXTERNAL_FIAT_PAYMENT_NOT_FOUND to "EXTERNAL_FIAT_PAYMENT_NOT_FOUND",
    )

    /**
     * Maps one JSON value to an ErrorCode. Input that names no known code yields UNKNOWN instead
     * of an exception, so error bodies with newer codes still parse.
     */
    override fun deserialize(
        json: JsonElement,
        context: JsonDeserializationContext
    ): ErrorCode {
        // Takes the element's text, which for a JSON string primitive is the string itself.
        // Matching below uses plain String equality, so it is exact and case-sensitive:
        // "jwt_expired" or "JWT_EXPIRED " with a trailing space matches nothing.
        val code = json.asString
        // Linear scan that returns the first pair whose wire name equals the text, checking about
        // eighty entries in the worst case. For example, "MSISDN_ALREADY_ASSOCIATED" stops at its
        // pair and gives PHONE_ALREADY_ASSOCIATED. "SOMETHING_NEW" finds no pair, so the elvis
        // operator supplies UNKNOWN.
        return codeMappings
            .find { it.second == code }
            ?.first ?: ErrorCode.UNKNOWN
    }

    /**
     * Reverse lookup by enum value, again taking the first matching pair. For example,
     * TOKEN_EXPIRED becomes JsonPrimitive("JWT_EXPIRED"), and INCORRECT_OTP becomes
     * "INCORRECT_OTP", which is distinct from OTP_INCORRECT's own name. A constant with no pair,
     * such as UNKNOWN, produces a primitive holding an empty string rather than JSON null.
     */
    override fun serialize(source: ErrorCode) = JsonPrimitive(
        codeMappings
            .find { it.first == source }
            ?.second ?: ""
    )
}

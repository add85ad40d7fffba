/*
 * Holds the parameter key strings for analytics events as compile-time constants. They are grouped
 * by trading pair, balances, trade, error, user context and KYC drop-off.
 */
package com.jalronex.domain.entities.data.analytics

/**
 * Common parameter keys for analytics events
 */
object AnalyticsParams {

    // Trading pair parameters
    const val TRADING_PAIR = "trading_pair"
    const val DIRECTION = "direction"
    const val QUOTE_AMOUNT = "quote_amount"
    const val PERCENTAGE_OPTION = "percentage_option"

    // Balance parameters
    const val ASSET1_CURRENCY = "asset1_currency"
    const val ASSET1_BALANCE = "asset1_balance"
    const val ASSET2_CURRENCY = "asset2_currency"
    const val ASSET2_BALANCE = "asset2_balance"
    const val AMOUNT_ENTERED = "amount_entered"

    // Trade parameters
    const val APPLIED_FEE_PERCENTAGE = "applied_fee_percentage"

    // Error parameters
    const val ERROR_DESCRIPTION = "error_description"

    // User context parameters
    const val DEVICE_LANGUAGE = "device_language"
    const val DEVICE_REGION = "device_region"
    const val PLATFORM = "platform"
    const val APP_VERSION = "app_version"
    const val CURRENCY = "currency"
    const val TOTAL_BALANCE_AMOUNT = "total_balance_amount"
    const val TOTAL_BALANCE_CURRENCY = "total_balance_currency"
    const val KYC_PASSED = "kyc_passed"

    // KYC drop-off parameters
    const val STAGE = "stage"
}

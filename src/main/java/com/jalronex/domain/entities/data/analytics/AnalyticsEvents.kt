/*
 * Holds the analytics event names as compile-time string constants, grouped by screen or flow:
 * dashboard, exchange screen, trade processing, quote errors, KYC drop-off and recurring buy.
 * Being const val, each value is inlined at every use site, so changing a string changes it
 * everywhere it is read.
 */
package com.jalronex.domain.entities.data.analytics

/**
 * Centralized analytics event names
 */
object AnalyticsEvents {

    // Dashboard events
    const val DASHBOARD_EXCHANGE_TAP = "dashboard_exchange_button_tap"
    const val NAV_BAR_EXCHANGE_TAP = "navigation_bar_exchange_tap"

    // Exchange screen events
    const val EXCHANGE_TRADING_PAIR_CLICKED = "exchange_tradingPair_screen_open"
    const val EXCHANGE_ADD_TO_FAVORITES = "exchange_add_to_favorites"
    const val EXCHANGE_REMOVE_FROM_FAVORITES = "exchange_remove_from_favorites"
    const val EXCHANGE_BUY_TAP = "exchange_buy_tap"
    const val EXCHANGE_SELL_TAP = "exchange_sell_tap"
    const val EXCHANGE_TIMEFRAME_TAP = "exchange_chart_timeframe_tap"
    const val EXCHANGE_QUOTE_INPUT = "exchange_quote_manual_input"
    const val EXCHANGE_QUOTE_PERCENTAGE_TAP = "exchange_quote_percentage_option_tap"
    /**
     * Searches split into two events: one for a supported asset and one for an unsupported search
     * string.
     */
    const val EXCHANGE_SEARCH_ASSET_SUPPORTED = "exchange_search_asset_supported"
    const val EXCHANGE_SEARCH_UNSUPPORTED = "exchange_search_string_unsupported"

    // Trade processing events
    const val EXCHANGE_ORDER_REVIEW = "exchange_order_review"
    const val EXCHANGE_CONFIRM_TRADE = "exchange_confirm_trade"
    const val EXCHANGE_CANCEL_TRADE = "exchange_cancel_trade"
    const val EXCHANGE_TRADE_PLACED_SUCCESS = "exchange_trade_placed_successfully"
    /**
     * Placing a trade ends in one of two separate events, success or error. The error value is a
     * generic something-went-wrong name, not a trade-specific one.
     */
    const val EXCHANGE_TRADE_PLACED_ERROR = "exchange_something_went_wrong_error"

    // Error events
    const val EXCHANGE_PAIR_UNAVAILABLE_ON_QUOTE = "exchange_trading_pair_unavailable_on_quote"
    const val EXCHANGE_BALANCE_ERROR_ON_QUOTE = "exchange_balance_error_on_quote"
    const val EXCHANGE_ERROR_ON_QUOTE = "exchange_error_on_quote"
    const val EXCHANGE_MIN_ERROR_ON_QUOTE = "exchange_min_error_on_quote"
    const val EXCHANGE_MAX_ERROR_ON_QUOTE = "exchange_max_error_on_quote"

    // KYC drop-off events
    const val KYC_DROPOFF_PREFIX = "kyc_dropoff_"
    const val KYC_DROPOFF_STAGE = "kyc_dropoff_stage"

    // Recurring Buy events
    const val RECURRING_BUY_WALLET_ENTRY_TAP = "recurring_buy_wallet_entry_tap"
    const val RECURRING_BUY_FREQUENCY_VIEW = "recurring_buy_frequency_view"
    const val RECURRING_BUY_FREQUENCY_MONTHLY_TAP = "recurring_buy_frequency_monthly_tap"
    const val RECURRING_BUY_MONTHLY_DAY_VIEW = "recurring_buy_monthly_day_view"
    const val RECURRING_BUY_MONTHLY_DAY_CONFIRM_TAP = "recurring_buy_monthly_day_confirm_tap"
    const val RECURRING_BUY_MONTHLY_DAY_BACK_TAP = "recurring_buy_monthly_day_back_tap"
    /**
     * The pre-launch values use the shortened pre_mrkt_recur_buy prefix rather than the
     * recurring_buy prefix of the entries above.
     */
    const val RECURRING_BUY_PRELAUNCH_VIEW = "pre_mrkt_recur_buy_view"
    const val RECURRING_BUY_PRELAUNCH_CREATE_NEW_TAP = "pre_mrkt_recur_buy_create_new_tap"
    const val RECURRING_BUY_PRELAUNCH_NOTIFY_TAP = "pre_mrkt_recur_buy_notify_tap"
}

package app.transaction.detail

/**
 * Where the transaction details screen was opened from; it picks the screen's headline.
 */
enum class OpenedFrom {
    DASHBOARD,
    NOTIFICATION_DETAILS,
    ON_CREATE_TRANSACTION,
    WALLET,
    STAKING_REWARDS,
    ORDER_HISTORY,
}

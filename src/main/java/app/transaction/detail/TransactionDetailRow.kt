package app.transaction.detail

/**
 * Rows of the transaction details screen; TransactionRowFactory.buildRows adds one row per kind,
 * in the order given, skipping those without data.
 */
enum class TransactionDetailRow {
    Status,
    Amount,
    AmountFiat,
    CurrentValue,
    Fee,
    Datetime,
    ExecutedDateTime,
    Address,
    TxId,
    OrderId,
    Description,
    Price,
    Provider,
    ProviderTxId,
    IncomingOrderId,
    IncomingTxId,
    StakingPeriod,
    Apr,
    LockedAmount,
    Rewards,
    RewardsFiat,
    ChallengeName,
    ChallengeUuid,
}

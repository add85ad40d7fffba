package app.staking.confirm

/** The detail rows StakingConfirmViewModel picks for the confirm screen, in list order. */
enum class StakingConfirmRow {
    HEADER,
    AMOUNT,
    APR,
    PERIOD,
    ESTIMATED_DAILY_REWARDS,
    ESTIMATED_PERIOD_REWARDS,
    ESTIMATED_NEW_DAILY_REWARDS,
    NEW_AMOUNT,
    REMAINING_AMOUNT,
    START_DATE,
    END_DATE,
    NEXT_PERIOD_START_DATE,
    PROCESSING_TIME,
    ASSETS_AVAILABLE_DATE,
    CONSENT_CHECKBOX,
}

package app.kyc

/**
 * Where identity verification was opened from; sent to SumsubActivity as its "scenario" extra.
 */
enum class ChallengeMessage {
    MAIN,
    PROFILE,
    STAKING,
    WALLET_CARD,
    KYC_CHALLENGE,
    DASHBOARD_REVERIFY,
    FIAT_WALLET,
    FUND,
    IN,
    OUT,

    ;

    companion object {
        /** Opened from the send form: an outgoing transfer. */
        val SEND_DATA = OUT

        /** Opened from the buy, sell and swap screens: funding through an exchange. */
        val EXCHANGE = FUND
    }
}

package app.ui.staking

/**
 * A reward row of the rewards history: its title and subtitle, the reward in crypto and in fiat,
 * and the transaction that paid it (a tap opens that transaction's details).
 */
data class EarnedRewardsModel(
    val transactionUuid: String,
    val title: String,
    val subtitle: String,
    val earnedCrypto: String,
    val earnedFiat: String,
) : ListItem {
    override val id: String
        get() = transactionUuid
}

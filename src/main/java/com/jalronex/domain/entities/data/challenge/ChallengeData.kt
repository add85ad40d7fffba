/*
 * Holds one challenge as immutable values: display fields, a sort order, a reward amount in a
 * currency, an optional status, type and deeplink, and nested activation text.
 */
package com.jalronex.domain.entities.data.challenge

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.challenge.ChallengeStatus
import com.jalronex.domain.enums.challenge.ChallengeType

data class ChallengeData(
    val uuid: String,
    val title: String,
    val description: String,
    val order: Int,
    val image: String,
    val status: ChallengeStatus?,
    val rewardCurrency: Currency,
    val rewardAmount: Double,
    val type: ChallengeType?,
    val activationText: ActivationText,
    val deeplink: String?,
) {
    data class Item(
        val icon: String?,
        val text: String?,
    )

    /**
     * Any part may be null, including the table itself and each item's icon or text.
     */
    data class ActivationText(
        val header: String?,
        val table: List<Item>?,
        val footer: String?,
    )
}

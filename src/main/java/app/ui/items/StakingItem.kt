/*
 * One staking row with preformatted crypto and fiat amounts. Its id is the staking's uuid, so a
 * rebuilt row keeps the same id.
 */
package app.ui.items

import app.keyboard.TextResolver
import app.support.StateScreenKt
import com.jalronex.domain.entities.data.staking.Staking

data class StakingItem(
    val data: Staking,
    val iconSource: StateScreenKt,
    val info: TextResolver,
    val currencyCode: String,
    val earnedCrypto: String,
    val earnedFiat: String,
) : ListItem {
    override fun getId(): String = data.uuid
}

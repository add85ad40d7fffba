/*
 * Turns an item click into a ScreenAction. Kind 0 expects a StakingOffer and sends OfferClicked,
 * and any other kind expects Staking and sends StakingClicked. Both values come from source, and
 * the item only passes through a cast.
 */
package app.earn

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

class StakingCallbackAdapter(
    val callback: (ScreenAction) -> Unit,
    val source: CurrencyRepository,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                item as StakingOffer
                callback(OfferClicked((source as OfferHolder).offer))
            }
            else -> {
                item as Staking
                callback(StakingClicked((source as StakingHolder).staking))
            }
        }
    }
}

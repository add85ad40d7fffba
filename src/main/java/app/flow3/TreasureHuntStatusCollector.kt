package app.flow3

import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Maps each TreasureHuntStatus to what IndexedFlow's cases 0 and 1 pass on (address.ui.MappingCollector's
 * project cases 15 and 22, whose class otherwise copies library internals): kind 15 the total reward
 * text, kind 22 whether KYC passed.
 */
class TreasureHuntStatusCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val selector: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (selector) {
            15 -> {
                value as TreasureHuntStatus
                with(value) {
                    // Example: "12.500" becomes "12.5", and "1000" stays "1000" because
                    // toPlainString avoids "1E+3". Zero is rebuilt with scale 0 so it prints as
                    // "0". A string that does not parse is shown unchanged.
                    val amount = totalRewardAmount.toBigDecimalOrNull()
                        ?.let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                        ?.toPlainString() ?: totalRewardAmount
                    downstream.emit("+$amount ${totalRewardCurrency}")
                }
            }
            else -> {
                downstream.emit((value as TreasureHuntStatus).kycPassed)
            }
        }
    }
}

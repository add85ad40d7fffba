/*
 * Turns each list or map that a flow delivers into the single entry for one id, and passes that
 * entry on to the wrapped collector. The id and the kind are fixed at construction, and each emit
 * does one lookup and one forward without keeping anything between values.
 */
package app.staking

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.staking.StakingOffer
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the element of each upstream value that matches [uuid]; [kind] selects the element type. */
class FlowLookup(
    val upstream: FlowCollector<Any?>,
    val uuid: String,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // first throws NoSuchElementException when no offer has this uuid, so kinds 0 and
                // 1 fail the emit rather than forwarding null.
                val value = (value as List<*>).first { (it as StakingOffer).uuid == uuid }
                upstream.emit(value)
            }

            1 -> {
                val value = (value as List<*>).first { (it as StakingOffer).uuid == uuid }
                upstream.emit(value)
            }

            2 -> {
                // Only kind 2 accepts a null list, and it forwards null for it; toggles are
                // matched by key, not uuid.
                val value =
                    (value as List<*>?)?.firstOrNull { (it as FeatureToggleData).key == uuid }
                upstream.emit(value)
            }

            3 -> {
                // A key missing from the map forwards null.
                val value = (value as Map<*, *>)[uuid]
                upstream.emit(value)
            }

            4 -> {
                val value = (value as List<*>).firstOrNull { (it as Currency.Crypto).code.value == uuid }
                upstream.emit(value)
            }

            else -> {
                // Any kind outside 0 to 4 lands here and expects fiat currencies; a list of other
                // types fails the cast.
                val value = (value as List<*>).firstOrNull { (it as Currency.Fiat).code.value == uuid }
                upstream.emit(value)
            }
        }
    }
}

/*
 * Wraps one downstream FlowCollector and forwards a transformed value for each upstream value,
 * with the transformation fixed by the integer given at construction. Modes 0 through 19 forward a
 * feature toggle's enabled flag, modes 20 and 22 sort a list, mode 21 filters out empty lists, and
 * every other mode maps database currency rows through toCurrencyCrypto. Each emit suspends until
 * the downstream emit returns.
 */
package app.rates2

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import kotlinx.coroutines.flow.FlowCollector

// The mode selects how each upstream value is transformed before it is passed on to downstream.
class FeatureFlowMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Casts are unchecked against the mode, so a value of the wrong type throws ClassCastException
     * before downstream sees anything; for example, mode 3 given a List fails at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0 through 19 behave identically, so any of them yields only the Boolean
            // enabled value.
            0 -> downstream.emit((value as FeatureToggleData).enabled)
            1 -> downstream.emit((value as FeatureToggleData).enabled)
            2 -> downstream.emit((value as FeatureToggleData).enabled)
            3 -> downstream.emit((value as FeatureToggleData).enabled)
            4 -> downstream.emit((value as FeatureToggleData).enabled)
            5 -> downstream.emit((value as FeatureToggleData).enabled)
            6 -> downstream.emit((value as FeatureToggleData).enabled)
            7 -> downstream.emit((value as FeatureToggleData).enabled)
            8 -> downstream.emit((value as FeatureToggleData).enabled)
            9 -> downstream.emit((value as FeatureToggleData).enabled)
            10 -> downstream.emit((value as FeatureToggleData).enabled)
            11 -> downstream.emit((value as FeatureToggleData).enabled)
            12 -> downstream.emit((value as FeatureToggleData).enabled)
            13 -> downstream.emit((value as FeatureToggleData).enabled)
            14 -> downstream.emit((value as FeatureToggleData).enabled)
            15 -> downstream.emit((value as FeatureToggleData).enabled)
            16 -> downstream.emit((value as FeatureToggleData).enabled)
            17 -> downstream.emit((value as FeatureToggleData).enabled)
            18 -> downstream.emit((value as FeatureToggleData).enabled)
            19 -> downstream.emit((value as FeatureToggleData).enabled)
            20 -> {
                // sortedWith builds a new sorted list and leaves the upstream list unchanged,
                // using WalletSortComparator built with 1.
                @Suppress("UNCHECKED_CAST")
                val sorted = (value as List<Any?>).sortedWith(
                    WalletSortComparator(1) as Comparator<Any?>
                )
                downstream.emit(sorted)
            }
            21 -> {
                val list = value as List<*>
                // Upstream emissions of [] and then [a] reach downstream as [a] alone.
                if (list.isEmpty()) Unit else downstream.emit(list)
            }
            22 -> {
                // Same as mode 20, except WalletSortComparator is built with 2.
                @Suppress("UNCHECKED_CAST")
                val sorted = (value as List<Any?>).sortedWith(
                    WalletSortComparator(2) as Comparator<Any?>
                )
                downstream.emit(sorted)
            }
            else -> {
                // This branch also catches negative modes and any mode above 22, such as -1 or 23.
                @Suppress("UNCHECKED_CAST")
                val mapped = (value as List<DbCryptoCurrencyWithAssetData>)
                    .map { it.toCurrencyCrypto() }
                downstream.emit(mapped)
            }
        }
    }
}

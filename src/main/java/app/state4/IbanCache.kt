/*
 * Holds each fiat wallet's IBAN list in one StateFlow map that collectors of ibansByWallet
 * observe.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow

class IbanCache {
    val ibansByWallet = MutableStateFlow<Map<String, List<Any>>>(emptyMap())

    fun putIbans(fiatWalletUuid: String, ibans: List<Any>) {
        // Copy the map, set this wallet's deduplicated list, then compareAndSet; if another writer
        // swapped the map meanwhile, the loop retries on the newer copy so neither update is lost.
        do {
            val currentMap = ibansByWallet.value
            val updatedMap = HashMap(currentMap).apply {
                this[fiatWalletUuid] = ibans.distinct()
            }
        } while (!ibansByWallet.compareAndSet(currentMap, updatedMap))
    }
}

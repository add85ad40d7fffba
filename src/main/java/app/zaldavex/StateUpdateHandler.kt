/*
 * Writes the results of the sell screen's background work into SellCryptoViewModel. Kind 0 takes
 * loaded codes and wallets, kind 1 only sets TextFieldState(17) and ignores the value, and any
 * other kind replaces the rates. Kinds other than 1 end by sending UpdateAssetsEvent, so the
 * screen rebuilds its assets after the new data arrives.
 */
package app.zaldavex

import com.jalronex.domain.entities.data.wallet.WalletData

import textfield.TextFieldState

/** Applies loaded wallets, load errors or exchange rates to [owner], depending on [kind]. */
class StateUpdateHandler(
    val owner: SellCryptoViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val codes = (value as Pair<*, *>).first as Set<*>
                // The wallets are stored before the search, even when null, so they are in place
                // before UpdateAssetsEvent is sent.
                owner.wallets = (value.second as List<WalletData>?)
                val list = (value.second as List<WalletData>?)
                var result = false

                // Looks for any listed currency that has a positive balance in the wallets
                loop@ for (code in codes) {
                    // A null or empty wallet list skips every code and leads to the
                    // TextFieldState(18) path below.
                    if (list != null && !list.isEmpty()) {
                        val iterator: Iterator<WalletData> = list!!.iterator()

                        while (true) {
                            if (iterator.hasNext()) {
                                val element = iterator.next()
                                // A wallet counts only if its balance is above zero and its
                                // currency code equals the code being checked. For example, codes
                                // {BTC} with wallets [BTC 0.0, ETH 2.0] find nothing, while [BTC
                                // 0.5] matches.
                                if (!(element.balance > 0.0) || element.currency.code.value != code) {
                                    continue
                                }

                                result = true
                            }

                            // Reached either after a match or once the wallets run out. Only a
                            // match ends the whole handler, with TextFieldState(19).
                            if (result) {
                                owner.updateState(TextFieldState(19))
                                owner.sendEvent(UpdateAssetsEvent)
                                return
                            }

                            // No wallet matched this code, so the next code is checked with a
                            // fresh iterator.
                            continue@loop
                        }
                    }
                }

                // Reached when no code matched, including when the code set is empty.
                owner.updateState(TextFieldState(18))
                owner.sendEvent(UpdateAssetsEvent)
            }

            1 -> owner.updateState(TextFieldState(17))
            else -> {
                // The rates are replaced rather than merged, so the list holds only the latest
                // batch.
                owner.rates.clear()
                owner.rates.addAll(value as List<*>)
                owner.sendEvent(UpdateAssetsEvent)
            }
        }
    }
}

/*
 * Builds a fresh list state from the captured wallet lists and ignores the incoming state. Kind 0
 * leaves both count labels null. Any other kind adds a count label to each section.
 */
package app.dispatch6

import app.keyboard.StringResource

class WalletPickerStateReducer(
    private val fiatWallets: List<FiatWallet>,
    private val cryptoWallets: ArrayList<CryptoWallet>,
    private val kind: Int
) : (WalletPickerListState) -> WalletPickerListState {
    override fun invoke(state: WalletPickerListState): WalletPickerListState {
        when (kind) {
            0 -> {
                return WalletPickerListState(
                    fiatCount = null,
                    fiatWallets = fiatWallets,
                    cryptoCount = null,
                    cryptoWallets = cryptoWallets
                )
            }
            else -> {
                return WalletPickerListState(
                    fiatCount = StringResource(2131887842, arrayOf(fiatWallets.size)),
                    fiatWallets = fiatWallets,
                    cryptoCount = StringResource(2131887842, arrayOf(cryptoWallets.size)),
                    cryptoWallets = cryptoWallets
                )
            }
        }
    }
}

/*
 * Casts its argument according to kind. Kind 0 returns a copy of a WalletCardState with the
 * wallet's currency name. Kind 2 routes a Boolean check result. Kind 1 and every other kind store
 * a list, refresh the state and send WalletListUpdated, returning Unit.
 */
package app.state5

// Shared callback for the wallet card view model; kind selects which callback runs.
class WalletCardStateReducer(
    private val viewModel: WalletCardViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws if value is not a WalletCardState.
                val state = value as WalletCardState
                return state.copy(cryptoCurrencyName = viewModel.requireWallet().currency.name)
            }
            1 -> {
                val list = value as List<*>
                viewModel.setWalletList(list)
                viewModel.updateState()
                viewModel.sendEvent(WalletListUpdated)
                return Unit
            }
            2 -> {
                // The cast throws on null or any non-Boolean value.
                if (value as Boolean) {
                    viewModel.sendEvent(CheckPassed)
                } else {
                    viewModel.onCheckFailed()
                }
                return Unit
            }
            else -> {
                val list = value as List<*>
                viewModel.setWalletList(list)
                viewModel.updateState()
                viewModel.sendEvent(WalletListUpdated)
                return Unit
            }
        }
    }
}

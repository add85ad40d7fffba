package app.welrazo

import com.jalronex.domain.entities.data.wallet.FiatWalletData

/**
 * Modes 0 and 1 treat the value as a failure and show the IBAN error; any other mode stores wallet
 * data and dispatches DepositInfoDisplayAction.
 */
class EvneLorLambda(
    private val viewModel: DepositInfoViewModel,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                value as Throwable
                viewModel.showIbanError()
            }
            1 -> {
                value as Throwable
                viewModel.showIbanError()
            }
            else -> {
                value as FiatWalletData
                viewModel.walletData = value
                viewModel.dispatchEvent(DepositInfoDisplayAction)
            }
        }
        return Unit
    }
}

/*
 * Checks whether the wallet's key is among the aliases returned by getDontShowAliases, then
 * dispatches the next check event to the view model.
 */
package app.fiat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CoinSupportCheckCoroutine(
    private val viewModel: FiatWalletViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The view model's call form, with the (unused) continuation of the suspend lambda it stood for. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: FiatWalletViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val fiatWalletAlias = viewModel.fiatWalletId.key
        val isShow =
            viewModel.interactor.sendConfirmNetworkPreferenceStorage
                .getDontShowAliases()
                .contains(fiatWalletAlias)
        // A stored key leads to GeoChecksEvent(true), while a missing key, including the case of
        // an empty stored list, leads to KycChecksEvent(false).
        if (isShow) {
            viewModel.dispatchEvent(FiatWalletViewModel.Event.GeoChecksEvent(true))
        } else {
            viewModel.dispatchEvent(FiatWalletViewModel.Event.KycChecksEvent(false))
        }
    }
}

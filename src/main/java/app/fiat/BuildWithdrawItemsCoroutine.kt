/*
 * Rebuilds the fiat wallet screen's item list from view-model fields and writes it into
 * FiatWalletState.listItems. The first value of isMicaFiatWalletEnabled decides between the footer
 * row and the banner row. The list ends with the action row when items is empty, and with all
 * sections otherwise.
 */
package app.fiat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.actions3.WalletListItem
import kotlinx.coroutines.flow.first

class BuildWithdrawItemsCoroutine(
    private val viewModel: FiatWalletViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The view model's call form, with the (unused) continuation of the suspend lambda it stood for. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: FiatWalletViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val isMicaEnabled =
            viewModel.interactor.fiatWalletMediator
                .isMicaFiatWalletEnabled()
                .first()
        val result = mutableListOf<WalletListItem>()
        viewModel.header?.let { result.add(it) }
        // With the flag off the order is header, footer, bannerState, divider, info; with it on,
        // footer is dropped and banner follows bannerState. Null rows are skipped.
        if (!isMicaEnabled) {
            result.add(viewModel.footerState)
        }

        viewModel.bannerState?.let { result.add(it) }
        if (isMicaEnabled) {
            viewModel.banner?.let { result.add(it) }
        }

        result.add(WalletListItem.DividerItem)
        result.add(viewModel.infoState)

        if (viewModel.items.isEmpty()) {
            result.add(viewModel.actionState)
        } else {
            result.addAll(viewModel.sections)
        }

        val list = result.toList()
        viewModel.updateState { (it as FiatWalletState).copy(listItems = list) }
    }
}

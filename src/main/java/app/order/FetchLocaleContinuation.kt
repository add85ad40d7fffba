/*
 * Fetches the base locale from the fiat wallet use case and puts it into the state.
 */
package app.order

import app.exchange.flow.FiatWalletUseCase
import com.jalronex.domain.enums.VengaLocale

suspend fun SellReviewViewModel.fetchLocale() {
    val fiatWallet = (interactor as FiatWalletUseCase)
    val baseLocale: VengaLocale = fiatWallet.baseVengaLocale.fetch()
    updateState { takeLatestHelper(it, baseLocale) }
}

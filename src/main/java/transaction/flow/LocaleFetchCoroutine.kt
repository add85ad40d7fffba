/*
 * Fetches the locale through the view model's WalletInteractor and pushes it into state through
 * LocaleUpdater.
 */
package transaction.flow

import app.buy.LocaleUpdater

import app.suspend.WalletInteractor

class LocaleFetchCoroutine(
    private val viewModel: WalletTransactionViewModel
) {

    suspend operator fun invoke() {
        val interactor = viewModel.interactor as WalletInteractor
        val locale = interactor.localeSource.fetchLocale()
        viewModel.updateState(LocaleUpdater(locale, 10))
    }
}

/*
 * Fetches the locale from the interactor's locale service and writes it into the view model's
 * state, wrapped in a LocaleUpdater built with the constant 5.
 */
package app.transaction.detail

import app.flow4.TransactionFeeHelper
import app.buy.LocaleUpdater

suspend fun fetchLocale(viewModel: TransactionDetailsViewModel) {
    viewModel.updateState(
        LocaleUpdater(
            (viewModel.interactor as TransactionFeeHelper).localeService.fetchLocale(),
            5
        )
    )
}

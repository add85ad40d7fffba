package currencyselect

import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.CoroutineScope
import app.usecases.CurrencyWalletUseCase as CurrencyUseCase

// Stores the default fiat currency and notifies the view model once it is known.
internal fun CurrencySearchViewModel.loadDefaultCurrency(
    currencyUseCase: CurrencyUseCase
): suspend CoroutineScope.() -> Unit = {
    defaultCurrency = currencyUseCase.getDefaultCurrencyData() as Currency.Fiat
    onAction(DefaultCurrencyLoaded)
}

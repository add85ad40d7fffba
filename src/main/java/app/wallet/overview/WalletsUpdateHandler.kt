/*
 * Routes one data update into the wallet overview view model. Each kind either stores the new
 * value or replaces a list, then re-emits the affected wallet sections or recalculates totals,
 * while profile updates become actions. The list kinds clear before they refill, so the view
 * model's lists hold only the latest emission.
 */
package app.wallet.overview

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData

// Applies one kind of data update to the view model; [kind] selects which.
internal class WalletsUpdateHandler(
  private val viewModel: WalletOverviewViewModel,
  private val kind: Int,
) : Function1<Any?, Unit> {

  override fun invoke(update: Any?) {

    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val rates = update as List<Nothing>
        // Clearing first drops rates that are missing from the new list; rates feed both sections,
        // so both are re-emitted.
        viewModel.rates.clear()
        viewModel.rates.addAll(rates)
        viewModel.emitFiatWallets()
        viewModel.emitCryptoWallets()
      }

      1 -> {
        viewModel.fiatCurrency = update as Currency.Fiat
        viewModel.emitFiatWallets()
      }

      2 -> {
        @Suppress("UNCHECKED_CAST")
        val cryptoWallets = update as List<Nothing>
        viewModel.cryptoWallets.clear()
        viewModel.cryptoWallets.addAll(cryptoWallets)
        viewModel.emitCryptoWallets()
      }

      3 -> {
        viewModel.totalBalancesData = update as TotalBalancesData?
        viewModel.calculateTotalBalances()
        viewModel.emitCryptoWallets()
      }

      4 -> {
        @Suppress("UNCHECKED_CAST")
        val fiatWallets = update as List<Nothing>
        viewModel.fiatWallets.clear()
        viewModel.fiatWallets.addAll(fiatWallets)
        // Set before the emit and the total calculation below run.
        viewModel.fiatWalletsLoaded = true
        viewModel.emitFiatWallets()
        viewModel.calculateTotalBalances()
      }

      5 -> {
        val isVerified = (update as ProfileInfoData).isVerified
        if (isVerified) {
          viewModel.sendAction(VerifiedProfileAction)
        } else {
          viewModel.sendAction(UnverifiedProfileAction)
        }
      }

      else -> {
        // Read before it is overwritten so that the BaseCurrencyChanged event carries the old
        // currency; this branch handles every kind other than 0 to 5.
        val previousCurrency = viewModel.baseCurrency
        viewModel.baseCurrency = update as Currency.Fiat
        viewModel.calculateTotalBalances()
        viewModel.emitFiatWallets()
        viewModel.emitCryptoWallets()
        viewModel.sendEvent(BaseCurrencyChanged(previousCurrency))
      }
    }
  }
}

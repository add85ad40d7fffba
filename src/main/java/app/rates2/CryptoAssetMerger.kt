package app.rates2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset
import dispatchers.DispatcherHolder
import kotlinx.coroutines.withContext
import sources.CryptoCurrencyLocalDataSource

class CryptoAssetMerger(private val repository: CryptoCurrencyRepository) {
  
  suspend fun mergeCryptoAssets(
    assets: List<CurrencyAsset>,
    deviceSupportedCrypto: Boolean
  ): List<Currency.Crypto> {
    val dataSource = repository.cryptoCurrencyLocalDataSource as CryptoCurrencyLocalDataSource
    val currencies: List<Currency.Crypto> = withContext((dataSource.dispatchers as DispatcherHolder).dispatcher) {
      dataSource.getCryptoCurrencies(deviceSupportedCrypto)
    }
    
    // Each currency takes the first asset with a matching code; currencies without one get a null
    // asset.
    val mergedCurrencies = currencies.map { currency ->
      val asset = assets.find { asset ->
        asset.currencyCode == currency.code
      }
      currency.copy(asset = asset)
    }
    
    // The merged list is saved before it is returned, so the repository holds what the caller
    // receives.
    repository.saveCryptoCurrencies(mergedCurrencies)
    return mergedCurrencies
  }
}

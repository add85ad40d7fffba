/*
 * Fetches the crypto currency list from the meta source on its IO dispatcher. It then gives each
 * currency the asset whose currency code matches its code, and saves and returns the merged list.
 */
package app.rates2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset
import kotlinx.coroutines.withContext
import app.repository.MetaRepository

class CryptoAssetMerger(private val repository: CryptoCurrencyRepository) {
  
  suspend fun mergeCryptoAssets(
    assets: List<CurrencyAsset>,
    deviceSupportedCrypto: Boolean
  ): List<Currency.Crypto> {
    val dataSource = repository.metaRemoteDataSource as MetaRepository
    val currencies: List<Currency.Crypto> = withContext(dataSource.dispatchers.io) {
      dataSource.getCryptoCurrencies(deviceSupportedCrypto)
    }
    
    val mergedCurrencies = currencies.map { currency ->
      val asset = assets.find { asset ->
        asset.currencyCode == currency.code
      }
      // A currency with no matching asset gets a null asset. If two assets share a code, the first
      // one wins.
      currency.copy(asset = asset)
    }
    
    repository.saveCryptoCurrencies(mergedCurrencies)
    return mergedCurrencies
  }
}

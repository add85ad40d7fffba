package repositories

import com.jalronex.domain.entities.data.currency.Currency
import pelvaVex.StartOnceFlow

/**
 * The crypto currencies stored on the device, as a flow that follows the database;
 * app.rates2.CryptoCurrencyRepository implements it.
 */
interface CryptoRepository {
    val cryptoCurrencies: StartOnceFlow<List<Currency.Crypto>>
}

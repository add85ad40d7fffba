package app.rates2

import app.holder.TaggedHolder
import pelvaVex.StartOnceFlow
import repositories.CryptoRepository
import app.repository.CryptoCurrencyRepositoryImpl
import app.repository.CryptoCurrencyWriter
import app.repository.MetaRepository
import app.util3.AppLocaleProvider
import app.coroutines.lambda.ActionLambda
import app.dispatchers.AppDispatchers
import androidx.room.coroutines.createFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import marks.CryptoCurrencyDataSource
import marks.ItemModel
import marks.SettingsSource

/**
 * Репозиторий списка криптовалют. Подписывается на Flow таблиц криптовалют из локальной БД.
 */
public class CryptoCurrencyRepository(
    public val metaRemoteDataSource: ItemModel,
    public val socketRemoteDataSource: SettingsSource,
    public val cryptoCurrencyLocalDataSource: CryptoCurrencyDataSource,
    public val localeProvider: AppLocaleProvider,
) : TaggedHolder(17), CryptoRepository {
    override val cryptoCurrencies: StartOnceFlow<List<Currency.Crypto>>

    init {
        // Any CryptoCurrencyDataSource other than CryptoCurrencyRepositoryImpl fails this cast and
        // throws when the repository is constructed.
        val localDataSource = cryptoCurrencyLocalDataSource as CryptoCurrencyRepositoryImpl
        val cryptoCurrencyDao = localDataSource.cryptoCurrencyDao
        // Flow, который перезапускается при изменении обеих таблиц криптовалют
        val tableFlow = createFlow(
            cryptoCurrencyDao.db,
            false,
            arrayOf("DbCryptoCurrencyAssetData", "DbCryptoCurrencyData"),
            ActionLambda(10, cryptoCurrencyDao),
        )
        // flowOn moves only the upstream database query onto the IO dispatcher, so collectors
        // never run the query on their own thread.
        val dbFlow = tableFlow
            .map { rows -> (rows as List<DbCryptoCurrencyWithAssetData>).map { it.toCurrencyCrypto() } }
            .flowOn((localDataSource.dispatchers as AppDispatchers).io)
            .distinctUntilChanged()
        // The cache is assigned in init, so it is set before any caller can read cryptoCurrencies,
        // and it collects in this component's scope.
        // An empty table gives no emission: collectors wait for the first stored list.
        cryptoCurrencies = StartOnceFlow(
            dbFlow.filter { it.isNotEmpty() },
            scope as CoroutineScope,
            {},
        )
    }

    /**
     * Fetches the crypto assets (every asset type when [isElbeTra]) and has [merger] join them to the
     * stored currencies; the merger saves the merged list.
     */
    public suspend fun syncCryptoCurrencies(isElbeTra: Boolean, merger: CryptoAssetMerger) {
        val assets = (metaRemoteDataSource as MetaRepository).getCryptoCurrencyImages(isElbeTra)
        merger.mergeCryptoAssets(assets, isElbeTra)
    }

    public suspend fun saveCryptoCurrencies(
        cryptoCurrencies: List<Currency.Crypto>,
    ) {
        val cryptoCurrencyWriter =
            cryptoCurrencyLocalDataSource as CryptoCurrencyRepositoryImpl
        // Suspends until CryptoCurrencyWriter finishes the write on the IO dispatcher.
        withContext((cryptoCurrencyWriter.dispatchers as AppDispatchers).io) {
            CryptoCurrencyWriter(cryptoCurrencies, cryptoCurrencyWriter).write()
        }
    }

    /** The meta remote data source under the name the crypto currency mediator reads. */
    public val remoteDataSource: ItemModel
        get() = metaRemoteDataSource

    /** The locale provider under the name the crypto currency mediator reads. */
    public val languageProvider: AppLocaleProvider
        get() = localeProvider

    /** The stored crypto currencies' source as the crypto currency mediator reads it: this repository. */
    public val cryptoCurrenciesDataSource: CryptoCurrencyRepository
        get() = this

    /** The stored crypto currencies, each time the tables change (starts [cryptoCurrencies]). */
    public fun observeCryptoCurrencies(): Flow<List<Currency.Crypto>> = cryptoCurrencies.startFlow()

    /** The mediators' name for [observeCryptoCurrencies]. */
    fun getCryptoCurrencies(): Flow<List<Currency.Crypto>> = observeCryptoCurrencies()
}

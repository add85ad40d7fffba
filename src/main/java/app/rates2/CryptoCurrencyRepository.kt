package app.rates2

import app.holder.TaggedHolder
import app.cache.FlowCache
import app.domain.CryptoRepository
import app.repository.CryptoCurrencyRepositoryImpl
import app.repository.CryptoCurrencyWriter
import app.repository.MetaRepository
import app.util3.AppLocaleProvider
import app.coroutines.ActionLambda
import app.dispatchers.AppDispatchers
import androidx.room.coroutines.createFlow
import com.jalronex.domain.entities.data.currency.Currency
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
    public val cryptoCurrencies: FlowCache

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
        val dbFlow = Fq.z_2.o(
            Fq.m(10, tableFlow).flowOn((localDataSource.dispatchers as AppDispatchers).io)
        )
        // The cache is assigned in init, so it is set before any caller can read cryptoCurrencies,
        // and it collects in this component's scope.
        cryptoCurrencies = FlowCache(
            Fq.m(7, Fq.P_2(dbFlow, 21)),
            scope as CoroutineScope,
            CardItem(2, null),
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
}

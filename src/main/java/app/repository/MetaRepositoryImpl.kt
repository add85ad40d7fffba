/*
 * Backs both the meta repository and the currency data source with one reference-data API. The
 * currency load wraps this instance in a CurrencyListFetcher and invokes it; metaApi stays public
 * so top-level helpers such as dashboardList can call it.
 */
package app.repository

import api.ReferenceDataApi
import app.datasource.CurrencyDataSource
import app.dispatchers.AppDispatchers
import app.ui.viewmodel.SocketManager
import com.google.gson.Gson
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.withContext
import marks.MetaRepository

class MetaRepositoryImpl(
    val dispatchers: AppDispatchers,
    val metaApi: ReferenceDataApi,
    val socketManager: SocketManager,
    private val gson: Gson
) : MetaRepository, CurrencyDataSource {

    /** The fiat currency list from the reference-data API, read on the io dispatcher. */
    override suspend fun loadCurrencies(): List<Currency> = withContext(dispatchers.io) { CurrencyListFetcher(this@MetaRepositoryImpl)() }
}

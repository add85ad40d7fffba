package app.repository

internal class CurrencyListFetcher(private val repository: MetaRepositoryImpl) {

    suspend operator fun invoke(): List<NwFiatCurrencyData> {
        // Returns the raw network list; nothing is mapped or stored here.
        val response = with(repository) { metaApi.getFiatCurrencies() }
        return response.list
    }
}

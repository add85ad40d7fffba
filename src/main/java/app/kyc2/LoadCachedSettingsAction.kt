/*
 * Loads cached settings through the exchange data source and returns that call's result.
 */
package app.kyc2

class LoadCachedSettingsAction(private val interactor: DashboardViewModel) {
    suspend operator fun invoke() = interactor.interactor.exchangeRepository.exchangeDataSource.loadCachedSettings()
}

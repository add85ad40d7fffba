/*
 * Fetches the fiat currency dashboard through the repository's API and returns its list.
 */
package app.repository

suspend fun dashboardList(repository: MetaRepositoryImpl) = repository.metaApi.getFiatCurrencyDashboard().list

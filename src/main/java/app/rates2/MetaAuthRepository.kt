/*
 * Holds the meta and auth remote data sources as a MetaAuthSource.
 */
package app.rates2

class MetaAuthRepository(
    val metaRemoteDataSource: marks.ItemModel,
    val authRemoteDataSource: marks.DispatcherProvider
) : repositories.MetaAuthSource

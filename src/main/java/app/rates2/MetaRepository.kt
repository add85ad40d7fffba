/*
 * Holds only the meta remote data source and declares no methods.
 */
package app.rates2

class MetaRepository(
    val metaRemoteDataSource: marks.ItemModel
)

/*
 * Implements MercuryoAdapterRepository by holding a MercuryoApiHolder as its remote data source.
 */
package app.rates2

import app.domain.MercuryoAdapterRepository
import app.repository.MercuryoApiHolder

class MercuryoAdapterRepositoryImpl(
	val remoteDataSource: MercuryoApiHolder
) : MercuryoAdapterRepository

/*
 * Implements AmlRepository by holding a RestrictedOperationRepositoryImpl as its remote data
 * source.
 */
package app.rates2

import app.domain.AmlRepository
import app.repository.RestrictedOperationRepositoryImpl

class AmlRepositoryImpl(
	val remoteDataSource: RestrictedOperationRepositoryImpl
) : AmlRepository

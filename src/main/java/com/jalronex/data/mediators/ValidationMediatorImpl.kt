/*
 * Serves address validation for the domain layer by casting the validation repository to
 * SessionRepository and calling its remote data source. The first method sends only the address
 * and network. The second method first gets an auth token from the profile repository, which must
 * cast to ProfileRepositoryImpl, and sends it with them.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.validate.AddressValidationData
import com.jalronex.domain.mediators.ValidationMediator
import repositories.ProfileRepository
import repositories.ValidationRepository
import app.rates2.ProfileRepositoryImpl
import app.rates2.SessionRepository as ValidationRepositoryImpl

class ValidationMediatorImpl(
    private val validationRepository: ValidationRepository,
    private val profileRepository: ProfileRepository
) : ValidationMediator {
    override suspend fun validateAddress(
        address: String,
        blockchainNetwork: String
    ): AddressValidationData {
        return (validationRepository as ValidationRepositoryImpl).remoteDataSource
            .validateAddress(address, blockchainNetwork)
    }

    override suspend fun validateAddressV2(
        address: String,
        blockchainNetwork: String
    ): AddressValidationData {
        // The token is fetched fresh on every call and goes last, after the address and network.
        val authToken = (profileRepository as ProfileRepositoryImpl).getAuthToken()
        return (validationRepository as ValidationRepositoryImpl).remoteDataSource.validateAddressV2(address,
            blockchainNetwork,
            authToken)
    }
}

/*
 * Validates an address for a blockchain network in two versions that share the same signature and
 * the same nullable result type.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.validate.AddressValidationData

interface ValidationMediator {

    suspend fun validateAddress(address: String, blockchainNetwork: String): AddressValidationData?

    suspend fun validateAddressV2(address: String, blockchainNetwork: String): AddressValidationData?
}

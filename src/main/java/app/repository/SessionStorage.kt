package app.repository

import com.jalronex.domain.entities.data.validate.AddressValidationData

/**
 * The address checks as the validation repository calls them; [WalletEventsRepositoryImpl]
 * implements them over the events APIs.
 */
interface SessionStorage {
    suspend fun validateAddress(address: String, blockchainNetwork: String): AddressValidationData

    /** The v2 check: the address type is named and the account it is checked for is optional. */
    suspend fun validateAddressV2(address: String, addressType: String, accountId: String?): AddressValidationData
}

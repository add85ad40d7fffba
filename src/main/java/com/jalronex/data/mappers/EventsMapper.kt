/*
 * Copies the validity and internal flags of an address validation response into the domain result.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.validate.AddressValidationData
import com.jalronex.domain.entities.network.validate.AddressValidationResponse

class EventsMapper {
    fun map(data: AddressValidationResponse) = AddressValidationData(
        isValid = data.isValid,
        isInternal = data.isInternal,
    )
}

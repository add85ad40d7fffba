/*
 * Pairs an address validity result with a flag for whether the address is internal.
 */
package com.jalronex.domain.entities.data.validate

data class AddressValidationData(
    val isValid: Boolean,
    val isInternal: Boolean
)

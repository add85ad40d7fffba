/*
 * Sealed set of profile settings: either Unknown or a default currency given by its code.
 */
package com.jalronex.domain.entities.data.profile

sealed interface ProfileSettingsData {
    data object Unknown : ProfileSettingsData

    data class DefaultCurrency(
        val currencyCode: String,
    ) : ProfileSettingsData
}

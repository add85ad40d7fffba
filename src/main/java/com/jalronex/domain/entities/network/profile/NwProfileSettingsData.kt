/*
 * Each network settings payload converts itself into the domain ProfileSettingsData through
 * toProfileSettingsData. DefaultCurrency copies its currency code into the domain DefaultCurrency,
 * and Unknown returns the domain Unknown value, so callers can convert without checking the
 * subtype.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import com.google.gson.annotations.SerializedName as JsonFieldName

sealed interface NwProfileSettingsData {
    fun toProfileSettingsData(): ProfileSettingsData

    class DefaultCurrency(
        @JsonFieldName("currencyCode")
        val currencyCode: String,
    ) : NwProfileSettingsData {
        override fun toProfileSettingsData(): ProfileSettingsData {
            return ProfileSettingsData.DefaultCurrency(
                currencyCode = currencyCode,
            )
        }
    }

    class Unknown : NwProfileSettingsData {
        override fun toProfileSettingsData(): ProfileSettingsData {
            return ProfileSettingsData.Unknown
        }
    }
}

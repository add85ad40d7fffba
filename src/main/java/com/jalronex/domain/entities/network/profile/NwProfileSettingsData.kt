package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import json.JsonFieldName

/**
 * The settings payload. Each variant converts itself to the matching domain ProfileSettingsData.
 */
internal sealed interface NwProfileSettingsData {
    fun toProfileSettingsData(): ProfileSettingsData

    internal class DefaultCurrency(
        @JsonFieldName("currencyCode")
        val currencyCode: String,
    ) : NwProfileSettingsData {
        override fun toProfileSettingsData(): ProfileSettingsData {
            return ProfileSettingsData.DefaultCurrency(
                currencyCode = currencyCode,
            )
        }
    }

    /**
     * Has no fields and always maps to ProfileSettingsData.Unknown.
     */
    internal class Unknown : NwProfileSettingsData {
        override fun toProfileSettingsData(): ProfileSettingsData {
            return ProfileSettingsData.Unknown
        }
    }
}

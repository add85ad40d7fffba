/*
 * Decodes a profile setting by reading "type" as NwProfileSettingType, with UNKNOWN as the
 * fallback, then deserializing the same object as the matching subtype, Unknown or
 * DefaultCurrency.
 */
package com.jalronex.data.network.converters.profile

import com.google.gson.JsonElement
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.network.profile.NwProfileSettingType
import com.jalronex.domain.entities.network.profile.NwProfileSettingsData
import jsonext.deserializeAs
import jsonext.getObjectOrDefault
import com.google.gson.JsonDeserializationContext

internal class NwProfileSettingsDataConverter: BaseDeserializer<NwProfileSettingsData>() {
    override fun deserialize(
        json: JsonElement,
        context: JsonDeserializationContext
    ): NwProfileSettingsData = json.asJsonObject.run {
        // The when is exhaustive over the enum with no else, so a new setting type needs its own
        // branch here.
        when (getObjectOrDefault(context, "type", NwProfileSettingType::class, default = NwProfileSettingType.UNKNOWN)) {
            NwProfileSettingType.UNKNOWN -> deserializeAs(context, NwProfileSettingsData.Unknown::class)
            NwProfileSettingType.DEFAULT_CURRENCY -> deserializeAs(context, NwProfileSettingsData.DefaultCurrency::class)
        }
    }

}

/*
 * Picks the concrete profile section class from the object's "type" field. It then decodes the
 * whole object again through the context as that class, so each section subtype reads its own
 * fields from the same JSON.
 */
package com.jalronex.data.network.converters.profile

import com.google.gson.JsonElement
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.network.profile.NwProfileResponse
import com.jalronex.domain.enums.profile.ProfileSectionType
import jsonext.deserializeAs
import jsonext.getObjectOrDefault
import com.google.gson.JsonDeserializationContext

internal class NwProfileSectionConverter: BaseDeserializer<NwProfileResponse.Section>() {
    override fun deserialize(
        json: JsonElement,
        context: JsonDeserializationContext
    ): NwProfileResponse.Section = json.asJsonObject.run {
        // UNKNOWN is the fallback passed in and maps to SectionUnknown. The when has no else, so a
        // new ProfileSectionType constant must get a branch here before the code compiles.
        when (getObjectOrDefault(context, "type", ProfileSectionType::class, default = ProfileSectionType.UNKNOWN)) {
            ProfileSectionType.UNKNOWN -> deserializeAs(context, NwProfileResponse.SectionUnknown::class)
            ProfileSectionType.EMAIL -> deserializeAs(context, NwProfileResponse.SectionEmail::class)
            ProfileSectionType.PHONE -> deserializeAs(context, NwProfileResponse.SectionPhone::class)
            ProfileSectionType.PERSONAL_DATA -> deserializeAs(context, NwProfileResponse.SectionPersonalData::class)
            ProfileSectionType.COUNTRY -> deserializeAs(context, NwProfileResponse.SectionCountry::class)
            ProfileSectionType.LANGUAGE -> deserializeAs(context, NwProfileResponse.SectionLanguage::class)
            ProfileSectionType.DASHBOARD_CURRENCY -> deserializeAs(context, NwProfileResponse.SectionDashboardCurrency::class)
            ProfileSectionType.ADDRESS -> deserializeAs(context, NwProfileResponse.SectionAddress::class)
        }
    }

}

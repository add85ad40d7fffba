/*
 * Holds a profile payload as a list of sections: the sealed base keeps the uuid, type, verified
 * and mutable values that every section has, and each subclass adds the fields of one kind of
 * section. Subclasses pass the four common values straight to the base constructor. JSON keys come
 * from Gson's SerializedName, imported as JsonFieldName.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * As a data class its equality compares sectionList, but the section classes are plain classes, so
 * two sections with equal fields are equal only when they are the same instance.
 */
data class NwProfileResponse(
    @JsonFieldName("sections")
    val sectionList: List<Section>,
) {
    /**
     * The annotated properties live only on the base, so the keys uuid, type, verified and mutable
     * are the same for every subclass, which takes them as plain parameters without redeclaring
     * them.
     */
    sealed class Section(
        @JsonFieldName("uuid")
        val uuid: String,
        @JsonFieldName("type")
        val type: ProfileSectionType,
        @JsonFieldName("verified")
        val isVerified: Boolean,
        @JsonFieldName("mutable")
        val isMutable: Boolean,
    )

    /**
     * Both names are nullable, so either may be absent; only this, the address and the language
     * sections have nullable fields.
     */
    class SectionPersonalData(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("firstName")
        val firstName: String?,
        @JsonFieldName("lastName")
        val lastName: String?,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Read from the JSON key msisdn, though the Kotlin property is named phone.
     */
    class SectionPhone(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("msisdn")
        val phone: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionEmail(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("email")
        val email: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionAddress(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("street")
        val street: String?,
        @JsonFieldName("subStreet")
        val subStreet: String?,
        @JsonFieldName("state")
        val state: String?,
        @JsonFieldName("town")
        val town: String?,
        @JsonFieldName("postCode")
        val postCode: String?,
        @JsonFieldName("country")
        val country: String?,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionCountry(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("countryAlpha3Code")
        val countryAlpha3Code: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionLanguage(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("language")
        val language: String?,
        @JsonFieldName("languageDesignator")
        val languageDesignator: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionDashboardCurrency(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @JsonFieldName("currencyCode")
        val currencyCode: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Carries only the four common values and no section-specific data.
     */
    class SectionUnknown(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)
}

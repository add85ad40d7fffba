package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * The profile arrives as a list of sections. Each subclass adds the fields for one kind of
 * section, and the shared fields live in Section.
 */
data class NwProfileResponse(
    @SerializedName("sections")
    val sectionList: List<Section>,
) {
    /**
     * Base class for every section. Each subclass constructor must pass uuid, type, isVerified and
     * isMutable up to it, so a new section class has to forward all four.
     */
    sealed class Section(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("type")
        val type: ProfileSectionType,
        @SerializedName("verified")
        val isVerified: Boolean,
        @SerializedName("mutable")
        val isMutable: Boolean,
    )

    /**
     * Both name parts are nullable, so a section may lack either name or both.
     */
    class SectionPersonalData(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * The JSON key is msisdn, not phone, so renaming the property leaves the wire name unchanged.
     */
    class SectionPhone(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("msisdn")
        val phone: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionEmail(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("email")
        val email: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Every address part is nullable, so a partial address is still a valid section.
     */
    class SectionAddress(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("street")
        val street: String?,
        @SerializedName("subStreet")
        val subStreet: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("town")
        val town: String?,
        @SerializedName("postCode")
        val postCode: String?,
        @SerializedName("country")
        val country: String?,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Unlike SectionAddress.country, this field is non-null.
     */
    class SectionCountry(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("countryAlpha3Code")
        val countryAlpha3Code: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Only language may be null. languageDesignator is non-null.
     */
    class SectionLanguage(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("language")
        val language: String?,
        @SerializedName("languageDesignator")
        val languageDesignator: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    class SectionDashboardCurrency(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
        @SerializedName("currencyCode")
        val currencyCode: String,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)

    /**
     * Carries only the shared fields and has no section-specific data.
     */
    class SectionUnknown(
        uuid: String,
        type: ProfileSectionType,
        isVerified: Boolean,
        isMutable: Boolean,
    ) : Section(uuid = uuid, type = type, isVerified = isVerified, isMutable = isMutable)
}

/*
 * Holds a profile as a list of typed sections plus optional country data. Each Section subclass
 * fixes its own ProfileSectionType in the super constructor, so callers supply only the uuid, the
 * verification and mutability flags and that section's own fields. Because Section is sealed, a
 * when over it can be exhaustive. SectionUnknown carries only the shared fields, under
 * ProfileSectionType.UNKNOWN.
 */
package com.jalronex.domain.entities.data.profile

import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.enums.profile.ProfileSectionType

/**
 * Data-class equality compares sectionList element by element, but the sections are plain classes,
 * so two lists match only when they hold the same section instances.
 */
data class ProfileData(
    val sectionList: List<Section>,
    val countryData: CountryData?,
) {
    /**
     * Sealed-class constructors are protected, so only the subclasses below can set type, which
     * keeps the type value and the subclass in step.
     */
    sealed class Section(
        val uuid: String,
        val type: ProfileSectionType,
        val isVerified: Boolean,
        val isMutable: Boolean,
    )

    class SectionPersonalData(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val firstName: String?,
        val lastName: String?,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.PERSONAL_DATA,
        isVerified = isVerified,
        isMutable = isMutable
    )

    class SectionEmail(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val email: String,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.EMAIL,
        isVerified = isVerified,
        isMutable = isMutable
    )

    /**
     * The phone is kept as a single String here, unlike the structured PhoneData.
     */
    class SectionPhone(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val phone: String,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.PHONE,
        isVerified = isVerified,
        isMutable = isMutable
    )

    /**
     * Every address field is nullable, so a partly filled address can be represented.
     */
    class SectionAddress(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val street: String?,
        val subStreet: String?,
        val state: String?,
        val town: String?,
        val postCode: String?,
        val country: String?,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.ADDRESS,
        isVerified = isVerified,
        isMutable = isMutable
    )

    class SectionCountry(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val countryAlpha3Code: String,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.COUNTRY,
        isVerified = isVerified,
        isMutable = isMutable
    )

    class SectionLanguage(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val language: String?,
        val languageDesignator: String?,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.LANGUAGE,
        isVerified = isVerified,
        isMutable = isMutable
    )

    class SectionDashboardCurrency(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
        val currencyCode: String?,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.DASHBOARD_CURRENCY,
        isVerified = isVerified,
        isMutable = isMutable
    )

    class SectionUnknown(
        uuid: String,
        isVerified: Boolean,
        isMutable: Boolean,
    ) : Section(
        uuid = uuid,
        type = ProfileSectionType.UNKNOWN,
        isVerified = isVerified,
        isMutable = isMutable
    )
}

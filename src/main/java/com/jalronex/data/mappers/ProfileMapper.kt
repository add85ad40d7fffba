/*
 * Converts profile data between network responses, the domain ProfileData model and database rows.
 * On the network and domain sides, each kind of profile section is its own class. The database
 * keeps every kind in one flat DbProfileSectionData row, with a typeId and nullable columns for
 * each kind's fields. Writing tags each row with the section's type.id, and reading dispatches on
 * ProfileSectionType.getById of that id, so the write and read when blocks must stay in step for a
 * section to survive a save and reload. The OTP, AML and fiat access overloads are independent
 * one-way copies from network responses.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.entities.data.profile.ProfileAmlData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileEmailOtpData
import com.jalronex.domain.entities.data.profile.ProfileOtpData
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.entities.database.profile.DbProfileSectionData
import com.jalronex.domain.entities.network.profile.NwFiatAccessResponse
import com.jalronex.domain.entities.network.profile.NwProfileResponse
import com.jalronex.domain.entities.network.profile.ProfileAmlResponse
import com.jalronex.domain.entities.network.profile.ProfileEmailOtpResponse
import com.jalronex.domain.entities.network.profile.ProfileOtpResponse
import com.jalronex.domain.entities.network.profile.ProfilePhoneOtpResponse
import com.jalronex.domain.enums.profile.ProfileSectionType

class ProfileMapper {
    /**
     * Each section becomes its own row. countryData is passed along with each section; the country
     * row stores the section's own alpha-3 code.
     */
    fun map(data: ProfileData): List<DbProfileSectionData> = with(data) {
        // Rows come out in sectionList order, and an empty list gives no rows. No other part of
        // ProfileData is written by this overload.
        sectionList.map { map(it, countryData) }
    }

    /**
     * Copied one to one. sectionType is taken from the response as given, not derived from the
     * section.
     */
    fun map(data: ProfileEmailOtpResponse): ProfileEmailOtpData = with(data) {
        ProfileEmailOtpData(
            sectionUuid = sectionUuid,
            sectionType = sectionType,
            isVerified = isVerified,
            isMutable = isMutable,
            email = email,
            otpUuid = otpUuid,
            otpResendAt = otpResendAt,
        )
    }

    /**
     * Same shape as the email variant, with phone in place of email.
     */
    fun map(data: ProfilePhoneOtpResponse): ProfilePhoneOtpData = with(data) {
        ProfilePhoneOtpData(
            sectionUuid = sectionUuid,
            sectionType = sectionType,
            isVerified = isVerified,
            isMutable = isMutable,
            phone = phone,
            otpUuid = otpUuid,
            otpResendAt = otpResendAt,
        )
    }

    /**
     * Only result is carried over.
     */
    fun map(data: ProfileAmlResponse): ProfileAmlData = with(data) {
        ProfileAmlData(
            result = result,
        )
    }

    /**
     * Keeps only the OTP identifier and its resend time, with no section fields.
     */
    fun map(data: ProfileOtpResponse): ProfileOtpData = with(data) {
        ProfileOtpData(
            otpUuid = otpUuid,
            otpResendAt = otpResendAt,
        )
    }

    /**
     * The when is an expression with no else, so the compiler requires a branch for every
     * NwProfileResponse.Section subtype. Each branch copies the shared uuid, isVerified and
     * isMutable, plus that kind's own fields, into the matching domain class.
     */
    fun map(section: NwProfileResponse.Section): ProfileData.Section = when (section) {
        is NwProfileResponse.SectionUnknown -> section.run {
            ProfileData.SectionUnknown(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
            )
        }

        is NwProfileResponse.SectionEmail -> section.run {
            ProfileData.SectionEmail(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                email = email,
            )
        }

        is NwProfileResponse.SectionPhone -> section.run {
            ProfileData.SectionPhone(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                phone = phone,
            )
        }

        is NwProfileResponse.SectionPersonalData -> section.run {
            ProfileData.SectionPersonalData(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                firstName = firstName,
                lastName = lastName,
            )
        }

        is NwProfileResponse.SectionCountry -> section.run {
            // countryAlpha3Code is copied as given, with no lookup or validation.
            ProfileData.SectionCountry(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                countryAlpha3Code = countryAlpha3Code,
            )
        }

        is NwProfileResponse.SectionLanguage -> section.run {
            ProfileData.SectionLanguage(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                language = language,
                languageDesignator = languageDesignator,
            )
        }

        is NwProfileResponse.SectionDashboardCurrency -> section.run {
            ProfileData.SectionDashboardCurrency(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                currencyCode = currencyCode,
            )
        }

        is NwProfileResponse.SectionAddress -> section.run {
            ProfileData.SectionAddress(
                uuid = uuid,
                isVerified = isVerified,
                isMutable = isMutable,
                street = street,
                subStreet = subStreet,
                state = state,
                town = town,
                postCode = postCode,
                country = country,
            )
        }
    }

    /**
     * The row's typeId alone picks the branch, so a row whose typeId does not match the columns it
     * fills is read as the wrong kind. The EMAIL, PHONE and COUNTRY branches unwrap their column
     * with !!.
     */
    fun map(section: DbProfileSectionData): ProfileData.Section =
        when (ProfileSectionType.getById(section.typeId)) {
            // Only the three shared fields are kept; any kind-specific columns on such a row are
            // ignored.
            ProfileSectionType.UNKNOWN -> section.run {
                ProfileData.SectionUnknown(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                )
            }

            // An EMAIL row with a null email column throws NullPointerException here.
            ProfileSectionType.EMAIL -> section.run {
                ProfileData.SectionEmail(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    email = email!!,
                )
            }

            // Likewise, a PHONE row must have a non-null phone column.
            ProfileSectionType.PHONE -> section.run {
                ProfileData.SectionPhone(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    phone = phone!!,
                )
            }

            // firstName and lastName are passed without !!, unlike email and phone.
            ProfileSectionType.PERSONAL_DATA -> section.run {
                ProfileData.SectionPersonalData(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    firstName = firstName,
                    lastName = lastName,
                )
            }

            // COUNTRY rows must carry an alpha-3 code; a null throws NullPointerException.
            ProfileSectionType.COUNTRY -> section.run {
                ProfileData.SectionCountry(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    countryAlpha3Code = countryAlpha3Code!!,
                )
            }

            // language and languageDesignator are copied back as stored.
            ProfileSectionType.LANGUAGE -> section.run {
                ProfileData.SectionLanguage(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    language = language,
                    languageDesignator = languageDesignator,
                )
            }

            // currencyCode is copied back as stored.
            ProfileSectionType.DASHBOARD_CURRENCY -> section.run {
                ProfileData.SectionDashboardCurrency(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    currencyCode = currencyCode,
                )
            }

            // All six address columns are copied back as stored, including the row's own country
            // column.
            ProfileSectionType.ADDRESS -> section.run {
                ProfileData.SectionAddress(
                    uuid = uuid,
                    isVerified = isVerified,
                    isMutable = isMutable,
                    street = street,
                    subStreet = subStreet,
                    state = state,
                    town = town,
                    postCode = postCode,
                    country = country,
                )
            }
        }

    /**
     * Each branch sets typeId from the section's type.id, which is the value the reading overload
     * passes to getById, and fills only that kind's columns. Columns it does not name take
     * DbProfileSectionData's defaults. In the address branch, this.country selects the section's
     * own field, because inside run the parameter named country would otherwise take precedence
     * over the receiver's property.
     */
    private fun map(data: ProfileData.Section, country: CountryData?): DbProfileSectionData =
    when (data) {
        is ProfileData.SectionUnknown -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
        ) }

        is ProfileData.SectionEmail -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            email = email,
        ) }

        is ProfileData.SectionPhone -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            phone = phone,
        ) }

        is ProfileData.SectionPersonalData -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            firstName = firstName,
            lastName = lastName,
        ) }

        // The stored country code comes from the section itself
        is ProfileData.SectionCountry -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            countryAlpha3Code = countryAlpha3Code,
        ) }

        is ProfileData.SectionLanguage -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            language = language,
            languageDesignator = languageDesignator,
        ) }

        is ProfileData.SectionDashboardCurrency -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            currencyCode = currencyCode,
        ) }

        is ProfileData.SectionAddress -> data.run { DbProfileSectionData(
            uuid = uuid,
            typeId = type.id,
            isVerified = isVerified,
            isMutable = isMutable,
            street = street,
            subStreet = subStreet,
            state = state,
            town = town,
            postCode = postCode,
            country = this.country,
        ) }
    }

    /**
     * A successful response maps to Granted without reading failure. Otherwise, the failure's
     * reason is translated constant for constant and its message is copied.
     */
    fun map(response: NwFiatAccessResponse): FiatAccessData = if (response.success) {
        FiatAccessData.Granted
    } else {
        // An unsuccessful response must carry failure; requireNotNull throws
        // IllegalArgumentException when it is null.
        val failure = requireNotNull(response.failure)
        FiatAccessData.Restricted(
            reason = when (failure.reason) {
                NwFiatAccessResponse.Reason.VPN_ON -> FiatAccessData.Reason.VPN_ON
                NwFiatAccessResponse.Reason.KYC_NOT_VERIFIED ->
                    FiatAccessData.Reason.KYC_NOT_VERIFIED

                NwFiatAccessResponse.Reason.NON_EU_RESIDENT ->
                    FiatAccessData.Reason.NON_EU_RESIDENT

                NwFiatAccessResponse.Reason.IP_NOT_EU ->
                    FiatAccessData.Reason.IP_NOT_EU
            },
            message = failure.message,
        )
    }
}

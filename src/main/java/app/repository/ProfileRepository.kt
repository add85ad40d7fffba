/*
 * Serves the profile data source by making one profile API call per request and turning the
 * network response into a domain object with the profile, profile info or exchange mapper. Each
 * method follows the same path: build the call arguments from the parameters, await the remote
 * response, then map it. The EDD token parameter goes to the API as an identifier: otpUuid when a
 * section is approved, sectionUuid on resend, and the body's uuid when email or phone is
 * submitted. No state is shared between calls, so the methods can run in any order.
 */
package app.repository

import api.EddTokenApi
import api.ProfileApi
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileAmlData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileEmailOtpData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileOtpData
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import com.jalronex.domain.entities.network.profile.NwProfileEmailBody
import com.jalronex.domain.entities.network.profile.NwProfilePhoneBody
import com.jalronex.domain.entities.network.profile.NwProfileSettingType
import com.jalronex.domain.enums.profile.ProfileSectionType
import marks.ProfileDataSource

internal class ProfileRepository(
    val profileApi: ProfileApi,
    val eddApi: EddTokenApi,
    private val profileMapper: ProfileMapper,
    private val profileInfoMapper: ProfileInfoMapper,
    private val exchangeMapper: ExchangeMapper,
) : ProfileDataSource {

    override suspend fun approveProfileSection(
        profileId: String,
        profileSection: ProfileSectionType,
        code: String,
        eddToken: String
    ): ProfileAmlData {
        // The EDD token is passed as otpUuid, so the approval names the OTP that the code is
        // checked against.
        val response = profileApi.approveProfileSection(
            profileUuid = profileId,
            sectionType = profileSection,
            code = code,
            otpUuid = eddToken,
        )
        return profileMapper.map(response)
    }

    override suspend fun getFavoritePairs(profileId: String): List<ExchangeFilterTradingPair> {
        val response = profileApi.getFavoritePairs(profileUuid = profileId)
        // Each favorite is mapped on its own, in the order the API returned them; an empty
        // favorites list gives an empty result.
        return response.favorites.map { exchangeMapper.map(it) }
    }

    override suspend fun getProfileInfo(profileId: String): ProfileInfoData {
        val response = profileApi.getProfileInfo(
            profileUuid = profileId,
        )
        return profileInfoMapper.map(response)
    }

    override suspend fun getProfileSections(profileId: String): List<ProfileData.Section> {
        // Requests every section type except those whose isUnknown is true, so a new
        // ProfileSectionType entry is requested automatically unless it reports itself as unknown.
        val sectionTypes = ProfileSectionType.entries.filter { !it.isUnknown() }.toTypedArray()
        val response = profileApi.getProfileSections(
            profileUuid = profileId,
            sections = sectionTypes,
        )
        // Sections are mapped one by one, so the result follows the order of the response's
        // sectionList.
        return response.sectionList.map { profileMapper.map(it) }
    }

    override suspend fun getDefaultCurrency(profileId: String): ProfileSettingsData.DefaultCurrency {
        val response = profileApi.getProfileSettings(
            profileUuid = profileId,
            type = NwProfileSettingType.DEFAULT_CURRENCY,
        )
        // The cast throws ClassCastException if the settings payload converts to any
        // ProfileSettingsData subtype other than DefaultCurrency, even though DEFAULT_CURRENCY was
        // asked for.
        return response.data.toProfileSettingsData() as ProfileSettingsData.DefaultCurrency
    }

    override suspend fun requestProfileOtp(
        profileId: String,
        type: ProfileSectionType,
        eddToken: String
    ): ProfileOtpData {
        // Unlike approveProfileSection, the EDD token goes in as sectionUuid here.
        val response = profileApi.resendSectionOtp(
            profileUuid = profileId,
            sectionUuid = eddToken,
            sectionType = type,
        )
        return profileMapper.map(response)
    }

    override suspend fun requestEmailOtp(
        profileId: String,
        type: ProfileSectionType,
        email: String,
        eddToken: String,
    ): ProfileEmailOtpData {
        // Submitting the email section is what requests the OTP; the address travels in the body's
        // email field.
        val response = profileApi.submitEmailSection(
            profileUuid = profileId,
            body = NwProfileEmailBody(email = email, sectionType = type, uuid = eddToken),
        )
        // The response's type selects which profileMapper overload runs, and that overload yields
        // the email OTP data.
        return profileMapper.map(response)
    }

    override suspend fun requestPhoneOtp(
        profileId: String,
        type: ProfileSectionType,
        phoneNumber: String,
        eddToken: String,
    ): ProfilePhoneOtpData {
        // Same flow as email: the number goes in phone.
        val response = profileApi.submitPhoneSection(
            profileUuid = profileId,
            body = NwProfilePhoneBody(phone = phoneNumber, sectionType = type, uuid = eddToken),
        )
        // As with email, the response's type picks the profileMapper overload that returns the
        // phone OTP data.
        return profileMapper.map(response)
    }
}

package app.repository

import api.EddTokenApi
import api.ProfileApi
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import com.jalronex.domain.entities.network.profile.NwProfileEmailBody
import com.jalronex.domain.entities.network.profile.NwProfilePhoneBody
import com.jalronex.domain.entities.network.profile.NwProfileSettingType
import com.jalronex.domain.enums.profile.ProfileSectionType
import marks.ProfileDataSource

/**
 * Every call goes straight to ProfileApi and maps the reply; nothing here reads or writes local
 * storage.
 */
internal class ProfileRepository(
    private val profileApi: ProfileApi,
    private val eddApi: EddTokenApi,
    private val profileMapper: ProfileMapper,
    private val profileInfoMapper: ProfileInfoMapper,
    private val exchangeMapper: ExchangeMapper,
) : ProfileDataSource {

    override suspend fun approveProfileSection(
        profileId: String,
        profileSection: ProfileSectionType,
        code: String,
        eddToken: String
    ): ProfileSectionData {
        val response = profileApi.approveProfileSection(
            profileId = profileId,
            type = profileSection,
            code = code,
            eddToken = eddToken,
        )
        return profileMapper.map(response)
    }

    override suspend fun getFavoritePairs(profileId: String): List<ExchangePair> {
        val response = profileApi.getFavoritePairs(profileId = profileId)
        // Server order is kept, and an empty favorites list gives an empty result.
        return response.favorites.map { exchangeMapper.map(it) }
    }

    override suspend fun getProfileInfo(profileId: String): ProfileInfo {
        val response = profileApi.getProfileInfo(
            profileId = profileId,
        )
        return profileInfoMapper.map(response)
    }

    override suspend fun getProfileSections(profileId: String): List<ProfileSectionData> {
        // Unknown section types are left out, so only concrete types are sent in the request.
        val sectionTypes = ProfileSectionType.entries.filter { !it.isUnknown }.toTypedArray()
        val response = profileApi.getProfileSections(
            profileId = profileId,
            types = sectionTypes,
        )
        return response.sectionList.map { profileMapper.map(it) }
    }

    override suspend fun getDefaultCurrency(profileId: String): ProfileSettingsData.DefaultCurrency {
        val response = profileApi.getProfileSettings(
            profileId = profileId,
            type = NwProfileSettingType.DEFAULT_CURRENCY,
        )
        // Only DEFAULT_CURRENCY is requested, so the mapped setting is expected to be that
        // subtype; any other subtype throws ClassCastException.
        return response.data.toProfileSettingsData() as ProfileSettingsData.DefaultCurrency
    }

    override suspend fun requestProfileOtp(
        profileId: String,
        type: ProfileSectionType,
        eddToken: String
    ): ProfileSectionData {
        // Unlike the email and phone requests below, no new contact value is sent, only the
        // section type and token.
        val response = profileApi.resendSectionOtp(
            profileId = profileId,
            eddToken = eddToken,
            type = type,
        )
        return profileMapper.map(response)
    }

    override suspend fun requestEmailOtp(
        profileId: String,
        type: ProfileSectionType,
        email: String,
        eddToken: String,
    ): ProfileSectionData {
        // Submitting the email section is what requests the OTP; the address travels in the body's
        // info field.
        val response = profileApi.submitEmailSection(
            profileId = profileId,
            body = NwProfileEmailBody(info = email, type = type, eddToken = eddToken),
        )
        return profileMapper.map(response)
    }

    override suspend fun requestPhoneOtp(
        profileId: String,
        type: ProfileSectionType,
        phoneNumber: String,
        eddToken: String,
    ): ProfileSectionData {
        // Same flow as email: the number goes in info.
        val response = profileApi.submitPhoneSection(
            profileId = profileId,
            body = NwProfilePhoneBody(info = phoneNumber, type = type, eddToken = eddToken),
        )
        return profileMapper.map(response)
    }
}

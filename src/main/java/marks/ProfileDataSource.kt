/*
 * Declares the profile calls, and every one is keyed by profileId. The section-bound calls take a
 * ProfileSectionType with an eddToken. The three code requests differ only in the contact they
 * carry (none, an email or a phone number) and in the result type they return.
 */
package marks

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileAmlData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileEmailOtpData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileOtpData
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import com.jalronex.domain.enums.profile.ProfileSectionType

/**
 * The profile's remote source (sections, their one-time codes, info, favorites, settings) that
 * app.rates2.ProfileRepositoryImpl holds; app.repository.ProfileRepository implements it.
 */
interface ProfileDataSource {
    /**
     * Takes a code along with the same section and eddToken that the code requests take, and
     * answers with ProfileAmlData.
     */
    suspend fun approveProfileSection(
        profileId: String,
        profileSection: ProfileSectionType,
        code: String,
        eddToken: String
    ): ProfileAmlData

    suspend fun getFavoritePairs(profileId: String): List<ExchangeFilterTradingPair>

    suspend fun getProfileInfo(profileId: String): ProfileInfoData

    /**
     * Returns a list, so a profile may have any number of sections, none included.
     */
    suspend fun getProfileSections(profileId: String): List<ProfileData.Section>

    suspend fun getDefaultCurrency(profileId: String): ProfileSettingsData.DefaultCurrency

    suspend fun requestProfileOtp(profileId: String, type: ProfileSectionType, eddToken: String): ProfileOtpData

    suspend fun requestEmailOtp(profileId: String, type: ProfileSectionType, email: String, eddToken: String): ProfileEmailOtpData

    suspend fun requestPhoneOtp(profileId: String, type: ProfileSectionType, phoneNumber: String, eddToken: String): ProfilePhoneOtpData
}

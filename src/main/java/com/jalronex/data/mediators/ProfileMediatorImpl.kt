package com.jalronex.data.mediators

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.provider.UuidProvider
import app.rates2.AccessTokenPollContinuation
import app.rates2.PhoneRepositoryImpl
import app.rates2.PoaTokenPoller
import app.rates2.ProfileRepositoryImpl
import app.repository.ProfileRepository as ProfileRemoteSource
import app.storage.AuthPreferenceStorage
import app.storage.ProfilePreferenceStorage
import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.entities.data.profile.ProfileAmlData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileEmailOtpData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileOtpData
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.entities.network.profile.NwProfileLanguageBody
import com.jalronex.domain.enums.Language
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.enums.profile.ProfileSectionType
import com.jalronex.domain.mediators.ProfileMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import repositories.ProfileRepository
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The signed-in user's profile for the screens: its sections and info from the profile
 * repository, the phone and email sections set and verified by one-time codes, the profile and
 * application language, and the choices the profile screens keep in the preferences.
 */
class ProfileMediatorImpl(
    private val authPreferenceStorage: AuthPreferenceStorage,
    private val profileRepository: ProfileRepository,
    private val phoneRepository: PhoneRepositoryImpl,
    private val profilePreferenceStorage: ProfilePreferenceStorage,
    private val uuidProvider: UuidProvider,
) : ProfileMediator {

    /** The code sent last for each section, which checkOtp approves the section with. */
    private val otpUuids = ConcurrentHashMap<ProfileSectionType, String>()

    private val repository get() = profileRepository as ProfileRepositoryImpl

    private val remoteSource get() = repository.profileDataSource as ProfileRemoteSource

    /** The profile's sections as last loaded (null before the first load). */
    private val cachedProfile get() = repository.profileCache.firstState.value as ProfileData?

    /** The profile's info as last loaded (null before the first load). */
    private val cachedInfo get() = repository.profileCache.secondState.value as ProfileInfoData?

    private val personalData
        get() = cachedProfile?.sectionList?.filterIsInstance<ProfileData.SectionPersonalData>()?.firstOrNull()

    override val profileInfo: Flow<ProfileInfoData> get() = profileRepository.getProfileInfo()

    override fun getProfileData(forced: Boolean): Flow<ProfileData?> = profileRepository.getProfileFlow(forced)

    override val initials: String
        get() = listOf(firstName, lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")

    override val firstName: String get() = personalData?.firstName.orEmpty()

    override val lastName: String get() = personalData?.lastName.orEmpty()

    /** The name the user chose for the greeting; empty until one is saved. */
    override val nickname: String get() = profilePreferenceStorage.getString(NICKNAME).orEmpty()

    override val profileCreatedAt: Long get() = cachedInfo?.createdAt?.toEpochMillis() ?: 0L

    override fun saveNickname(nickname: String) {
        profilePreferenceStorage.storeValue(NICKNAME, nickname)
    }

    override suspend fun updateProfileInfo() {
        profileRepository.refreshProfileInfo()
    }

    override val isProfileVerified: Boolean get() = cachedInfo?.isVerified == true

    /** Adds the phone section (a new one, or the one the profile has) and sends its code. */
    override suspend fun setPhone(phone: String): ProfilePhoneOtpData? {
        val sectionUuid = sectionUuid(ProfileSectionType.PHONE)
        return remoteSource.requestPhoneOtp(profileRepository.getProfileUuid(), ProfileSectionType.PHONE, phone, sectionUuid)
            .also { otpUuids[ProfileSectionType.PHONE] = it.otpUuid }
    }

    /** The server checks the code against the code it sent last for the section (none sent: it refuses the code). */
    override suspend fun checkOtp(sectionType: ProfileSectionType, otpCode: String): ProfileAmlData? =
        remoteSource.approveProfileSection(profileRepository.getProfileUuid(), sectionType, otpCode, otpUuids[sectionType].orEmpty())

    override suspend fun resendOtp(sectionType: ProfileSectionType, sectionUuid: String): ProfileOtpData =
        remoteSource.requestProfileOtp(profileRepository.getProfileUuid(), sectionType, sectionUuid)
            .also { otpUuids[sectionType] = it.otpUuid }

    /** Adds the email section (a new one, or the one the profile has) and sends its code. */
    override suspend fun setEmail(email: String): ProfileEmailOtpData? {
        val sectionUuid = sectionUuid(ProfileSectionType.EMAIL)
        return remoteSource.requestEmailOtp(profileRepository.getProfileUuid(), ProfileSectionType.EMAIL, email, sectionUuid)
            .also { otpUuids[ProfileSectionType.EMAIL] = it.otpUuid }
    }

    override suspend fun getEmail(): String? =
        profileRepository.getProfileFlow(false).first()?.sectionList
            ?.filterIsInstance<ProfileData.SectionEmail>()?.firstOrNull()?.email

    override val applicationLanguageLocale: Locale get() = Locale(applicationLanguage.code)

    /** The application's language (its first app locale, else the device's); English if unknown. */
    override var applicationLanguage: Language
        get() {
            val code = (AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()).language
            return Language.entries.firstOrNull { it.code == code } ?: Language.ENGLISH
        }
        set(value) = AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value.code))

    override val applicationVengaLocale: VengaLocale
        get() = VengaLocale.entries.firstOrNull { it.locale == applicationLanguage.code } ?: VengaLocale.English

    override var dontShowLanguageChooserOnLogin: Boolean
        get() = profilePreferenceStorage.getBoolean(DONT_SHOW_LANGUAGE_CHOOSER) == true
        set(value) = profilePreferenceStorage.putBoolean(DONT_SHOW_LANGUAGE_CHOOSER, value)

    /** Sends the transactions export request to support with the user's name and email. */
    override suspend fun requestTransactionsExport(subject: String, body: String) {
        repository.uploadTaxesDocuments(subject, body)
    }

    /** Loads the profile again and gives its first name (null when it has none). */
    override suspend fun refreshFirstName(): String? =
        profileRepository.reloadProfile()?.sectionList
            ?.filterIsInstance<ProfileData.SectionPersonalData>()?.firstOrNull()?.firstName

    /** The phone whose verification the user started, with its country's phone code. */
    override suspend fun getPhoneVerifyStarted(): Pair<PhoneData, String>? {
        val country = authPreferenceStorage.getString(PHONE_VERIFY_COUNTRY) ?: return null
        val phone = authPreferenceStorage.getString(PHONE_VERIFY_NUMBER) ?: return null
        val phoneData = phoneRepository.phones.first().firstOrNull { it.countryCode.name == country } ?: return null
        return phoneData to phone
    }

    override fun setPhoneVerifyStarted(phoneData: PhoneData, phone: String) {
        authPreferenceStorage.storeValue(PHONE_VERIFY_COUNTRY, phoneData.countryCode.name)
        authPreferenceStorage.storeValue(PHONE_VERIFY_NUMBER, phone)
    }

    /** Stores the language in the profile's language section. */
    override suspend fun setProfileLanguage(language: Language) {
        remoteSource.profileApi.updateProfileLanguage(
            profileRepository.getProfileUuid(),
            NwProfileLanguageBody(sectionUuid(ProfileSectionType.LANGUAGE), ProfileSectionType.LANGUAGE, language.code),
        )
    }

    /** The language of the profile's language section (English when it names none we have). */
    override suspend fun getProfileLanguage(): Language {
        val code = profileRepository.getProfileFlow(false).first()?.sectionList
            ?.filterIsInstance<ProfileData.SectionLanguage>()?.firstOrNull()?.language
        return Language.entries.firstOrNull { it.code == code } ?: Language.ENGLISH
    }

    /** Opens an address refill and waits for its access token. */
    /** The backend reads the check's results; the profile is fetched again so the new status shows. */
    override suspend fun fetchSumsubResults() {
        remoteSource.profileApi.fetchSumsubResults(profileRepository.getProfileUuid())
        updateProfileInfo()
    }

    /** The backend takes the provider's applicant; the profile is fetched again so its status follows. */
    override suspend fun postSumsubCredentials() {
        remoteSource.profileApi.postSumsubCredentials(profileRepository.getProfileUuid())
        updateProfileInfo()
    }

    override suspend fun getPoaToken(): String? {
        val response = remoteSource.profileApi.createAddressRefill(profileRepository.getProfileUuid(), uuidProvider.getDeviceInfo())
        return AccessTokenPollContinuation(repository, response)()
    }

    /** Opens a tax remediation refill and waits for its access token. */
    override suspend fun getTaxRemediationToken(): String? {
        val response = remoteSource.profileApi.createTaxRemediationRefill(profileRepository.getProfileUuid(), uuidProvider.getDeviceInfo())
        return PoaTokenPoller(repository, response).poll()
    }

    /** The email whose verification the user started; empty when none is. */
    override fun getEmailVerifyStated(): String = authPreferenceStorage.getString(EMAIL_VERIFY_STARTED).orEmpty()

    override fun setEmailVerifyStated(email: String) {
        authPreferenceStorage.storeValue(EMAIL_VERIFY_STARTED, email)
    }

    /** The uuid of the profile's section of [type], or a new one when the profile has none. */
    private fun sectionUuid(type: ProfileSectionType): String =
        cachedProfile?.sectionList?.firstOrNull { it.type == type }?.uuid ?: uuidProvider.generateUuid()

    private companion object {
        const val NICKNAME = "nickname"
        const val DONT_SHOW_LANGUAGE_CHOOSER = "dont_show_language_chooser_on_login"
        const val PHONE_VERIFY_COUNTRY = "phone_verify_country"
        const val PHONE_VERIFY_NUMBER = "phone_verify_number"
        const val EMAIL_VERIFY_STARTED = "email_verify_started"
    }
}

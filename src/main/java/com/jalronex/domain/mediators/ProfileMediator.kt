package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.entities.data.profile.ProfileAmlData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileEmailOtpData
import com.jalronex.domain.entities.data.profile.ProfileOtpData
import com.jalronex.domain.entities.data.profile.ProfilePhoneOtpData
import com.jalronex.domain.enums.Language
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.enums.profile.ProfileSectionType
import java.util.Locale

interface ProfileMediator {

    val profileInfo: Flow<ProfileInfoData>

    /**
     * forced defaults to false. Overriding implementations inherit this default and cannot declare
     * another.
     */
    fun getProfileData(forced: Boolean = false): Flow<*>

    /**
     * These name properties are non-null, so implementations must supply a value even before
     * profile data arrives.
     */
    val initials: String

    val firstName: String

    val lastName: String

    val nickname: String

    val profileCreatedAt: Long

    fun saveNickname(nickname: String)

    suspend fun updateProfileInfo()

    val isProfileVerified: Boolean

    suspend fun setPhone(phone: String): ProfilePhoneOtpData?

    suspend fun checkOtp(sectionType: ProfileSectionType, otpCode: String): ProfileAmlData?

    suspend fun resendOtp(sectionType: ProfileSectionType, sectionUuid: String): ProfileOtpData

    suspend fun setEmail(email: String): ProfileEmailOtpData?

    suspend fun getEmail(): String?

    val applicationLanguageLocale: Locale

    /**
     * var, so callers can assign it directly, unlike setProfileLanguage, which is a suspend call.
     */
    var applicationLanguage: Language

    val applicationVengaLocale: VengaLocale

    var dontShowLanguageChooserOnLogin: Boolean

    suspend fun requestTransactionsExport(subject: String, body: String)

    /**
     * Returns String?, unlike the non-null firstName property.
     */
    suspend fun refreshFirstName(): String?

    suspend fun getPhoneVerifyStarted(): Pair<PhoneData, String>?

    fun setPhoneVerifyStarted(phoneData: PhoneData, phone: String)

    suspend fun setProfileLanguage(language: Language)

    /**
     * Returns a non-null Language, so implementations must always produce one.
     */
    suspend fun getProfileLanguage(): Language

    suspend fun getPoaToken(): String?

    /** The identity check was approved: the backend reads its results (the profile then carries the new status). */
    suspend fun fetchSumsubResults()

    /** The EDD or proof-of-address documents were handed to the verification provider: the backend is told. */
    suspend fun postSumsubCredentials()

    suspend fun getTaxRemediationToken(): String?

    fun getEmailVerifyStated(): String

    /**
     * Pairs with getEmailVerifyStated, which returns a non-null String.
     */
    fun setEmailVerifyStated(email: String)
}

/** [ProfileMediator.applicationLanguageLocale] in the call form the screens use. */
fun ProfileMediator.getApplicationLanguageLocale(): java.util.Locale = applicationLanguageLocale

/** The dashboard's name for [ProfileMediator.updateProfileInfo]. */
suspend fun ProfileMediator.syncProfile() = updateProfileInfo()

/**
 * The language chooser's pick (as its handler's body, `convert/LanguageUpdater`, does it): another
 * language than the app's becomes the app's; the app's own is stored in the profile.
 */
suspend fun ProfileMediator.setLanguage(language: Language) {
    if (language != applicationLanguage) applicationLanguage = language else setProfileLanguage(language)
}

/** The language chooser's "don't show again" box, stored as the profile's opt-out. */
fun ProfileMediator.setDontShowLanguageChooserOnLogin(isChecked: Boolean) {
    dontShowLanguageChooserOnLogin = isChecked
}

/** The fiat wallet's call form of [ProfileMediator.initials]. */
fun ProfileMediator.getInitials(): String = initials

/** The screens' call form of [ProfileMediator.nickname]. */
fun ProfileMediator.getNickname(): String = nickname

/** The OTP screen's call form of [ProfileMediator.checkOtp] (named profileSection / otp). */
suspend fun ProfileMediator.checkOtp(profileSection: ProfileSectionType, otp: String): ProfileAmlData? =
    checkOtp(profileSection, otp)

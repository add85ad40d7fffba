/*
 * Runs the password-change and forgotten-password flows by delegating to the password repository
 * and applying the results to shared session state. Between saveNewPasswordToCache and
 * setPassword, the new password lives in the cached AuthFormState. setPassword reads it, closes
 * the session with it, then resets it to an empty string. Both setPassword and
 * forgotPasswordConfirm install the returned access and refresh tokens on the token provider and
 * persist both in preferences. Several members downcast their collaborators, so the concrete types
 * must be the ones injected.
 */
package com.jalronex.data.mediators

import app.contracts.PasswordCache
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData
import com.jalronex.domain.entities.data.password.ForgotPasswordSetData
import com.jalronex.domain.entities.data.password.PasswordOtpData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.enums.auth.AuthKycStatus
import com.jalronex.domain.mediators.PasswordChangeMediator
import kotlinx.coroutines.flow.first
import app.storage.PreferenceStorage
import repositories.PasswordRepo
import repositories.ProfileRepository
import app.rates2.PasswordRepository as PasswordRepositoryImpl
import app.state4.AuthFormState
import app.storage.PreferenceStorage as PreferenceStorageImpl
import app.support.putString
import app.util3.TokenProviderImpl
import app.auth.ClientConfig

public class PasswordChangeMediatorImpl(
  private val passwordRepository: PasswordRepo,
  private val profileRepository: ProfileRepository,
  private val passwordCache: PasswordCache,
  private val preferenceStorage: PreferenceStorage,
  private val tokenProvider: ClientConfig,
) : PasswordChangeMediator {
  /**
   * Read live from AuthFormState, so it returns whatever saveNewPasswordToCache last wrote, or the
   * empty string setPassword leaves behind.
   */
  override val newPasswordFromCache: String
    get() = (passwordCache as AuthFormState).newPassword.value

  /**
   * Comes from the repository's own auth state, not the password cache, so the repository must be
   * PasswordRepositoryImpl holding an AuthFormState.
   */
  override val authKycStatus: AuthKycStatus
    get() = ((passwordRepository as PasswordRepositoryImpl).authState as AuthFormState).authKycStatus.value

  override fun saveNewPasswordToCache(password: String) {
    (passwordCache as AuthFormState).newPassword.value = password
  }

  override suspend fun checkPassword(password: String) {
    passwordRepository.checkPassword(
      password = password
    )
  }

  override suspend fun checkOtp(otpCode: String) {
    passwordRepository.confirmPasswordOtp(otpCode = otpCode)
  }

  override suspend fun createPasswordSession() {
    passwordRepository.createPasswordSession()
  }

  override suspend fun forgotPassword() {
    passwordRepository.forgotPassword()
  }

  override suspend fun forgotPasswordConfirm(password: String, repeatedPassword: String): ForgotPasswordSetData {
    val repository = passwordRepository as PasswordRepositoryImpl
    val authState = repository.authState as AuthFormState
    // Login and verification token are read from the repository's auth state at call time, so they
    // must already be set for this flow. Both passwords are passed on unchanged.
    val data = repository.remoteDataSource.forgotPasswordConfirm(
      authState.login.value,
      authState.verificationToken.value,
      password,
      repeatedPassword
    )
    // Switch the running session to the new tokens and persist them
    val tokenProviderImpl = tokenProvider as TokenProviderImpl
    tokenProviderImpl.accessToken = data.accessToken
    tokenProviderImpl.refreshToken = data.refreshToken
    // Pushes the just-assigned access token into the holder as well, so the field and the holder
    // carry the same new value.
    tokenProviderImpl.accessTokenHolder.update(tokenProviderImpl.accessToken)
    val preferences = preferenceStorage as PreferenceStorageImpl
    preferences.storeValue("access_token", data.accessToken)
    preferences.storeValue("refresh_token", data.refreshToken)
    return data
  }

  override suspend fun forgotPasswordOtp(): ForgotPasswordOtpData {
    return passwordRepository.forgotPasswordOtp()
  }

  override suspend fun forgotPasswordOtpVerify(otpCode: String) {
    passwordRepository.forgotPasswordOtpVerify(otpCode)
  }

  override suspend fun getForgotPasswordToken(): LivenessCheckTokenData{
    return passwordRepository.forgotPasswordToken()
  }

  override suspend fun requestOtp(): PasswordOtpData {
    val passwordOtpSessionData = passwordRepository.createPasswordOtpSession()
    // first() takes one snapshot of the profile flow instead of collecting updates.
    val profileData = profileRepository.getProfileFlow(false).first()
    val sourceType = (passwordCache as AuthFormState).sourceType.value

    return PasswordOtpData(
      otpExpireAt = passwordOtpSessionData.otpExpireAt.toEpochMillis(),
      sourceType = sourceType,
      source = (profileData?.sectionList?.firstOrNull { it.type.isEmail() } as? ProfileData.SectionEmail)?.email.orEmpty()
    )
  }

  override suspend fun setPassword() {
    // Needs saveNewPasswordToCache to have run first. The cache is cleared only after the token
    // swap, so if closePasswordSession throws, the cached password stays.
    val data = passwordRepository.closePasswordSession(newPasswordFromCache)
    val tokenProviderImpl = tokenProvider as TokenProviderImpl
    tokenProviderImpl.accessToken = data.accessToken
    tokenProviderImpl.refreshToken = data.refreshToken
    tokenProviderImpl.accessTokenHolder.update(tokenProviderImpl.accessToken)
    (passwordCache as AuthFormState).newPassword.value = ""
    val preferences = preferenceStorage as PreferenceStorageImpl
    preferences.storeValue("access_token", data.accessToken)
    preferences.storeValue("refresh_token", data.refreshToken)
  }

  /**
   * Reaches the repository implementation's forgot-password token store through a cast and clears
   * it.
   */
  override fun clearForgotPasswordToken() {
    (passwordRepository as PasswordRepositoryImpl).forgotPasswordTokenStore.clear()
  }
}

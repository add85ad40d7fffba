package forgotpassword

import effects.MessageEffect
import effects.UiEvent

// The forgot-password flow's handlers' names for RecoveryViewModel's outputs.

/** A fragment action (ForgotPasswordFragment.handleScreenAction receives it). */
internal fun RecoveryViewModel.sendEvent(action: UiEvent) = emitUiEvent(action)

/** A message for the screen to show. */
internal fun RecoveryViewModel.showMessage(effect: MessageEffect) = emitEffect(effect)

/** A screen action (KycNavigator), posted to the fragment. */
internal fun RecoveryViewModel.dispatchEvent(action: UiEvent) = emitUiEvent(action)

/** The KYC status of the password reset ([com.jalronex.domain.mediators.PasswordChangeMediator.authKycStatus]). */
internal fun com.jalronex.domain.mediators.PasswordChangeMediator.getAuthKycStatus() = authKycStatus

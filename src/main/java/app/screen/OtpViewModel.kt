package app.screen

import app.account.ResendOtpViewModel
import marks.DispatcherProvider
import app.environment.ViewModelEnvironment
import app.interactor.OtpScreenInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OtpViewModel(
	dispatchers: DispatcherProvider,
	override val interactor: OtpScreenInteractor,
	environment: ViewModelEnvironment,
) : BaseViewModel(dispatchers, interactor, environment) {
	var resendJob: Job? = null
	
	/**
	 * This does nothing while resendCallback is null. Only an existing callback gets a new
	 * cooldown.
	 */
	fun setCooldown(cooldown: Long) {
		with(interactor as ResendOtpViewModel) {
			resendCallback?.let { resendCallback = it.copy(cooldown = cooldown) }
		}
	}
	
	fun setExpiryTime(expiryTime: Long) {
		with(interactor as ResendOtpViewModel) {
			resendCallback?.let { resendCallback = it.copy(expiryTime = expiryTime) }
		}
	}
	
	fun startResendTimer(canResend: Boolean) {
		// Cancelling first keeps at most one timer writing remaining time into state.
		resendJob?.cancel()
		resendJob = coroutineScope.launch { resendTimer(this@OtpViewModel, canResend) }
	}
	
	override fun onEvent(event: BaseEvent) {
		val imageGathering = event as OnOtpScreenEventModel
		// The interactor must also be a ResendOtpViewModel, or this cast throws.
		val resendInteractor = interactor as ResendOtpViewModel
		
		when (imageGathering) {
			is PhoneNumberEvent -> {
				val pending = resendInteractor.resendCallback
				
				// A missing callback or a different number clears the pending callback and
				// requests a new code. The same number reuses the stored cooldown.
				if (pending == null || pending.phoneNumber != imageGathering.phoneNumber) {
					resendInteractor.resendCallback = null
					updateState { it.copy(isLoading = true, phoneNumber = imageGathering.phoneNumber) }
					
					// Success and failure both end in returnToLogin.
					launch(imageGathering) { resendInteractor.resendPhoneOtp(imageGathering.phoneNumber) }.onResult(
						success = { returnToLogin(imageGathering.phoneNumber) },
						failure = ::returnToLogin,
					)
					
					return
				}
				
				// Resending is allowed once the stored expiry time has passed.
				val canResend = pending.expiryTime < System.currentTimeMillis()
				updateState { it.copy(canResend = canResend, phoneNumber = imageGathering.phoneNumber) }
				startResendTimer(canResend = canResend)
			}
			
			is BluetoothProbe -> {
				launch(imageGathering) { clearSessionAndNavigate() }.onResult(::onOtpNavigateSuccess, ::onOtpNavigate)
			}
			
			is OtpValueChangedEvent -> {
				val otpCode = imageGathering.otpValue
				updateState { it.copy(otpCode = otpCode) }
				
				val validation = resendInteractor.otpValidator.validate(otpCode)
				// An invalid code only updates otpCode and starts no check.
				if (validation.isValid()) {
					updateState { it.copy(isOtpLoading = true) }
					launch(imageGathering) { checkOtp(otpCode) }.onResult(::onOtpVerifySuccess, ::onOptVerifyFailed)
				}
			}
			
			is OtpResendRequestedEvent -> emitUiEvent(OtpResendEffect)
		}
    }
}

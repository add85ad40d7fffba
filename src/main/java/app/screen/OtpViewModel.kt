package app.screen

import app.account.ResendOtpViewModel
import app.dispatchers.AppDispatchers as DispatcherProvider
import app.environment.ViewModelEnvironment
import app.interactor.OtpScreenInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.contracts.ResendCallback
import app.flow.CoroutineEventHandler
import app.state.BaseState
import effects.UiEffect
import effects.UiEvent
import kotlinx.coroutines.CoroutineScope

class OtpViewModel(
	dispatchers: DispatcherProvider,
	override val interactor: OtpScreenInteractor,
	environment: ViewModelEnvironment,
) : BaseViewModel(dispatchers, interactor, environment) {
	var resendJob: Job? = null

	/** The factory's form: the app's dispatchers, the phone code interactor and the screen's first state. */
	constructor(dispatchers: DispatcherProvider, interactor: ResendOtpViewModel, inState: OtpState) :
		this(dispatchers, interactor, inState as BaseState)

	/** The scope the resend timer runs in (the view model's). */
	val coroutineScope: CoroutineScope
		get() = scope

	/** [event]'s request running [block]; onResult(success, failure) starts it. */
	fun launch(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): OtpRequest =
		OtpRequest(launchCoroutine(event, block))

	/**
	 * A code was sent to [phoneNumber]: it is the pending request now (no wait known until the
	 * server refuses a resend and names it), the input is on again and the resend timer runs.
	 */
	fun returnToLogin(phoneNumber: String) {
		(interactor as ResendOtpViewModel).resendCallback = ResendCallback(phoneNumber, 0L, 0L)
		updateState { state: BaseState -> (state as OtpState).copy(isLoading = false) }
		startResendTimer(canResend = true)
	}

	/** Sending the code failed: the input is on again and the failure is shown. */
	fun returnToLogin(error: Throwable) = OtpErrorHandler(this, 1).invoke(error)

	/** Asks for the code again (the resend restarts the timer from the server's next allowed time). */
	suspend fun clearSessionAndNavigate() = ResendOtpAction(this).invoke()

	/** The code was sent again; [ResendOtpAction] has already restarted the timer. */
	@Suppress("UNUSED_PARAMETER")
	fun onOtpNavigateSuccess(result: Any?) {
		updateState { state: BaseState -> (state as OtpState).copy(otpCode = "") }
	}

	/** Sending the code again failed. */
	fun onOtpNavigate(error: Throwable) = OtpErrorHandler(this, 2).invoke(error)

	/** Checks the typed code. */
	suspend fun checkOtp(otp: String) = CheckOtpAction(this, otp).invoke()

	/** The code was right: the phone verification finishes. */
	fun onOtpVerifySuccess(result: Any?) = OtpErrorHandler(this, 0).invoke(result)

	/** The code was refused. */
	fun onOptVerifyFailed(error: Throwable) = OtpErrorHandler(this, 1).invoke(error)

	/** The screen's one-off actions. */
	fun sendEvent(effect: UiEvent) = emitUiEvent(effect)

	fun sendCommonEffect(effect: UiEffect) = emitEffect(effect)

	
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
					updateState { (it as OtpState).copy(isLoading = true, phoneNumber = imageGathering.phoneNumber) }
					
					// The number is set on the profile's phone section, which sends the code; success and
					// failure both end in returnToLogin.
					launch(imageGathering) { SetPhoneAction(this@OtpViewModel, imageGathering)() }.onResult(
						success = { returnToLogin(imageGathering.phoneNumber) },
						failure = ::returnToLogin,
					)
					
					return
				}
				
				// Resending is allowed once the stored expiry time has passed.
				val canResend = pending.expiryTime < System.currentTimeMillis()
				updateState { (it as OtpState).copy(canResend = canResend, phoneNumber = imageGathering.phoneNumber) }
				startResendTimer(canResend = canResend)
			}
			
			is BluetoothProbe -> {
				launch(imageGathering) { clearSessionAndNavigate() }.onResult(::onOtpNavigateSuccess, ::onOtpNavigate)
			}
			
			is OtpValueChangedEvent -> {
				val otpCode = imageGathering.otpValue
				updateState { (it as OtpState).copy(otpCode = otpCode) }
				
				val validation = resendInteractor.otpValidator.validate(otpCode)
				// An invalid code only updates otpCode and starts no check.
				if (validation.isValid()) {
					updateState { (it as OtpState).copy(isOtpLoading = true) }
					launch(imageGathering) { checkOtp(otpCode) }.onResult(::onOtpVerifySuccess, ::onOptVerifyFailed)
				}
			}
			
			is OtpResendRequestedEvent -> emitUiEvent(OtpResendEffect)
		}
    }
}

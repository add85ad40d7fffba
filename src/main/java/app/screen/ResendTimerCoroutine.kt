package app.screen

import kotlinx.coroutines.CoroutineScope
import app.state.BaseState
import app.keyboard.StringResource
import app.time.DurationFormatter
import app.account.ResendOtpViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Counts the remaining time down once per second while the scope is active.
internal suspend fun CoroutineScope.resendTimer(viewModel: OtpViewModel, canResend: Boolean) {
	val resendCallback = (viewModel.interactor as ResendOtpViewModel).resendCallback
	val remoteTime = resendCallback?.cooldown ?: 0L
	// With no callback the cooldown is 0, so diff is negative, the loop is skipped and the final
	// state is set at once.
	var diff = remoteTime - System.currentTimeMillis()
	
	// The loop also runs when diff is exactly 0. For example, 2500 ms left emits 2500, 1500 and
	// 500, then stops. The code may be typed meanwhile, unless the server blocked it (expiryTime,
	// the time it named with a refusal).
	while (isActive && diff >= 0) {
		viewModel.updateState { state: BaseState -> (state as OtpState).copy(timer = StringResource(2131887493, DurationFormatter.format(diff)), isEnabled = canResend && viewModel.dispatchers.now() > (resendCallback?.expiryTime ?: 0L), isResendEnabled = false) }
		delay(1000)
		diff -= 1000L
	}
	
	viewModel.updateState { state: BaseState -> (state as OtpState).copy(isEnabled = canResend, isResendEnabled = true) }
}

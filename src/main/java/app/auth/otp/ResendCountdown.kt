/*
 * Counts down to the later of resendAvailableAt and cooldownEndsAt, pushing a timer state update
 * about once a second, then applies StateReducer(keepAlive, 3) after the remaining time drops
 * below zero.
 */
package app.auth.otp

import app.ui.StateReducer
import app.auth.otp.lambda.OtpStateUpdate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.ResendCountdown(
    viewModel: OtpViewModel,
    keepAlive: Boolean,
) {
    val endsAt = viewModel.resendAvailableAt.coerceAtLeast(viewModel.cooldownEndsAt)
    // Shared with the state updates, which read the remaining time when they run
    val timeMillis = Ref.LongRef()
    timeMillis.element = endsAt - viewModel.dispatchers.now()

    // With 2500 ms left, updates show 2500, 1500 and 500; the value then drops to -500 and the
    // loop ends after three ticks. An end time already past skips the loop.
    while (isActive && timeMillis.element >= 0L) {
        viewModel.updateState(OtpStateUpdate(timeMillis, keepAlive, viewModel, 0))
        delay(1000L)
        timeMillis.element -= 1000L
    }

    viewModel.updateState(StateReducer(keepAlive, 3))
}

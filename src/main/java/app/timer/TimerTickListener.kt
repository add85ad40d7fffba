package app.timer

import app.otp.VerificationViewModel

/**
 * The countdown's start callback: shows the time left when the countdown starts.
 */
internal class TimerTickListener(
    private val viewModel: VerificationViewModel,
    private val timeLeft: Long,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.showTimeLeft(timeLeft)
    }
}

/*
 * Single callback class whose kind picks its role for VerificationViewModel. Kind 0 reduces
 * OtpState, 1 forwards a tick's milliseconds to showTimeLeft, 2 emits RetryEvent after session
 * recreation, and any other kind turns the argument into an ErrorEvent.
 */
package app.otp

internal class ViewModelAction(
    val viewModel: VerificationViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = arg as OtpState
                return state.copy(sourceText = viewModel.sourceUuid.orEmpty())
            }
            1 -> {
                val millis = arg as Long
                viewModel.showTimeLeft(millis)
                return Unit
            }
            2 -> {
                arg as Unit
                viewModel.emitUiEvent(RetryEvent)
                return Unit
            }
            else -> {
                val throwable = arg as Throwable
                viewModel.dispatchEvent(ErrorEvent(throwable))
                return Unit
            }
        }
    }
}

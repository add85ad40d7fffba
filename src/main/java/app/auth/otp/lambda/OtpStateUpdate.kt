package app.auth.otp.lambda

import app.auth.otp.ForgotPasswordOtpState
import app.auth.otp.OtpViewModel
import app.keyboard.StringResource
import app.time.DurationFormatter
import kotlin.jvm.internal.Ref

/**
 * The project's case of the merged app.auth.otp.OtpStateUpdate that closure files construct (0: the
 * forgot-password OTP countdown tick); its last case registers Compose pager semantics actions and
 * stays out with it. The ids are the merged class's.
 */
class OtpStateUpdate private constructor(
    private val caseIndex: Int,
    private val target: Any?,
    private val payload: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Argument order differs from the primary constructor. The LongRef is read on each call, not
     * copied.
     */
    constructor(remaining: Ref.LongRef, flag: Boolean, payload: Any?, caseIndex: Int) :
        this(caseIndex, remaining, payload, flag)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val remaining = target as Ref.LongRef
            val vm = payload as OtpViewModel
            // The timer shows remaining.element as it is when the update runs, not when it was
            // built. OTP entry opens only once the cooldown has passed; resend stays off while
            // the timer ticks.
            (p1 as ForgotPasswordOtpState).copy(
                timer = StringResource(2131887493, DurationFormatter.format(remaining.element)),
                isOtpEnabled = flag && vm.dispatchers.now() > vm.cooldownEndsAt,
                isResendEnabled = false,
            )
        }
        else -> throw IllegalArgumentException("No project case $caseIndex")
    }
}

/*
 * A single Function1 that, depending on caseIndex, rebuilds a screen state with fresh countdown
 * text and enable flags, sets the main toolbar title, checks a currency pair, or registers
 * handlers on a configuration object. target and payload hold the captured values, and each case
 * casts them to fixed types. A constructor call must therefore pair caseIndex with matching types,
 * or invoke throws ClassCastException. Cases 0, 2 and 3 read a Ref.LongRef's element each time
 * they run, so a caller that decrements the ref gets the new remaining time in every update.
 */
package app.auth.otp

import F1.a_2
import F1.j_2
import F1.k_2
import app.auth.start.AuthStartOtpState
import app.auth.start.LoginViewModel
import app.convert.MainState
import app.convert.ToolbarTitleState
import app.convert.WelcomeTitleState
import app.currency.CurrencyFormatter
import app.format.DurationFormatter
import app.keyboard.StringResource
import app.account.ResendOtpViewModel
import app.screen.OtpScreenViewModel
import app.screen.OtpState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import p0.B_2
import p0.l

// Shared state reducers; caseIndex selects which one runs.
class OtpStateUpdate private constructor(
    private val caseIndex: Int,
    private val target: Any?,
    private val payload: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Widening the String payload to Any? makes this delegate to the primary constructor.
     */
    constructor(caseIndex: Int, target: Any?, payload: String, flag: Boolean) :
        this(caseIndex, target, payload as Any?, flag)

    /**
     * The argument order differs from the primary constructor: the ref becomes target and
     * caseIndex comes last.
     */
    constructor(remaining: Ref.LongRef, flag: Boolean, payload: Any?, caseIndex: Int) :
        this(caseIndex, remaining, payload, flag)

    /**
     * Always builds the else branch: caseIndex 5, state as target, scope as payload.
     */
    constructor(flag: Boolean, state: B_2, scope: CoroutineScope) :
        this(5, state, scope, flag)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val remaining = target as Ref.LongRef
                val vm = payload as OtpViewModel
                // Code entry stays enabled only while flag is true and the clock is past
                // cooldownEndsAt. Resend is always off while this update runs.
                return (p1 as ForgotPasswordOtpState).copy(
                    timer = StringResource(
                        resource = 2131887493,
                        args = DurationFormatter.format(remaining.element),
                    ),
                    isOtpEnabled = flag &&
                        vm.dispatchers.now() > vm.cooldownEndsAt,
                    isResendEnabled = false,
                )
            }
            1 -> {
                val titleState = target as ToolbarTitleState
                val text = payload as String
                // Throws ClassCastException unless the title state is a WelcomeTitleState.
                return (p1 as MainState).copy(
                    toolbarTitleState = (titleState as WelcomeTitleState).copy(name = text),
                    isToolbarOrangeDotVisible = flag,
                )
            }
            2 -> {
                val remaining = target as Ref.LongRef
                val vm = payload as OtpScreenViewModel
                // Elvis binds tighter than >, so a missing lastOtpRequest makes the threshold 0,
                // and any positive now() passes it.
                return (p1 as OtpState).copy(
                    timer = StringResource(
                        resource = 2131887493,
                        args = DurationFormatter.format(remaining.element),
                    ),
                    isEnabled = flag &&
                        vm.dispatchers.now() > (vm.interactor as ResendOtpViewModel).lastOtpRequest?.resendAvailableAt ?: 0L,
                    isResendEnabled = false,
                )
            }
            3 -> {
                val remaining = target as Ref.LongRef
                val vm = payload as LoginViewModel
                return (p1 as AuthStartOtpState).copy(
                    timer = StringResource(
                        resource = 2131887493,
                        args = DurationFormatter.format(remaining.element),
                    ),
                    isOtpEnabled = flag &&
                        vm.dispatchers.now() > vm.sessionCreatedAt,
                    isResendEnabled = false,
                )
            }
            4 -> {
                val vm = target as CurrencyFormatter
                val fromCode = payload as String
                val toCode = p1 as String
                // Restricted pairs return flag and all others return true; with flag false, a
                // restricted (A, B) gives false and an unrestricted one gives true.
                return if (Pair(fromCode, toCode) in vm.restrictedPairs) flag else true
            }
            else -> {
                val state = target as B_2
                val scope = payload as CoroutineScope
                val configuration = p1 as k_2
                // Registers two handlers either way. With flag they go under j_2.x and j_2.z,
                // built with l indices 0 and 1. Without it they go under j_2.y and j_2.A, with
                // indices 2 and 3.
                if (flag) {
                    configuration.f(j_2.x, a_2(null, l(state, scope, 0)))
                    configuration.f(j_2.z, a_2(null, l(state, scope, 1)))
                } else {
                    configuration.f(j_2.y, a_2(null, l(state, scope, 2)))
                    configuration.f(j_2.A, a_2(null, l(state, scope, 3)))
                }
                return Unit
            }
        }
    }
}

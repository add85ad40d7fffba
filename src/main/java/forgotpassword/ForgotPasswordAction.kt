/*
 * Runs one fragment operation, chosen by the kind fixed at construction. Because it is a
 * no-argument function, each instance can be passed wherever a callback is expected.
 */
package forgotpassword

import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.decompose.router.stack.childStack
import app.support.ComponentStateUtils
import app.exchange2.lambda.MultiBackCallback

// kind 0 builds the child stack, 1 sends the event, anything else goes back
internal class ForgotPasswordAction(private val fragment: ForgotPasswordFragment, private val kind: Int) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                // Activity back presses reach a new BackDispatcher through a callback bound to the
                // fragment's lifecycle.
                val onBackPressedDispatcher = fragment.requireActivity().onBackPressedDispatcher
                // Always false; it is passed in as the state-saving check.
                val isStateSavingAllowed = { false }
                val backDispatcher = onBackPressedDispatcher?.let { dispatcher ->
                    BackDispatcher().also { dispatcher.addCallback(fragment, MultiBackCallback(it)) }
                }
                val componentContext =
                    ComponentStateUtils.rememberComponentContext(fragment, backDispatcher, isStateSavingAllowed)
                // The stack starts at CreatePassword when skipOtp is set and otherwise at Otp for
                // the fragment's scenario. It handles back presses itself and builds each child
                // with createChild.
                return componentContext.childStack(
                    fragment.resultLauncher,
                    BackdropState.Companion.serializer(),
                    if (fragment.skipOtp) CreatePassword() else Otp(
                        fragment.scenario
                    ),
                    "DefaultChildStack",
                    true,
                    fragment::createChild
                )
            }

            1 -> {
                // Kinds other than 0 return Unit, never a stack.
                fragment.sendEvent(BalanceTypeAValue)
                return Unit
            }

            else -> {
                fragment.onBackAndHideKeyboard()
                return Unit
            }
        }
    }

    /** The screen's resend request, as the fragment sends it (RecoveryViewModel's ComposeDelegate). */
    companion object : SumsubResultEventType
}

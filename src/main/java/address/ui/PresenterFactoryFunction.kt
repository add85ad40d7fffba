/*
 * Packs many two-argument callbacks into one class and chooses the behaviour by kind. Most kinds
 * map a navigation step or route plus a ScreenHost to the screen or flow object that renders it,
 * with the receiver supplying the activity, fragment or parent flow. Other kinds edit an address
 * form field, react to a focus change on a focusable node, decide whether a serial element is
 * treated as optional, and compare or merge type references. Each branch casts the receiver and
 * both arguments itself, so the kind must match what the caller passes.
 */
package address.ui

import addressform.AddressFormManager
import authflow.AuthExit
import app.ui.result.AuthRoute
import authflow.EmailRoute
import authflow.ExitRoute
import authflow.HomeRoute
import authflow.OnboardingRoute
import authflow.PasscodeIntroRoute
import authflow.SecurityRoute
import authflow.SessionRoute
import authflow.WelcomeRoute
import base.BaseActivity
import buysuccess.BuySuccessCloseStep
import buysuccess.BuySuccessDetailsStep
import buysuccess.BuySuccessExit
import buysuccess.BuySuccessScreen
import buysuccess.BuySuccessStep
import callbacks.PinLookupCallback
import email.EmailCodeStep
import email.EmailFlow
import email.EmailInputStep
import email.EmailStep
import emailcode.EmailCodeRequest
import emailcode.EmailCodeScreen
import emailinput.EmailInputScreen
import elements.OptionalElementTracker
import focus.FocusSnapshot
import focus.FocusSnapshotImpl
import focusable.FocusScrollTask
import focusable.FocusableElementNode
import home.HomeLauncher
import interaction.FocusGained
import interaction.FocusLost
import intro.IntroScreen
import intro.IntroSignIn
import intro.IntroSignUp
import launching.CoroutineLauncher
import navigation.ScreenHost
import nodes.NodeObservation
import onboarding.OnboardingFlow
import onboarding.OnboardingIntroStep
import onboarding.OnboardingPinStep
import onboarding.OnboardingStep
import passcodeintro.PasscodeChangeAllowed
import passcodeintro.PasscodeChangeLocked
import passcodeintro.PasscodeIntroFlow
import paymentoptions.PaymentDetailsScreen
import paymentoptions.PaymentOptionsDetailsStep
import paymentoptions.PaymentOptionsList
import paymentoptions.PaymentOptionsListStep
import paymentoptions.PaymentOptionsStep
import pin.PinScreen
import pinning.PinHandle
import pinpurpose.PinPurpose
import regions.AddressRegion
import results.ResultScreen
import security.FragmentPasscodeStep
import security.FragmentScenarioStep
import security.FragmentVerifyStep
import security.SecurityFlow
import security.SecurityFlowStep
import security.SecurityForgotPasscodeStep
import security.SecurityFragment
import security.SecurityFragmentStep
import security.SecurityScenario
import security.SecurityScenarioStep
import security.SecurityVerifyStep
import sellsuccess.SellCloseStep
import sellsuccess.SellCompletedStep
import sellsuccess.SellPendingStep
import sellsuccess.SellSuccessExit
import sellsuccess.SellSuccessStep
import session.SessionFlow
import session.SessionPinStep
import session.SessionStep
import session.SessionVerifyStep
import typeorder.TypeRelation
import typeorder.TypeRelations
import types.TypeRef
import verification.VerificationRequest
import welcome.SignInStep
import welcome.SignUpStep
import welcome.WelcomeFlow
import welcome.WelcomeStep

import com.garvatro.address.model.AddressFieldItem
import com.garvatro.components.interfaces.model.AddressField
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The metadata arguments go to the superclass, which holds the receiver; only kind is kept here,
 * and it selects the branch.
 */
class PresenterFactoryFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    /**
     * Branches are matched by kind value, not by their order in the source, and any kind other
     * than 0 to 13 is treated as a sell-success step.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 receives a field index and the new text typed into that field; the index
                // is used with no range check here.
                @Suppress("UNCHECKED_CAST") val (index, text) = (p0 as Number).toInt() to (p1 as String)
                val manager = receiver as AddressFormManager
                val item = manager.fieldItems[index]
                // Every edit clears both the input and the support error flags before the new text
                // is stored, so a shown error goes away as soon as the user types.
                item.state.inputState.isError.value = false
                item.state.supportState.isError.value = false
                item.state.inputState.text.value = when {
                    // Phone items store the text with every NON_DIGIT_REGEX match removed,
                    // whatever the country.
                    item is AddressFieldItem.Phone -> AddressFormManager.NON_DIGIT_REGEX.replace(text, "")
                    // The length test runs on the raw text before filtering, so in a NUMERIC_ZIP
                    // country 12345-6789 (ten characters) is rejected even though it holds nine
                    // digits, while 12345 passes and is stored filtered.
                    item.field is AddressField.Zip && manager.countryState.value == AddressRegion.NUMERIC_ZIP -> {
                        // Input longer than nine characters keeps the current value
                        if (text.length > 9) item.state.inputState.text.value as String else AddressFormManager.NON_DIGIT_REGEX.replace(text, "")
                    }
                    else -> text
                }
                Unit
            }
            2 -> {
                // Kind 2 resolves a security step for a SecurityFragment, always passing the
                // fragment's activity cast to BaseActivity and the fragment itself as the last
                // argument.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as SecurityFragmentStep) to (p1 as ScreenHost)
                val fragment = receiver as SecurityFragment
                when (message) {
                    is FragmentVerifyStep -> ResultScreen(client, fragment.requireActivity() as BaseActivity<*>, message as VerificationRequest, fragment)
                    is FragmentScenarioStep -> PinScreen(client, fragment.requireActivity() as BaseActivity<*>, message.scenario, fragment)
                    is FragmentPasscodeStep -> {
                        val activity = fragment.requireActivity() as BaseActivity<*>
                        // Only the CLOSE scenario asks to confirm closing; every other scenario is
                        // treated as a password change.
                        val updateScenario = when (fragment.scenario) {
                            SecurityScenario.CLOSE -> PinPurpose.CONFIRM_CLOSE
                            else -> PinPurpose.CHANGE_PASSWORD
                        }
                        PinScreen(client, activity, updateScenario, fragment)
                    }
                }
            }
            1 -> {
                // Kind 1 is the SecurityFlow counterpart of kind 2 and uses the flow's activity; a
                // forgot-passcode step always opens the pin screen with AUTH_FORGOT_PASSCODE.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as SecurityFlowStep) to (p1 as ScreenHost)
                val flow = receiver as SecurityFlow
                when (message) {
                    is SecurityVerifyStep -> ResultScreen(client, flow.activity, message as VerificationRequest, flow)
                    is SecurityScenarioStep -> PinScreen(client, flow.activity, message.scenario, flow)
                    is SecurityForgotPasscodeStep -> PinScreen(client, flow.activity, PinPurpose.AUTH_FORGOT_PASSCODE, flow)
                }
            }
            3 -> {
                // Kind 3 maps payment steps: the list step returns PaymentOptionsList as it is,
                // and the details step builds a screen from the step's method and trade, passing
                // the activity twice.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as PaymentOptionsStep) to (p1 as ScreenHost)
                val activity = receiver as PaymentOptionsActivity
                when (message) {
                    is PaymentOptionsListStep ->
                        PaymentOptionsList
                    is PaymentOptionsDetailsStep ->
                        PaymentDetailsScreen(client,
                            activity,
                            message.method,
                            message.trade,
                            activity
                        )
                }
            }
            4 -> {
                // Kind 4 builds the buy-success screen from the step's texts and trade, and the
                // close step yields BuySuccessExit.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as BuySuccessStep) to (p1 as ScreenHost)
                when (message) {
                    is BuySuccessDetailsStep -> BuySuccessScreen(client,
                        receiver as BuySuccessActivity,
                        message.title,
                        message.subtitle,
                        message.highlighted,
                        message.trade
                    )
                    is BuySuccessCloseStep -> BuySuccessExit
                }
            }
            5 -> {
                // Kind 5 is the top-level auth router: each route becomes a flow or screen bound
                // to the AuthActivity, which is passed in several argument positions at once.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as AuthRoute) to (p1 as ScreenHost)
                val activity = receiver as AuthActivity
                when (message) {
                    is WelcomeRoute -> WelcomeFlow(client, activity, message.sessionState, activity)
                    is SessionRoute -> SessionFlow(client, activity, message.sessionState, activity)
                    is SecurityRoute -> SecurityFlow(client,
                        activity,
                        activity,
                        activity,
                        message.isReset
                    )
                    is OnboardingRoute -> OnboardingFlow(client, activity, activity)
                    is PasscodeIntroRoute -> PasscodeIntroFlow(client,
                        activity,
                        activity,
                        if (activity.canChangePasscode) PasscodeChangeAllowed else PasscodeChangeLocked
                    )
                    is HomeRoute -> HomeLauncher(activity)
                    is EmailRoute -> EmailFlow(client,
                        activity,
                        message.email,
                        activity
                    )
                    is ExitRoute -> AuthExit
                }
            }
            6 -> {
                // Kind 6 matches the two welcome steps by equality and sends both to IntroScreen
                // with the sign-in or sign-up mode.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as WelcomeStep) to (p1 as ScreenHost)
                val flow = receiver as WelcomeFlow
                when (message) {
                    SignInStep -> IntroScreen(client, flow.activity, IntroSignIn, flow)
                    SignUpStep -> IntroScreen(client, flow.activity, IntroSignUp, flow)
                }
            }
            7 -> {
                // Kind 7 passes the onboarding step's own purpose or mode straight through.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as OnboardingStep) to (p1 as ScreenHost)
                val flow = receiver as OnboardingFlow
                when (message) {
                    is OnboardingPinStep -> PinScreen(client, flow.activity, message.purpose, flow)
                    is OnboardingIntroStep -> IntroScreen(client, flow.activity, message.mode, flow)
                }
            }
            8 -> {
                // Kind 8 compares the previous and current focus snapshots of a
                // FocusableElementNode and acts only when hasFocus differs between them.
                @Suppress("UNCHECKED_CAST") val (previous, current) = (p0 as FocusSnapshot) to (p1 as FocusSnapshot)
                with(receiver as FocusableElementNode) {
                    // A detached node ignores focus changes entirely.
                    if (attached) {
                        val focused = (current as FocusSnapshotImpl).hasFocus()
                        val previousFocused = (previous as FocusSnapshotImpl).hasFocus()
                        if (focused != previousFocused) {
                            // The listener sees the new focus value before any of the pinning,
                            // bounds or interaction work below.
                            onFocusChanged?.invoke(focused)

                            if (focused) {
                                // On gaining focus, a scroll task is launched in the node's
                                // coroutine scope before the pin handle is set up.
                                CoroutineLauncher.launch(coroutineScope, null, null, FocusScrollTask(this, null), 3)
                                // Filled in by the observation callback
                                val pinRef = Ref.ObjectRef<PinHandle?>()
                                // pinRef is read as soon as observeState returns, so only a handle
                                // set during that call gets pinned; otherwise pinHandle becomes
                                // null.
                                NodeObservation.observeState(this, PinLookupCallback(2, pinRef, this))
                                val handle = pinRef.element
                                handle?.pin()
                                pinHandle = handle
                                val coordinates = layoutCoordinates
                                // Bounds are reported only when coordinates exist and are still
                                // attached; otherwise the observer is not told anything on focus
                                // gain.
                                if (coordinates != null && coordinates.isAttached()) {
                                    findBoundsObserver()?.onBoundsChanged(layoutCoordinates)
                                }
                            } else {
                                // Losing focus releases the pin and passes null to the bounds
                                // observer, meaning there are no bounds.
                                pinHandle?.unpin()
                                pinHandle = null
                                findBoundsObserver()?.onBoundsChanged(null)
                            }
                            // Semantics are refreshed on every focus flip, in either direction.
                            NodeObservation.refreshSemantics(this)

                            // Without an interaction channel, no events are emitted and
                            // focusGained is left unchanged.
                            interactionChannel?.let { channel ->
                                if (focused) {
                                    focusGained?.let { gained ->
                                        emitInteraction(channel, FocusLost(gained))
                                        focusGained = null
                                    }
                                    val gained = FocusGained()
                                    emitInteraction(channel, gained)
                                    focusGained = gained
                                } else {
                                    // On focus loss, a FocusLost is emitted only if a gain was
                                    // remembered; without one, nothing is sent.
                                    focusGained?.let { gained ->
                                        emitInteraction(channel, FocusLost(gained))
                                        focusGained = null
                                    }
                                }
                            }
                        }
                    }
                    Unit
                }
            }
            9 -> {
                // Kind 9 maps session steps: a pin step uses its own purpose, and a verify step is
                // passed on as the verification request.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as SessionStep) to (p1 as ScreenHost)
                val flow = receiver as SessionFlow
                when (message) {
                    is SessionPinStep -> PinScreen(client, flow.activity, message.purpose, flow)
                    is SessionVerifyStep -> ResultScreen(client,
                        flow.activity,
                        message as VerificationRequest,
                        flow
                    )
                }
            }
            10 -> {
                val descriptor = p0 as SerialDescriptor
                val index = (p1 as Number).toInt()
                val tracker = receiver as OptionalElementTracker
                // Kind 10 yields true only when the element is not declared optional and its
                // element descriptor's b() is true; for an optional element, b() is never called.
                val optional = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b()
                // The same value is stored on the tracker and returned.
                tracker.lastWasOptional = optional
                optional
            }
            11 -> {
                // Kind 11 handles the email steps: EmailInputStep is matched by equality, while a
                // code step is passed on as the code request.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as EmailStep) to (p1 as ScreenHost)
                val flow = receiver as EmailFlow
                when (message) {
                    EmailInputStep -> EmailInputScreen(client,
                        flow.activity,
                        flow
                    )
                    is EmailCodeStep -> EmailCodeScreen(client,
                        flow.activity,
                        message as EmailCodeRequest,
                        flow
                    )
                }
            }
            // Kind 12 is a strict subtype test: it is true when p0 is a subtype of p1 but not the
            // reverse, so two types that are subtypes of each other give false.
            12 ->
                TypeRelations.DEFAULT.isSubtype(p0 as TypeRef, p1 as TypeRef) &&
                        !TypeRelations.DEFAULT.isSubtype(p1 as TypeRef, p0 as TypeRef)
            // Kind 13 delegates to the receiver's merge, keeping the two types in the given order.
            13 -> (receiver as TypeRelation).merge(p0 as TypeRef, p1 as TypeRef)
            else -> {
                // The fallback handles sell-success steps: the completed and pending steps build
                // the same ResultScreen from the step's texts and differ only in the last
                // argument, 0 or 1.
                @Suppress("UNCHECKED_CAST") val (message, client) = (p0 as SellSuccessStep) to (p1 as ScreenHost)
                val activity = receiver as SellSuccessActivity
                when (message) {
                    is SellCompletedStep -> ResultScreen(client,
                        activity,
                        message.title,
                        message.subtitle,
                        0
                    )
                    is SellPendingStep -> ResultScreen(client,
                        activity,
                        message.title,
                        message.subtitle,
                        1
                    )
                    is SellCloseStep -> SellSuccessExit
                }
            }
        }
}

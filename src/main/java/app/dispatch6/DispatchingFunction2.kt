/*
 * Routes one two-argument call to one of many behaviours, chosen by the integer kind fixed at
 * construction, and casts the stored target and both arguments to the types that behaviour
 * expects. Most kinds render a screen or composable through the Compose runtime, with the first
 * argument as the Composer. The others set subscriber flags, forward HTTP headers, merge applied
 * change sets into an atomic pending slot, or enter a digit into an OTP code list. Kind 15 returns
 * a Boolean and every other kind returns Unit. A target or argument of the wrong type throws
 * ClassCastException at its cast.
 */
package app.dispatch6

import accountcreation.CreateAccountFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.bitmap.ChallengeClaimRewardFragment
import app.callbacks.DispatchingFunction0
import app.cardform.number.CardNumberViewModel
import app.download.StateItem
import app.challenge.ChallengeActivationFragment
import app.compose.ComposeRuntime
import app.compose.RuntimeErrors
import app.compose.material.TintedIcon
import app.compose.node.NodeHashUpdater
import app.convert.ScreenContent
import app.convert.ScreenWrapper
import app.country.CountrySelectionFragment
import app.error.ErrorContent
import app.exchange.SubscriptionSet
import app.ktor.HeaderPolicy
import app.ktor.headers.HeaderSetter
import app.mediasession.MelriZoFragment
import app.mediasession.TioOnboardingDialogFragment
import app.mediasession.TioOnboardingFragment
import orderPolicy.OrderPolicyBottomSheet
import app.phone.verify.PhoneVerificationFragment
import app.challenge.input.RememberMeChallengeViewModel
import app.resume.AuthWelcomeFragment
import app.screen.OtpFragment
import app.snapshot.AtomicSetHolder
import app.support.StatusScreen
import app.support.primaryIcon
import app.selnerio.OverlayViewAction
import app.selnerio.MelriZoOverlay
import app.brivotor.TioFoundDialog
import app.ui.binding.TermsBottomSheet
import app.ui.components.BackPressHandler
import app.ui.components.MelriZoPanel
import app.ui.components.collectCurrentScreen
import app.ui.picker.PaymentMethodScreen
import app.ui.render.TioFinishedFragment
import app.ui.result.ContentSlot
import app.ui.theme.ComposableContent
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import com.jalronex.application.ui.auth.AuthActivity
import kotlinx.coroutines.flow.update

/**
 * Lambda-style dispatcher: a Function2 whose body is chosen by [kind].
 */
class DispatchingFunction2(
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(target: Any?, ignored: Int, kind: Int) : this(kind, target)

    /**
     * Any kind outside 0..28, negative values included, falls to the else branch and is treated as
     * a PhoneVerificationFragment target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // In the one-line render kinds, arg2 is ignored and the callee always receives
            // updateChangedFlags(1) instead of the caller's flags.
            0 -> (target as SectionContent).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            1 -> {
                // SubscriptionSet setter
                val sub = target as SubscriptionSet
                // arg2 must be a Boolean, and arg1 is passed unchanged as the first argument of
                // each update call. A set with no subscribers does nothing.
                val value = arg2 as Boolean
                for (s in sub.subscribers) {
                    // The written flag is the new value, whatever the subscriber's current one is.
                    s.state.update(arg1, value)
                }
            }
            2 -> (target as ScreenWrapper).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            3 -> (target as TermsBottomSheet).renderContent(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            4 -> {
                val tokens = target as DesignTokens
                val `$composer` = arg1 as Composer
                val `$changed` = (arg2 as Int)
                // Here and in the other inline composable kinds, arg2 carries the caller's changed
                // flags. When its low two bits equal 2 and the composer allows skipping,
                // shouldExecute returns false, and skipToGroupEnd keeps the slot table in step
                // without emitting anything.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // Draws the primary icon, tinted with the primary color read from the target's
                    // design tokens.
                    TintedIcon(
                        primaryIcon(),
                        null,
                        null,
                        Utils.toComposeColor(Utils.primaryColor(tokens)),
                        `$composer`,
                        0x30,
                        0x04,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            5 -> (target as ChallengeActivationFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            6 -> {
                val overlay = target as MelriZoOverlay
                val `$composer` = arg1 as Composer
                val `$changed` = (arg2 as Int)
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    val modifier = Modifier.background(Color.Black.copy(alpha = 0.7f), RectangleShape).fillMaxSize()
                    // Box layout node
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The node must be set up in this order: start a reusable node, create it on
                    // first insertion or reuse the existing one, then write the measure policy,
                    // composition locals, composite key hash and modifier before emitting
                    // children. The Box is closed with endNode.
                    val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    ComposeRuntime.setNodeValue(`$composer`, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeRuntime.setNodeValue(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so a stable node skips this write on recomposition.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != hashCode) {
                        NodeHashUpdater.update(hashCode, `$composer`, hashCode, setHash)
                    }
                    ComposeRuntime.setNodeValue(`$composer`, materialized, ComposeUiNode.SetModifier)
                    val type = overlay.type
                    val empty = Composer.Empty
                    // Each remembered callback below reads the next slot in sequence, so the three
                    // rememberedValue calls must keep this order across recompositions. A callback
                    // is rebuilt when the overlay instance changes or its slot still holds
                    // Composer.Empty.
                    val actionChanged = `$composer`.changedInstance(overlay)
                    var onAction = `$composer`.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        // The panel action and the back callback below both wrap the same overlay
                        // but with different selectors, 1 here and 2 for back.
                        onAction = OverlayViewAction(overlay, 1)
                        `$composer`.updateRememberedValue(onAction)
                    }
                    val hideChanged = `$composer`.changedInstance(overlay)
                    var onHide = `$composer`.rememberedValue()
                    if (hideChanged || onHide === empty) {
                        // A bound reference to hide on this overlay instance. It is replaced
                        // whenever changedInstance reports a different overlay.
                        val reference = overlay::hide
                        `$composer`.updateRememberedValue(reference)
                        onHide = reference
                    }
                    // MelriZoPanel sits inside the scrim Box, which fills the screen under a 70%
                    // black background.
                    MelriZoPanel(type, onAction as () -> Unit, onHide as () -> Unit, `$composer`, 0)
                    val backChanged = `$composer`.changedInstance(overlay)
                    var onBack = `$composer`.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = OverlayViewAction(overlay, 2)
                        `$composer`.updateRememberedValue(onBack)
                    }
                    // The back handler is emitted after the panel, inside the same Box node.
                    BackPressHandler(false, onBack as () -> Unit, `$composer`, 0, 1)
                    // Closes the node opened by startReusableNode. The executing path must always
                    // reach it so the node tree stays balanced.
                    `$composer`.endNode()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            7 -> {
                val setter = target as HeaderSetter
                val name = arg1 as String
                val values = arg2 as List<String>
                // Content-Length and Content-Type are not forwarded
                if (name != "Content-Length" && name != "Content-Type") {
                    // Name checks are exact string comparisons, so letter case matters. Headers
                    // listed in HeaderPolicy.repeatedHeaders get one setter call per value, so an
                    // empty list makes no call.
                    if (name in HeaderPolicy.repeatedHeaders) {
                        for (v in values) setter.invoke(name, v)
                    } else {
                        // Other headers are folded into one value: Cookie values are joined with
                        // "; " and the rest with a comma. For example, ["a=1", "b=2"] becomes
                        // "a=1; b=2" for Cookie and "a=1,b=2" for any other name.
                        setter.invoke(name, values.joinToString(if (name == "Cookie") "; " else ","))
                    }
                }
            }
            8 -> (target as ChallengeClaimRewardFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            9 -> (target as OrderPolicyBottomSheet).renderContent(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            10 -> {
                val holder = target as AtomicSetHolder
                val changes = arg1 as Set<*>
                // pending holds null when nothing is queued, a single Set after one change, and a
                // List of Sets after more. For example, null then {a} gives {a}, then {b} gives
                // [{a}, {b}], then {c} gives [{a}, {b}, {c}].
                val pending = holder.pendingChanges
                // Merges the applied set into the pending changes, then notifies once drained
                while (true) {
                    val old = pending.get()
                    val updated: Any = when (old) {
                        null -> changes
                        is Set<*> -> listOf(old, changes)
                        is List<*> -> old + listOf(changes)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // The inner loop retries the same swap while the slot still holds old. Once
                    // another thread has replaced that value, the outer loop recomputes updated
                    // from the new contents, so no change set is dropped.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // A follow-up task is handed to the holder's executor only when
                            // drainChanges reports true. Either way the call returns Unit right
                            // after the successful swap.
                            if (holder.drainChanges()) {
                                holder.executor.invoke(DispatchingFunction0(18, holder))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            11 -> StateItem(target as CardNumberViewModel, arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            12 -> (target as MelriZoFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            13 -> (target as TioOnboardingDialogFragment).renderContent(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            14 -> (target as TioOnboardingFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            15 -> {
                val viewModel = target as RememberMeChallengeViewModel
                val index = arg1 as Int
                val value = arg2 as String
                val stateFlow = viewModel.stateFlow
                // While the state is loading, input is refused with false before any validation
                // runs.
                if (stateFlow.value.isLoading) return false
                // An empty value clears the slot, otherwise a single digit 0..9 is accepted
                val digit = if (value.isEmpty()) {
                    -1
                } else {
                    // A value longer than one character, or one that is not a digit, is refused.
                    // For example, "7" gives 7, while "12" or "x" return false and leave the state
                    // unchanged.
                    if (value.length != 1) return false
                    val parsed = value.toIntOrNull()
                    if (parsed == null || parsed !in 0..9) return false
                    value.toInt()
                }
                // The index must lie inside otpCodes. An out-of-range index returns false even
                // after the value passed validation, and the list never grows.
                if (index >= 0 && index < stateFlow.value.otpCodes.size) {
                    // The copy replaces only the chosen slot and clears any earlier error, leaving
                    // all other slots as they were.
                    stateFlow.update { state ->
                        state.copy(
                            otpCodes = state.otpCodes.toMutableList().apply { this[index] = digit }.toList(),
                            error = null,
                        )
                    }

                    val codes = stateFlow.value.otpCodes
                    // Submission fires once no slot holds -1. For example, with codes [1, 2, -1,
                    // 4], entering "3" at index 2 yields [1, 2, 3, 4] and calls submitChallenge,
                    // while clearing a slot never submits. Accepted input returns true whether or
                    // not it submits.
                    if (codes.isEmpty() || codes.none { it == -1 }) viewModel.submitChallenge()
                    return true
                }
                return false
            }
            16 -> (target as PaymentMethodScreen).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            17 -> {
                val content = target as ErrorContent
                val `$composer` = arg1 as Composer
                val `$changed` = (arg2 as Int)
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // Shows the target's error on a status screen.
                    StatusScreen(content.error, null, `$composer`, 0x00, 0x02)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            18 -> {
                val activity = target as AuthActivity
                val `$composer` = arg1 as Composer
                val `$changed` = (arg2 as Int)
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // Box layout node
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Follows the same Box node sequence as kind 6, but with a plain Modifier and
                    // no scrim.
                    val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    ComposeRuntime.setNodeValue(`$composer`, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeRuntime.setNodeValue(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != hashCode) {
                        NodeHashUpdater.update(hashCode, `$composer`, hashCode, setHash)
                    }
                    ComposeRuntime.setNodeValue(`$composer`, materialized, ComposeUiNode.SetModifier)
                    (collectCurrentScreen(activity.screenSource(), `$composer`).value.destination.content as ComposableContent)
                        .render(`$composer`, 0x00)
                    // The current screen's destination content is rendered first and the overlay
                    // from the view model's UI state after it, so the overlay is drawn over the
                    // screen. The destination content must be a ComposableContent or the cast
                    // throws.
                    activity.Overlay(
                        ComposeRuntime.collectAsState(activity.viewModelLazy.value.uiState, `$composer`, 0).value.overlay,
                        `$composer`,
                        0x00,
                    )
                    `$composer`.endNode()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            19 -> (target as ContentSlot).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            20 -> (target as CountrySelectionFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            21 -> (target as TioFinishedFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            22 -> {
                val content = target as ComposableContent
                val `$composer` = arg1 as Composer
                val `$changed` = (arg2 as Int)
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // Renders the target with zero flags, so the callee gets no changed
                    // information from this wrapper.
                    content.render(`$composer`, 0x00)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // Kinds 23 and 24 behave identically.
            23 -> (target as ScreenContent).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            24 -> (target as ScreenContent).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            25 -> (target as OtpFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            26 -> (target as TioFoundDialog).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            27 -> (target as AuthWelcomeFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            28 -> (target as CreateAccountFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
            else -> (target as PhoneVerificationFragment).render(arg1 as Composer, ComposeRuntime.updateChangedFlags(1))
        }
        // Every kind except 15 ends with Unit, including kind 10, whose early return also yields
        // Unit.
        return Unit
    }

}

/*
 * Stores values in untyped slots, and each branch of invoke casts them back to the types it
 * expects, so a value stored in the wrong slot fails with ClassCastException only when invoke
 * runs. The typed constructor fixes kind 1 and files its arguments where the selection-field
 * branch reads them; the general constructor accepts any kind. Kind 0 logs a completion event,
 * notifies the host through ComponentCallback, and finally passes RedirectSucceeded or
 * RedirectDeclined to the stored result function. The two Compose branches read p1 as the current
 * Composer, and the remember-me branch also reads p2 as the changed bitmask.
 */
package app.payment.redirect

import app.checkout.error.Logger2
import app.checkout.error.PaymentMethodInfo
import app.checkout.error.ProductEvent
import app.checkout.error.ProductEventProperties
import app.checkout.error.LogDetailsImpl
import app.checkout.results.ComponentCallback
import app.components.RememberMeForm
import app.components.SelectionField
import app.input.InputState
import app.rememberme.RememberMeState
import app.selection.SelectionState
import app.support.FieldStyle
import app.shared.RememberMeText
import app.shared.applyCompositeKeyHash
import app.shared.updateLayoutNode
import app.threeds.DeclinedResult
import app.threeds.PaymentSuccess
import app.threeds.ThreeDsAuthenticationResult
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.rememberme.di.DiComponent
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Two-argument callback object shared by several flows; [kind] selects the branch that runs:
 * 0 maps a 3DS [ThreeDsAuthenticationResult] to a redirect result and delivers it, 1 redraws the
 * selection field, any other value draws the remember-me column.
 */
class PaymentResultAction : Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor. invoke switches on it, and every branch assumes the slots were
     * filled in the layout that branch casts.
     */
    val kind: Int
    /**
     * Slot meaning depends on kind. For example, kind 0 expects PaymentMethodInfo here and kind 1
     * expects a Modifier.
     */
    val first: Any?
    val fourth: Any?
    val second: Any?
    val third: Any?
    val sixth: Any?
    val seventh: Any?
    val fifth: Any?
    val function: Function<*>

    /**
     * Fixes kind 1 and stores each argument where that branch reads it back, so title lands in
     * fourth and state in second to match SelectionField's argument order.
     */
    constructor(
        modifier: Modifier,
        title: String,
        state: SelectionState,
        labelStyle: FieldStyle,
        valueStyle: FieldStyle,
        options: List<*>,
        selected: String,
        onSelect: Function1<*, *>,
        changed: Int,
    ) {
        kind = 1
        first = modifier
        fourth = title
        second = state
        third = labelStyle
        sixth = valueStyle
        seventh = options
        fifth = selected
        function = onSelect
    }

    /**
     * Used for the other kinds. Values are stored exactly as given, so for kind 0 first must hold
     * PaymentMethodInfo, second a LogDetailsImpl-backed Logger2, fourth the payment id, fifth the
     * action type, sixth the callbacks, seventh the component and function the result consumer.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        function: Function<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.function = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // 3DS completion: p1 is the authentication result and p2 the error stack text, which
            // is logged only with a decline.
            0 -> {
                val paymentMethodInfo = first as PaymentMethodInfo
                val eventLogger = second as Logger2
                val paymentMethodId = fourth as String
                val actionType = fifth as String
                val callbacks = sixth as ComponentCallback
                val component = seventh as PaymentMethodComponent
                val onResult = function as Function1<Any?, Any?>
                val result = p1 as ThreeDsAuthenticationResult
                val errorStack = p2 as String
                // The method's name is reported as both componentName and paymentMethodName in the
                // event properties.
                val paymentMethodName = paymentMethodInfo.name.value

                when (result) {
                    is PaymentSuccess -> {
                        (eventLogger as LogDetailsImpl).logEvent(
                            ProductEvent.PaymentActionCompleted,
                            ProductEventProperties(
                                componentName = paymentMethodName,
                                paymentMethodName = paymentMethodName,
                                paymentMethodType = actionType,
                                paymentId = paymentMethodId,
                                result = "succeeded",
                            ),
                        )
                        // The host's success callback is optional and skipped when null. onResult
                        // still runs afterwards with RedirectSucceeded.
                        callbacks.onSuccess?.invoke(component, paymentMethodId)
                        onResult(RedirectSucceeded)
                    }
                    is DeclinedResult -> {
                        (eventLogger as LogDetailsImpl).logEvent(
                            ProductEvent.PaymentActionCompleted,
                            ProductEventProperties(
                                componentName = paymentMethodName,
                                paymentMethodName = paymentMethodName,
                                paymentMethodType = actionType,
                                paymentId = paymentMethodId,
                                result = "failed",
                            ),
                        )

                        // A reason of "insufficient_funds" gives "Payment was declined. Decline
                        // reason: insufficient_funds." A null reason gives "Payment was declined"
                        // with no trailing period.
                        val errorMessage =
                            result.reason?.let {
                                "${PaymentRedirectController.DECLINE_REASON_PREFIX} $it${PaymentRedirectController.DECLINE_REASON_SUFFIX}"
                            } ?: PaymentRedirectController.PAYMENT_DECLINE_MESSAGE

                        // Declines always use PAYMENT_REQUEST_DECLINED, whatever action type was
                        // stored.
                        val paymentMethodError =
                            CheckoutError.PaymentMethod(
                                errorMessage,
                                CheckoutErrorCode.PAYMENT_REQUEST_DECLINED,
                                com.garvatro.components.interfaces.error.CheckoutErrorHelpers.e(paymentMethodInfo, paymentMethodId),
                            )
                        // The error is logged first, then the host's onError runs, and onResult
                        // comes last, so the outcome is delivered only after both.
                        eventLogger.logCheckoutError(paymentMethodError, errorStack)
                        callbacks.onError?.invoke(
                            component,
                            paymentMethodError,
                        )
                        // The reason is passed through unchanged, null included.
                        onResult(RedirectDeclined(result.reason))
                    }
                }
                Unit
            }
            // Selection field: p1 must be the current Composer. The slots are passed in
            // SelectionField's parameter order, with updateChangedFlags(1) as the changed mask.
            1 -> {
                SelectionField(
                    first as Modifier,
                    fourth as String,
                    second as SelectionState,
                    third as FieldStyle,
                    sixth as FieldStyle,
                    seventh as List<*>,
                    fifth as String,
                    function as Function1<Any?, Any?>,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            else -> {
                // Remember-me column: p1 is the Composer and p2 the changed bitmask supplied by
                // the caller.
                val modifier = first as Modifier
                val diComponent = second as DiComponent
                val rememberMeState = third as RememberMeState
                val onFirstAction = fourth as Function2<Any?, Any?, Any?>
                val inputState = fifth as InputState
                val onSecondAction = sixth as Function2<Any?, Any?, Any?>
                val onDismiss = seventh as Function0<Any?>
                val onContinue = function as Function0<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits equal 2, the caller reports no change and the composer may
                // skip. For example, changed 2 gives mayRun false, while 0, 1 or 3 give true.
                val mayRun = (changed and 3) != 2
                val forcedFlag = changed and 1
                val composerImpl = composer as Composer
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and
                // nothing below is emitted for this pass.
                if (composerImpl.shouldExecute(mayRun, forcedFlag)) {
                    val columnModifier =
                        androidx.compose.animation.c_2.a(modifier, null, 3)
                            .F0(Modifier.fillMaxSize())
                    // Children are centred horizontally and separated by 16 dp through the column
                    // measure policy built next.
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.spacedBy(Dp(16)), alignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composerImpl.materialize(columnModifier)
                    val nodeCompanion = x1.l.G0
                    val nodeFactory = ComposeUiNode.Constructor
                    // Must be balanced by the endNode call after the children. On first
                    // composition a new layout node is created; otherwise the existing node is
                    // reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and composition-local map are written to the node before
                    // the key hash and the modifier.
                    val hashSetter = updateLayoutNode(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
                    // The key hash is rewritten only when the node is new or the remembered value
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                    }
                    // The materialized modifier is applied last, once the node's policy, locals
                    // and hash are in place.
                    Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                    // RememberMeForm and the text after it are emitted between startReusableNode
                    // and endNode, so both become children of this column in that order.
                    RememberMeForm(
                        diComponent,
                        rememberMeState,
                        onFirstAction,
                        inputState,
                        onSecondAction,
                        onDismiss,
                        onContinue,
                        composerImpl,
                        0,
                    )
                    val styleProvider = diComponent.styleProvider()
                    // The label comes from a string resource looked up by its id and styled
                    // through the DI component's style provider.
                    RememberMeText(
                        styleProvider.applyStyle(styleProvider.resources.getString(2131886720)),
                        com.garvatro.components.rememberme.model.a_2.INSTANCE,
                        rememberMeState,
                        composerImpl,
                        48,
                    )
                    // Closes the node opened by startReusableNode.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
}

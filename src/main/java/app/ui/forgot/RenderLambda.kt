/*
 * Routes one two-argument invoke to one of 30 branches, chosen by case, each casting self to a
 * fixed receiver type. Most branches re-render a fragment, sheet or component into the given
 * Composer. Cases 8 to 12 first test the changed bits and may skip, and cases 10 to 12 wrap the
 * content in a box layout node. Case 23 toggles scrolling and sends an event, case 24 accumulates
 * an Int over CoroutineContext elements, and case 26 compares two rectangles. Any case value
 * without its own branch falls through to the StakingConfirmFragment branch.
 */
package app.ui.forgot

import android.graphics.RectF
import app.auth.events.CountryRestrictedFragment
import app.auth.otp.PasswordScreenComponent
import app.auth.password.ChangePasswordFragment
import app.buy.DepositFragment
import app.buy.ui.BuyAmountFragment
import app.buycrypto.BuyCryptoFragment
import app.convert.ScreenContent
import app.convert.ScreenWrapper
import app.databinding.TradingBinding
import app.dispatch3.MultiTypeHandler
import app.events3.TaxesReportingFragment
import app.exchange.trading.ExchangeTradingFragment
import app.exchange2.ResultFragment
import app.exchange8.ExchangeEvent
import app.init.SupportFragment
import app.staking.confirm.StakingConfirmFragment
import app.state2.CancelBuyFragment
import app.ui.events.WelcomeScreen
import app.ui.exchange.SortingHeader
import app.vpn.VpnRestrictedFragment
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.api.BaseComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.paymentmethods.BaseDeeplinkComponent
import com.garvatro.components.paymentmethods.BaseOtpComponent
import com.garvatro.components.paymentmethods.BaseRedirectComponent
import forgotpassword.ForgotPasswordComponent
import forgotpassword.ForgotPasswordFragment
import kotlin.coroutines.CoroutineContext
import payment.PaymentMethodRender
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize

/**
 * Two-argument callback whose behaviour is selected by [case]; [self] is the captured receiver.
 */
class RenderLambda(val case: Int, val self: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * The changed argument is accepted but not kept; the render branches below pass updateChangedFlags(1)
     * instead of the caller's value.
     */
    constructor(self: Any?, changed: Int, case: Int) : this(case, self)

    /**
     * Both arguments arrive untyped and every branch casts them, so a self or argument of the
     * wrong type for the chosen case fails with ClassCastException. Most render branches return
     * Unit. Case 24 returns an Int, case 26 a Boolean, and case 7 whatever CardComponent.e
     * returns.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (case) {
            0 -> {
                val sheet = self as ForgotPasswordSheet
                val composer = first as Composer
                second as Int
                // The Int argument is only type-checked, never forwarded. Every render branch like
                // this one always receives updateChangedFlags(1).
                sheet.render(composer, updateChangedFlags(1))
                Unit
            }

            1 -> {
                val sheet = self as ForgotPasswordSupportBottomSheet
                val composer = first as Composer
                second as Int
                sheet.render(composer, updateChangedFlags(1))
                Unit
            }

            2 -> {
                val sheet = self as IdentityVerificationBottomSheet
                val composer = first as Composer
                second as Int
                sheet.render(composer, updateChangedFlags(1))
                Unit
            }

            3 -> {
                val fragment = self as ChangePasswordFragment
                val composer = first as Composer
                second as Int
                fragment.render(composer, updateChangedFlags(1))
                Unit
            }

            4 -> {
                val fragment = self as DepositFragment
                val composer = first as Composer
                second as Int
                fragment.render(composer, updateChangedFlags(1))
                Unit
            }

            5 -> {
                val component = self as ForgotPasswordComponent
                val composer = first as Composer
                second as Int
                (@Composable { component.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            6 -> {
                val fragment = self as ForgotPasswordFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            // Unlike the other render branches, the caller's Int is passed on unchanged rather
            // than replaced by updateChangedFlags(1).
            7 -> CardComponent.e(self as CardComponent, first as Composer, second as Int)

            8 -> {
                val component = self as PaymentMethodRender
                val composer = first as Composer
                val changed = second as Int
                // Low two bits equal to 2 mean no parameter changed. For example, changed = 2
                // gives false with flags 0, letting shouldExecute skip to the group end, while
                // changed = 3 gives true with flags 1.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Render always gets 0 as its changed bits here, whatever the caller passed in
                    // second.
                    component.Render(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val component: BaseComponent = self as PaymentMethodComponent
                val composer = first as Composer
                val changed = second as Int
                // Same skip rule as case 8, but the content comes from the parameterless Render of
                // BaseComponent, called through a composable lambda.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    (@Composable { component.Render() } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val component: BaseComponent = self as BaseDeeplinkComponent
                val composer = first as Composer
                val changed = second as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Emits a box layout node around the component's content.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Compared with the value read by rememberedValue() below; the ComposeUiNode.SetCompositeKeyHash setter runs only
                    // when S is set or that value differs.
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    // The local map and modifier are read before the node is started. The setters
                    // below then apply them to whichever node createNode or useNode has made
                    // current.
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = composerImpl.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // a0 opens the node that endNode() closes after Render, so both calls must stay
                    // paired on this path.
                    composerImpl.startReusableNode()
                    // On first insertion a new node is built from ComposeUiNode.Constructor. On
                    // recomposition the node already at this position is reused, so the setters
                    // that follow only update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    // The modifier is set last, after the measure policy, locals and key hash, and
                    // before Render emits the children.
                    Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
                    // Render emits inside the node, between a0 and endNode().
                    (@Composable { component.Render() } as (Composer, Int) -> Unit)(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val component: BaseComponent = self as BaseOtpComponent
                val composer = first as Composer
                val changed = second as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Emits a box layout node around the component's content.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Same node emission as cases 10 and 12; only the receiver cast differs. Each
                    // of the three must keep startReusableNode and endNode paired around Render,
                    // or the node tree falls out of step with the slot table.
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = composerImpl.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
                    (@Composable { component.Render() } as (Composer, Int) -> Unit)(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val component: BaseComponent = self as BaseRedirectComponent
                val composer = first as Composer
                val changed = second as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Emits a box layout node around the component's content.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Identical box emission to cases 10 and 11, here for BaseRedirectComponent.
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = composerImpl.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
                    (@Composable { component.Render() } as (Composer, Int) -> Unit)(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val fragment = self as ResultFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            14 -> {
                val component = self as PasswordScreenComponent
                val composer = first as Composer
                second as Int
                (@Composable { component.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            15 -> {
                val fragment = self as CountryRestrictedFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            16 -> {
                val fragment = self as SupportFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            17 -> {
                val fragment = self as VpnRestrictedFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            18 -> {
                val fragment = self as TaxesReportingFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            19 -> {
                val fragment = self as BuyCryptoFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            20 -> {
                val header = self as SortingHeader
                val composer = first as Composer
                second as Int
                // SortingHeader takes render(Composer, Int) directly, like cases 0 to 4, so no
                // lambda wrapper is needed.
                header.render(composer, updateChangedFlags(1))
                Unit
            }

            21 -> {
                val content = self as ScreenContent
                val composer = first as Composer
                second as Int
                (@Composable { content.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            22 -> {
                val wrapper = self as ScreenWrapper
                val composer = first as Composer
                second as Int
                (@Composable { wrapper.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            23 -> {
                val fragment = self as ExchangeTradingFragment
                // In this branch first is a scrolling flag and second a nullable position, not a
                // Composer and changed bits. While isScrolling is true the outer container's
                // scrolling is turned off. viewBinding!! throws NullPointerException if the
                // binding is null, before any event is sent.
                val isScrolling = first as Boolean
                val position = second as Int?
                val binding = fragment.viewBinding!!
                (binding as TradingBinding).scrollableContainer.setScrollable(!isScrolling)
                // The event carries the same flag and position, including a null position, after
                // the container has been updated.
                fragment.sendEvent(ExchangeEvent(position, isScrolling))
                Unit
            }

            24 -> {
                // Folds the context elements, checking that emissions come from the collecting coroutine.
                val collector = self as Gq.E_2
                // Here first is the running count and second one context element. The element
                // stored under the same key is then fetched through collector.v.get for
                // comparison.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                @Suppress("UNCHECKED_CAST")
                val collectElement = collector.v.get(key as CoroutineContext.Key<CoroutineContext.Element>)
                // For the key that is identical to Cq.m0_2.a, the element is walked up through its
                // parents instead of being compared once by identity.
                if (key === Cq.m0_2.a) {
                    val collectJob = collectElement as Cq.n0_2?
                    var emissionParentJob = element as Cq.n0_2?
                    while (true) {
                        var parent: Cq.n0_2? = null
                        // Reaching null ends the walk with null, which passes the check below only
                        // when the fetched value is also null.
                        if (emissionParentJob == null) {
                            emissionParentJob = null
                            break
                        }
                        // The walk stops at the fetched value itself or at the first element that
                        // is not an Hq.s_2; only Hq.s_2 elements are stepped past.
                        if (emissionParentJob === collectJob || emissionParentJob !is Hq.s_2) {
                            break
                        }
                        // A null handle from Cq.y0_2.b leaves parent null, so the next iteration
                        // ends the walk.
                        val parentHandle = Cq.y0_2.b.get(emissionParentJob) as Cq.o_2?
                        if (parentHandle != null) {
                            parent = parentHandle.parent
                        }
                        emissionParentJob = parent
                    }
                    // Example: element E is an Hq.s_2 whose parent is P. If the fetched value is
                    // P, the walk stops at P and passes. If P is neither the fetched value nor an
                    // Hq.s_2, the walk stops at P and this throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParentJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A null fetched value matched by a null walk leaves the count unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other key whose element is not identical to the fetched one sets
                    // Int.MIN_VALUE, including a key with nothing stored, where the fetched value
                    // is null. If this result is fed back as first, later increments keep it far
                    // below zero, for example Int.MIN_VALUE + 3.
                    count = Int.MIN_VALUE
                } else {
                    // An element identical to the one stored under its key adds exactly one.
                    count++
                }
                count
            }

            25 -> {
                val fragment = self as BuyAmountFragment
                val composer = first as Composer
                second as Int
                fragment.render(composer, updateChangedFlags(1))
                Unit
            }

            26 -> {
                val handler = self as MultiTypeHandler
                val rectF = first as RectF
                val otherRectF = second as RectF
                // Both RectF arguments are passed through f1.I_2.E before comparing. Kind 23 uses
                // rect.f on the results, and every other kind uses the point test below.
                val rect = f1.I_2.E(rectF)
                val otherRect = f1.I_2.E(otherRectF)
                val result: Boolean = when (handler.kind) {
                    23 -> rect.f(otherRect)

                    else -> {
                        // Whether the center of the first rect lies inside the second one.
                        val center = rect.a()
                        // The Long from rect.a() is split into two Floats: the high 32 bits become
                        // x and the low 32 bits become y. For example, 0x3F80000040000000 gives x
                        // = 1.0f and y = 2.0f.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // otherRect.a and otherRect.b act as inclusive lower bounds for x and y,
                        // and c and d as exclusive upper bounds. With a = 0, b = 0, c = 10, d =
                        // 10, the point (10, 5) gives false and (0, 5) gives true. The
                        // non-short-circuit and evaluates all four comparisons.
                        val left = otherRect.a
                        val afterLeft = x >= left
                        (x < otherRect.c) and afterLeft and (y >= otherRect.b) and (y < otherRect.d)
                    }
                }
                result
            }

            27 -> {
                val fragment = self as CancelBuyFragment
                val composer = first as Composer
                second as Int
                fragment.render(composer, updateChangedFlags(1))
                Unit
            }

            28 -> {
                val screen = self as WelcomeScreen
                val composer = first as Composer
                second as Int
                (@Composable { screen.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            else -> {
                // Every case value not matched above, including negative values and 29 or more,
                // lands here, so self must then be a StakingConfirmFragment.
                val fragment = self as StakingConfirmFragment
                val composer = first as Composer
                second as Int
                (@Composable { fragment.render() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}

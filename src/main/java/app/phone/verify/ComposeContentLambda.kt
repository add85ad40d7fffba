/*
 * Runs one of many Compose bodies, chosen by caseId, behind a single two-argument function: screen
 * delegations, hand-built button footers, layout measure policies and drag-offset accumulators.
 * The captured values primary and secondary are cast to whatever the chosen case expects. The call
 * arguments p1 and p2 carry the rest: a Composer and changed flags for composable cases, a
 * MeasureScope or Density plus Constraints for layout cases, or a Float offset for drag cases.
 * Composable cases either forward to a named screen function or emit a layout node themselves,
 * remembering click callbacks in the composer so each is rebuilt only when its captured handler
 * changes. Measure cases return their measured result, and every other case returns Unit.
 */
package app.phone.verify

import app.ui.theme.ColorTokens

import amounts.AmountDataHolder
import amounts.AmountDataHolder2
import app.ui.button.ButtonKt
import carddesign.CardDesignState
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import components.ColorResources
import app.support.DashboardFilterUtilsKt
import app.support.DashboardUi
import components.ElementKt
import app.support.InviteScreens
import app.form2.PaymentComposables2
import app.support.PhoneVerificationKt
import components.RateAndBalanceKt
import app.support.ScreenHelpers
import app.support.StringResources
import app.support.TransactionViewsKt
import app.support.ViewCallbacks
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import content.DiffLambda
import deposit.DepositDisplayState
import failedbanner.DepositBannerKt
import fiat.FiatAmountData
import app.welrazo.EvneLorLambda
import app.evnelor.EvneLorState
import app.actions3.ActionBase
import fiatwallet.ActionBase2
import fiatwallet.AddBankAccountAction
import fiatwallet.FiatWalletHandler
import fiatwallet.FiatWalletLambda
import app.actions3.WithdrawAction
import gestures.FloatPolicy
import graphics.ColorsKt
import grid.FixedColumns
import grid.GridResult
import app.ui.reducers.IbanFailedItem
import app.ui.reducers.IbanPendingItem
import keys.CompositeKeys
import kotlin.jvm.internal.Ref
import compose.foundation.Arrangement
import compose.foundation.BoxHelper
import compose.foundation.ComposeHelpers
import layout.HorizontalArrangement
import lazygrid.LazyGridKt
import lazylayout.ItemMeasurePolicy
import lazylayout.ItemProvider
import lazylayout.ItemScope
import app.expandable.ButtonHelper
import material.TextOnlyButtonKt
import measure.LayoutMeasurer
import androidx.compose.ui.layout.MeasureScope
import app.misc.MiscUtils
import palette.ThemeColors
import app.passcode.AuthPasscodeState
import app.auth.password2.AuthPasswordState
import app.payment5.PaymentMethodUi
import pendingbanner.DepositBannerHolder
import app.kyc2.Rate
import androidx.compose.runtime.Composer
import scrolling.DragHandler
import app.ui.screens4.SellMethodState
import app.settings2.MenuItem2
import app.settings2.SettingsScreenKt
import ui.transaction.TransactionSignWalletState
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import tradebanner.BannerLambda
import transactions.AmountData
import typography.TextStyle
import ui.BoxLayout
import androidx.compose.ui.unit.Constraints
import app.ui.notify.WaitingDepositState
import wallet.BannerState
import app.state5.RateAndBalance
import app.state5.ElbeTraBanner
import wallet.WalletLambda
import app.wallet.ui.WalletCardAdapter
import widgets.AuthPasswordScreenKt
import app.support2.PaymentComponents
import widgets.TransactionScreenKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag

/** Composable and measure lambda bodies, selected by [caseId]. */
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that reorders its arguments into the primary one. The flags argument
     * is accepted but never stored or read, so two instances that differ only in flags behave
     * identically.
     */
    constructor(primary: Any?, secondary: Any?, flags: Int, caseId: Int) : this(caseId, primary, secondary)

    /**
     * Every case casts primary, secondary, p1 and p2 without checks, so pairing a caseId with
     * captured values of the wrong types fails with a ClassCastException at the cast, not earlier.
     * Cases that only forward to another composable ignore p2 and pass a fixed updateChangedFlags
     * value instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when is used as an expression. Composable and drag cases yield Unit, while cases 15,
        // 21 and 24 yield their measure or arrangement result, which becomes the return value of
        // invoke.
        return when (caseId) {
            0 -> {
                // Forwarding cases like this one hand the captured pair straight to a named
                // composable together with the composer from p1. They are used where a restartable
                // lambda must re-enter that composable with the same arguments.
                PhoneVerificationKt.PhoneVerificationScreen(
                    primary as ConfirmEvent2,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            1 -> {
                ViewCallbacks.errorMessageScreen(
                    primary as AuthPasscodeState,
                    secondary as Function0<*>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            2 -> {
                DashboardFilterUtilsKt.renderFilterTabs(
                    primary as DashboardFilters,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            3 -> {
                DashboardUi.MarketAssetRow(primary as Rate, secondary as Function0<*>, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                InviteScreens.InfoRow(primary as String, secondary as String, p1 as Composer, updateChangedFlags(7))
                Unit
            }
            5 -> {
                TransactionViewsKt.TransactionRow(primary as Modifier, secondary as AmountData, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                AuthPasswordScreenKt.TermsSection(primary as AuthPasswordState, secondary as Function0<*>, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                ScreenHelpers.showTransactionItem(primary as Modifier, secondary as FiatAmountData, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                (primary as AmountDataHolder).render(secondary as AmountDataHolder2, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                // Unlike most forwarding cases, the second captured value here is itself a
                // ComposableLambda passed through as content. A different fixed changed-flags
                // value is used for it.
                PaymentComponents.provideLayoutDirection(
                    primary as LayoutDirection,
                    secondary as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(49)
                )
                Unit
            }
            10 -> {
                // Builds a footer holding a divider, a 12 dp spacer and one confirm button whose
                // label is formatted with the state's currency code.
                val state = primary as EvneLorState
                val onAction = secondary as Function1<*, *>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // shouldExecute receives whether the incoming flags mark the parameters as
                // possibly changed, plus the low force bit. When it returns false, the whole body
                // is skipped through skipToGroupEnd and the previously emitted node is kept.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The measure policy, composition locals, composite key hash and modifier are
                    // all computed before the node is started, because the Updater calls below
                    // write them into the node that startReusableNode and createNode or useNode
                    // make current.
                    val verticalArrangement =
                        BoxHelper.rowMeasure(Arrangement.start, Alignment.center, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val columnMeasurementHelper = BoxLayout.boxMeasure(composer, modifierCompanion)
                    val nodeFactory = ComposeNodeSetters.constructor
                    // A new node is created only while the composer is inserting for the first
                    // time. On recomposition the existing node is reused with useNode, so the
                    // setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(verticalArrangement, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeNodeSetters.setCompositionContext)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs from the current one, which avoids rewriting an unchanged key
                    // on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is applied last among the node setters, and everything emitted
                    // after it, up to endNode, becomes a child of this node.
                    Updater<ComposeUiNode>(composer).set(columnMeasurementHelper, ComposeUiNode.SetModifier)

                    ButtonHelper.divider(
                        null,
                        1f,
                        ColorResources.colorResource(composer, 2131100763),
                        composer,
                        48,
                        1
                    )
                    ComposeHelpers.spacer(
                        composer,
                        modifierCompanion.height(Dp(12f))
                    )

                    // The padding is 16 dp on both sides with a 20 dp bottom margin, and the test
                    // tag lets UI tests find the confirm button.
                    val testTagModifier = modifierCompanion.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(20f)).testTag("confirm_button")
                    val fiat = state.currency
                    val systemCode = fiat?.systemCode
                    // If the currency or its systemCode is null, the format argument falls back to
                    // an empty string instead of failing.
                    val buttonText = StringResources.stringResource(
                        2131886524,
                        arrayOf<Any?>(systemCode ?: ""),
                        composer
                    )
                    // The click lambda is rebuilt only when onAction differs from the value seen
                    // in the previous composition, or when the slot is still empty on first
                    // composition. Otherwise the same EvneLorLambda instance, with index 0, is
                    // reused, so the button sees a stable callback.
                    val itemHolder = composer.changed(onAction)
                    var itemView = composer.rememberedValue()
                    if (itemHolder || itemView === Composer.Empty) {
                        itemView = EvneLorLambda(onAction, 0)
                        composer.updateRememberedValue(itemView)
                    }
                    ButtonKt.TextButton(testTagModifier, buttonText, null, null, false, 0.0f, 0.0f, null, 0L, null, itemView as Function0<*>, composer, 6, 0, 1020)
                    // endNode has to pair with the startReusableNode above. Returning before it
                    // would leave the composer's node stack unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                // The FloatRef keeps the cumulative offset already applied, and p1 is the new
                // total offset. Only the difference is offered to the policy, and the ref advances
                // by what the policy consumed. For example, with element 10 and offset 15, the
                // delta is 5; if consume returns 3, element becomes 13.
                val v = primary as Ref.FloatRef
                val prog = secondary as FloatPolicy
                val offsetPx = p1 as Float
                val prevCumulative = v.element
                v.element = prog.consume(offsetPx - prevCumulative) + prevCumulative
                Unit
            }
            12 -> {
                val text = primary as String
                val style = secondary as TextStyle
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Emits only a text button with the captured text and style, and no click
                    // handler is supplied. The trailing integer arguments are the composer flag
                    // and default masks for that call.
                    TextOnlyButtonKt.TextOnlyButton(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, style, composer, 0, 3072, 57342)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val state = primary as DepositDisplayState
                val onAction = secondary as Function1<*, *>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The three visibility flags decide whether any footer is drawn. When all
                    // three are false, an empty replaceable group is opened and closed, and
                    // nothing is emitted.
                    val isDisplayExpanded = state.isDisplayMoreInformationExpanded
                    val isSupportVisible = state.isContactSupportVisible
                    val isIbanVisible = state.isDisplayIbanVisible
                    if (!isDisplayExpanded && !isIbanVisible && !isSupportVisible) {
                        composer.startReplaceableGroup(2122008735)
                    } else {
                        // The two top-level groups use different keys, so switching between an
                        // empty footer and a visible one replaces the slot contents instead of
                        // trying to reuse them.
                        composer.startReplaceableGroup(2125551849)
                        val v130 = AppColors.surface
                        val v140 = ColorsKt.defaultColor
                        val v150 = Modifier
                        val v160 = androidx.compose.foundation.a_2.b(v150, v130, v140)
                        val v170 = BoxHelper.rowMeasure(Arrangement.start, Alignment.center, composer, 0)
                        val v180 = composer.compositeKeyHashCode.hashCode()
                        val v190 = composer.currentCompositionLocalMap
                        val v200 = BoxLayout.boxMeasure(composer, v160)
                        val nodeFactory = ComposeNodeSetters.constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(v170, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(v190, ComposeNodeSetters.setCompositionContext)
                        val v210 = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != v180) {
                            CompositeKeys.update(v180, composer, v180, v210)
                        }
                        Updater<ComposeUiNode>(composer).set(v200, ComposeUiNode.SetModifier)
                        // The same divider and 12 dp spacer used by the other footers come first,
                        // followed by exactly one button.
                        ButtonHelper.divider(null, 1f, ColorResources.colorResource(composer, 2131100763), composer, 48, 1)
                        ComposeHelpers.spacer(composer, v150.height(Dp(12f)))
                        val v42 = Composer.Empty
                        // The buttons are chosen by priority: the IBAN button wins when
                        // isDisplayIbanVisible is set, then the done button when more information
                        // is expanded, and only then the contact-support button.
                        if (isIbanVisible) {
                            composer.startReplaceableGroup(-200182766)
                            val v70 = v150.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(20f)).testTag("deposit_display_iban")
                            val v80 = StringResources.stringResource(composer, 2131886504)
                            val changed = composer.changed(onAction)
                            var v120 = composer.rememberedValue()
                            // Each button has its own remembered lambda slot. The
                            // EvneLorLambda index (8, 9, 10) selects which action is sent
                            // through onAction.
                            if (changed || v120 === v42) {
                                v120 = EvneLorLambda(onAction, 8)
                                composer.updateRememberedValue(v120)
                            }
                            ButtonKt.TextButton(v70, v80, null, null, false, 0.0f, 0.0f, null, 0L, null, v120 as Function0<*>, composer, 6, 0, 1020)
                            composer.endReplaceGroup()
                        } else if (state.isDisplayMoreInformationExpanded) {
                            composer.startReplaceableGroup(-199555543)
                            val v72 = v150.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(20f)).testTag("deposit_done_button")
                            val v82 = StringResources.stringResource(composer, 2131886472)
                            val changed = composer.changed(onAction)
                            var v10 = composer.rememberedValue()
                            if (changed || v10 === v42) {
                                v10 = EvneLorLambda(onAction, 9)
                                composer.updateRememberedValue(v10)
                            }
                            ButtonKt.TextButton(v72, v82, null, null, false, 0.0f, 0.0f, null, 0L, null, v10 as Function0<*>, composer, 6, 0, 1020)
                            composer.endReplaceGroup()
                        } else {
                            // The contact-support branch and its empty fallback both start a
                            // group, and the single endReplaceGroup after the inner if closes
                            // whichever one was opened.
                            if (isSupportVisible) {
                                composer.startReplaceableGroup(-198919671)
                                val v73 = v150.padding(horizontal = Dp(16f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(20f)).testTag("deposit_contact_support_button")
                                val v83 = StringResources.stringResource(composer, 2131886503)
                                val changed = composer.changed(onAction)
                                var v11 = composer.rememberedValue()
                                if (changed || v11 === v42) {
                                    v11 = EvneLorLambda(onAction, 10)
                                    composer.updateRememberedValue(v11)
                                }
                                ButtonKt.TextButton(v73, v83, null, null, false, 0.0f, 0.0f, null, 0L, null, v11 as Function0<*>, composer, 6, 0, 1020)
                            } else {
                                composer.startReplaceableGroup(-204114992)
                            }
                            composer.endReplaceGroup()
                        }
                        // Closes the node opened for the visible footer. The group started before
                        // the node is still open at this point.
                        composer.endNode()
                    }
                    // Closes whichever outer group was started, the empty one or the
                    // visible-footer one, so both paths leave the composer balanced.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                TransactionScreenKt.TransactionSignWalletScreen(
                    primary as TransactionSignWalletState,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            15 -> {
                // Measures content through subcomposition. The captured ComposableLambda is
                // wrapped in a DiffLambda together with a scope derived from the measure scope and
                // the packed constraints value, so the content can read those constraints while it
                // composes.
                val measurer = primary as LayoutMeasurer
                val content = secondary as ComposableLambda
                val scope = p1 as MeasureScope
                val constraints = p2 as Constraints
                val constraintsScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
                val unit = Unit
                val lambda = DiffLambda(1, content, constraintsScope)
                // Subcomposition uses Unit as its slot id, so repeated measure passes update the
                // same subcomposition instead of creating new ones. The result of measurer.measure
                // is returned as the value of this case.
                measurer.measure(scope, scope.subcompose(unit, composableLambdaInstance(-431986394, true, lambda)), constraints.value)
            }
            16 -> {
                DepositBannerKt.IbanFailedBanner(primary as Modifier, secondary as IbanFailedItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            17 -> {
                DepositBannerHolder.IbanPendingBanner(primary as Modifier, secondary as IbanPendingItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                PaymentMethodUi.PaymentMethodsSection(primary as SellMethodState, secondary as Function1<*, *>, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                // Builds the footer for a pending deposit. It always shows a back-to-dashboard
                // button, and it adds an enable-notifications button when notification permission
                // is not granted.
                val z = primary as WaitingDepositState
                val onrd = secondary as Function1<*, *>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val v70 = BoxHelper.rowMeasure(Arrangement.start, Alignment.center, composer, 0)
                    val v80 = composer.compositeKeyHashCode.hashCode()
                    val v90 = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val v100 = BoxLayout.boxMeasure(composer, modifierCompanion)
                    val nodeFactory = ComposeNodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(v70, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(v90, ComposeNodeSetters.setCompositionContext)
                    val v120 = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != v80) {
                        CompositeKeys.update(v80, composer, v80, v120)
                    }
                    Updater<ComposeUiNode>(composer).set(v100, ComposeUiNode.SetModifier)
                    // The value 16 dp is reused for the horizontal padding, the leading spacer and
                    // the spacers between the buttons.
                    val f = 16f
                    PaymentComposables2.sizedSpacer(0.0f, f, composer, 48, 1)
                    ButtonHelper.divider(null, 1f, ColorResources.colorResource(composer, 2131100763), composer, 48, 1)
                    PaymentComposables2.sizedSpacer(0.0f, 12f, composer, 48, 1)

                    // The permission flag is nullable, and only an explicit true counts as
                    // granted. Null and false both take the branch that offers enabling
                    // notifications.
                    val a = z.isNotificationPermissionGranted == true
                    val v40 = Composer.Empty
                    // When permission is granted, a single back button with a 24 dp bottom margin
                    // is shown, and its callback uses EvneLorLambda index 19.
                    if (a) {
                        composer.startReplaceableGroup(268837892)
                        val v60 = modifierCompanion.padding(horizontal = Dp(f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(24f)).testTag("waiting_deposit_back_to_dashboard_button")
                        val v91 = StringResources.stringResource(composer, 2131886221)
                        val changed = composer.changed(onrd)
                        var v101 = composer.rememberedValue()
                        if (changed || v101 === v40) {
                            v101 = EvneLorLambda(onrd, 19)
                            composer.updateRememberedValue(v101)
                        }
                        ButtonKt.TextButton(v60, v91, null, null, false, 0.0f, 0.0f, null, 0L, null, v101 as Function0<*>, composer, 6, 0, 1020)
                        ComposeHelpers.spacer(composer, modifierCompanion.height(Dp(f)))
                        composer.endReplaceGroup()
                    } else {
                        // When permission is not granted, the back button keeps the same test tag
                        // but takes its colors from the theme's button color tokens and uses index
                        // 20. A second button then follows, using index 21.
                        composer.startReplaceableGroup(269395985)
                        val v91 = modifierCompanion.padding(horizontal = Dp(f), vertical = Dp(0.0f)).testTag("waiting_deposit_back_to_dashboard_button")
                        // The theme colors are read through the composer from
                        // ThemeHost.colorsProvider, so this button follows whatever color tokens
                        // the surrounding theme provides.
                        val v110 = (composer.consume(ThemeHost.colorsProvider) as ColorTokens).buttonColor.tokens
                        val v130 = StringResources.stringResource(composer, 2131886221)
                        val v10 = composer.changed(onrd)
                        var v30 = composer.rememberedValue()
                        if (v10 || v30 === v40) {
                            v30 = EvneLorLambda(onrd, 20)
                            composer.updateRememberedValue(v30)
                        }
                        // The default mask differs from that of the other TextButton calls because
                        // a colors argument is passed here explicitly instead of being left to its
                        // default.
                        ButtonKt.TextButton(v91, v130, null, v110, false, 0.0f, 0.0f, null, 0L, null, v30 as Function0<*>, composer, 6, 0, 1012)
                        PaymentComposables2.sizedSpacer(0.0f, f, composer, 48, 1)

                        val v161 = modifierCompanion.padding(horizontal = Dp(f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(24f)).testTag("waiting_deposit_enable_notifications_button")
                        val v1902 = StringResources.stringResource(composer, 2131888301)
                        val v12 = composer.changed(onrd)
                        var v11 = composer.rememberedValue()
                        // Each button reads its own remembered slot in call order, so the back and
                        // notification callbacks stay distinct even though both depend only on
                        // onrd.
                        if (v12 || v11 === v40) {
                            v11 = EvneLorLambda(onrd, 21)
                            composer.updateRememberedValue(v11)
                        }
                        ButtonKt.TextButton(v161, v1902, null, null, false, 0.0f, 0.0f, null, 0L, null, v11 as Function0<*>, composer, 6, 0, 1020)
                        PaymentComposables2.sizedSpacer(0.0f, f, composer, 48, 1)
                        composer.endReplaceGroup()
                    }
                    // Closes the footer node. The replaceable group for either permission branch
                    // has already been ended just above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                RateAndBalanceKt.RateAndBalanceContent(
                    primary as RateAndBalance,
                    secondary as Modifier,
                    p1 as Composer,
                    updateChangedFlags(49)
                )
                Unit
            }
            21 -> {
                // Splits the grid's bounded width into per-column widths and their start offsets
                // for a fixed column count, and returns both as a GridResult.
                val h = primary as FixedColumns
                val i = secondary as HorizontalArrangement
                val j = p1 as Density
                val k = p2 as Constraints
                // An unbounded maximum width, such as a horizontally scrolling parent, cannot be
                // divided into columns, so this case reports an error instead of measuring.
                if (Constraints.maxWidth(k.value) == Int.MAX_VALUE) {
                    LazyGridKt.error("LazyVerticalGrid's width should be bound by parent.")
                }
                val layoutMaxWidth = Constraints.maxWidth(k.value)
                // The arrangement spacing is converted to whole pixels once, and that gap is
                // subtracted once for each of the count minus one spaces between columns.
                val l = j.roundToPx(i.spacing())
                val m = h.count
                val o = layoutMaxWidth - (m - 1) * l
                // Integer division leaves a remainder that is spread one pixel at a time over the
                // first columns. For example, a width of 100 with no spacing and 3 columns gives
                // widths 34, 33 and 33.
                val p = o / m
                val q = o % m
                // The widths always sum to the available width after spacing, so the columns fill
                // the row exactly. With a width of 1000, 8 px spacing and 3 columns, the 984 px
                // left over gives three columns of 328.
                val r = ArrayList<Int>(m)
                for (s in 0 until m) {
                    r.add((if (s < q) 1 else 0) + p)
                }
                val u = r.toIntArray()
                val v2 = IntArray(u.size)
                // The arrangement fills the offsets array from the computed widths. Left-to-right
                // direction is always passed, regardless of the current layout direction.
                i.arrange(j, layoutMaxWidth, u, LayoutDirection.Ltr, v2)
                GridResult(u, v2)
            }
            22 -> {
                val banner = primary as ElbeTraBanner
                val walletCard = secondary as WalletCardAdapter
                val composer4 = p1 as Composer
                val changedFlags = p2 as Int
                // Renders a full-width menu for the banner, and its item callback is tied to the
                // captured wallet card adapter.
                if (composer4.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val fillMaxWidth = Modifier.fillMaxWidth(1.0f)
                    // changedInstance compares the adapter by identity, so a new WalletLambda is
                    // remembered only when a different adapter instance arrives.
                    val changedWalletCard = composer4.changedInstance(walletCard)
                    var walletCardItemList = composer4.rememberedValue()
                    if (changedWalletCard || walletCardItemList === Composer.Empty) {
                        walletCardItemList = WalletLambda(8, walletCard)
                        composer4.updateRememberedValue(walletCardItemList)
                    }
                    // The flag value 6 tells MenuContent how its first arguments relate to
                    // previous calls, and it comes from the composer's calling convention.
                    RateAndBalanceKt.MenuContent(fillMaxWidth, banner, walletCardItemList as Function1<*, *>, composer4, 6)
                } else {
                    composer4.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val state = primary as BannerState
                val action = secondary as WalletCardAdapter
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val f = 16f
                    // The trade-only banner spans the full width, with 16 dp side padding, 24 dp
                    // on top and nothing at the bottom.
                    val padding = Modifier.testTag("crypto_wallet_trade_only_banner").fillMaxWidth(1.0f).padding(start = Dp(f), top = Dp(24f), end = Dp(f), bottom = Dp(0.0f))
                    val widgetDescription = state.widgetDescription
                    val changed = composer.changedInstance(action)
                    var onClick = composer.rememberedValue()
                    // The click lambda is cached per adapter instance, so recomposing with the
                    // same adapter keeps the same BannerLambda.
                    if (changed || onClick === Composer.Empty) {
                        onClick = BannerLambda(4, action)
                        composer.updateRememberedValue(onClick)
                    }
                    // The banner shows the state's widgetDescription, and the remembered lambda
                    // serves as its click handler.
                    ElementKt.ListItemOrButton(padding, widgetDescription, onClick as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val h = primary as ItemProvider
                val g = secondary as ItemMeasurePolicy
                val i = p1 as MeasureScope
                val j = p2 as Constraints
                // Pairs the item provider with the current measure scope into an ItemScope, then
                // lets the measure policy produce the layout. Its result is returned from this
                // case.
                g.measure(ItemScope(h, i), j.value)
            }
            25 -> {
                val v = primary as Ref.FloatRef
                val mapper = secondary as DragHandler
                val dragDelta = p1 as Float
                // This works the same way as case 11 but takes the policy from the drag handler.
                // Only the part of the new total offset beyond the stored cumulative value is
                // offered, and the ref grows by what was consumed. For example, element 4 and
                // offset 10 give a delta of 6; if 6 is consumed, element becomes 10.
                val delta = dragDelta - v.element
                val consumed = mapper.policy.consume(delta)
                v.element += consumed
                Unit
            }
            26 -> {
                // Both captured values are CardDesignState instances, passed in order as the first
                // two arguments.
                androidx.datastore.preferences.protobuf.j0_2.a(
                    primary as CardDesignState,
                    secondary as CardDesignState,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            27 -> {
                // The captured list is passed through unchecked, so its element type is whatever
                // the caller captured.
                SettingsScreenKt.renderSections(
                    primary as List<*>,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            28 -> {
                SettingsScreenKt.renderMenuItem(
                    primary as MenuItem2,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }
            else -> {
                // Every caseId without its own branch, including ids above 28 and negative ones,
                // lands here and renders the button that matches the captured fiat wallet action.
                val instance = primary as ActionBase?
                val handler = secondary as FiatWalletHandler
                val composer7 = p1 as Composer
                val changedFlags = p2 as Int
                if (composer7.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val modifierCompanion = Modifier
                    val empty = Composer.Empty
                    // The type checks run in this order, so a value matching more than one type
                    // takes the first branch. Each branch opens its own keyed group and closes it
                    // with end(false).
                    if (instance is AddBankAccountAction) {
                        composer7.startReplaceableGroup(-2125497986)
                        val f = 16f
                        // The add-bank-account button gets 16 dp padding on the start, top and
                        // end, plus a test tag. Its callback is FiatWalletLambda index 0, cached
                        // per handler instance.
                        val testTagModifier = modifierCompanion.padding(start = Dp(f), top = Dp(f), end = Dp(f), bottom = Dp(0.0f)).testTag("fiat_wallet_add_new_bank_account_main")
                        val changed = composer7.changedInstance(handler)
                        var w4Item = composer7.rememberedValue()
                        if (changed || w4Item === empty) {
                            w4Item = FiatWalletLambda(handler, 0)
                            composer7.updateRememberedValue(w4Item)
                        }
                        ButtonKt.IconButton(0, composer7, testTagModifier, w4Item as Function0<*>)
                        composer7.end(false)
                    } else if (instance is ActionBase2) {
                        composer7.startReplaceableGroup(-2124862083)
                        val f = 16f
                        // This branch emits a plain button with only padding. No handler callback
                        // is attached.
                        ButtonKt.PlainButton(
                            modifierCompanion.padding(start = Dp(f), top = Dp(f), end = Dp(f), bottom = Dp(0.0f)),
                            composer7,
                            0
                        )
                        composer7.end(false)
                    } else {
                        // Any other action type, and a null action, ends in a throw, so callers
                        // have to capture one of the three handled types.
                        if (instance !is WithdrawAction) {
                            throw MiscUtils.throwNoWhenMatched(composer7, -899849785, false)
                        }
                        composer7.startReplaceableGroup(-2124461036)
                        val f = 16f
                        val testTag = modifierCompanion.padding(start = Dp(f), top = Dp(f), end = Dp(f), bottom = Dp(0.0f)).testTag("fiat_wallet_withdraw_main")
                        // The withdraw button's text is the action's currentCode, and its callback
                        // is FiatWalletLambda index 1, rebuilt only when the handler instance
                        // changes.
                        val currentCode = instance.currentCode
                        val changed = composer7.changedInstance(handler)
                        var rememberedValue2 = composer7.rememberedValue()
                        if (changed || rememberedValue2 === empty) {
                            rememberedValue2 = FiatWalletLambda(handler, 1)
                            composer7.updateRememberedValue(rememberedValue2)
                        }
                        ButtonKt.StyledButtonWithText(
                            testTag,
                            currentCode,
                            rememberedValue2 as Function0<*>,
                            composer7,
                            0
                        )
                        composer7.end(false)
                    }
                } else {
                    // Skipping reuses everything emitted in the previous composition, including
                    // the cached handler lambdas.
                    composer7.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/*
 * Dispatches one two-argument call to one of thirty behaviors chosen by an integer kind fixed at
 * construction, and combines the two stored values with the two call arguments. Most branches
 * render a Composable, with p1 as the Composer and p2 as its changed flags. The other branches
 * open links, send form events to a view model, launch coroutines, fill a coroutine-context array,
 * release slot contents or build a text context menu. Each branch casts its inputs to the types it
 * expects, so a kind paired with the wrong arguments fails at the cast, and invoke returns Unit in
 * every case.
 */
package app.ui.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.auth.TestGroup
import app.bitmap.ChallengeClaimRewardState
import app.onboarding.ChallengeRewardContent
import app.buy.ContextMenuLambda
import app.buy.DispatchLambda
import app.buy.ReviewBuyState
import app.challenge.ChallengeActivationState
import app.conversation2.ConversationScreenHandler
import app.conversation2.ConversationViewModel
import app.conversation2.SendFormResponse
import app.form.FormAction
import app.form.FormMessageContainer
import app.image.BitmapImage
import app.links.LinkHandler
import app.links.LinkSource
import app.main.ErrorCause
import app.convert.MainContentLambda
import app.main.MainUiState
import app.payment2.PaymentFlow
import app.payment3.CheckoutHelper
import app.payment3.DelayedAction
import app.support.ComposeList
import com.garvatro.components.rememberme.model.RememberMeFallback
import app.removecards.ActionLambda
import app.screen.OtpState
import app.staking.period.PeriodDetailsState
import app.support.ConfirmEventView
import app.support.HeaderItemView
import app.support.MainContent
import app.support.OtpScreen
import app.support.PaymentComposables3
import app.support.PaymentMethodRow
import app.support.PaymentMethodsList
import app.support.RememberMeSheet
import app.support.RememberMeViews
import app.support.ScreenContainer
import app.support.TitleItemView
import app.support.themeColor
import app.support2.ChallengeActivation
import app.support2.PaymentFlowContent
import app.util.callback.PeriodDetails
import app.ui.button.PrimaryButton
import app.ui.events.ConfirmEvent2
import app.ui.items.HeaderItem
import app.ui.items.TitleItem
import app.ui.pager.BalanceInfo
import app.ui.pager.BalanceInfoCard
import app.ui.pager.WalletPicker
import app.ui.pager.WalletPickerCoinState
import app.ui.picker.PaymentMethodItem
import app.ui.picker.PaymentMethodState
import app.ui.theme.ThemeHost
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.model.CardScheme
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color

/**
 * Callable adapter that holds [first] and [second] arguments and
 * forwards [invoke] to the behavior selected by [kind].
 */
class LambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes second before first and requires first to be a Modifier, so callers that hold a
     * Modifier and a payload can pass them in that order; the third parameter is not stored.
     */
    constructor(second: Any?, first: Modifier, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Keeps the argument order of the primary constructor and drops the third parameter, so two
     * instances built from the same kind, first and second behave the same whatever that value
     * was.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Every cast in the branches below is unchecked for generics but checked for the class, so a
     * first, second, p1 or p2 of the wrong type throws ClassCastException before the branch does
     * any work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 3 assigns this, and it stays null unless a cached classifier result matches
        // both the current text and position.
        var classification: TextClassification? = null
        // Kinds 0 to 28 each have their own branch, and any other value, negative or above 28,
        // falls through to the OTP screen branch at the end.
        when (kind) {
            // In the Composable branches that call straight through, p1 must be the active
            // Composer, and p2 is not read because the changed flags come from updateChangedFlags
            // on a fixed value.
            0 -> BitmapImage(
                first as Modifier,
                second as Bitmap,
                p1 as Composer,
                updateChangedFlags(1)
            )

            1 -> {
                val state = first as ReviewBuyState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when the low two bits of changed are not 2; for example changed =
                // 2 gives 2 and 3 = 2, so the composer may skip the group, while changed = 0 or 1
                // makes it execute.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column layout node holding the divider, spacer and confirm button
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The hash and the local map are read before the node is started so that they
                    // describe the caller's position in the composition.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created only on first insertion, and later recompositions
                    // reuse the existing node instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash, so an unchanged node skips this update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (@Composable { HorizontalDivider(thickness = Dp(1f), color = Color((themeColor(composer, 2131100763)).toULong())) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Spacer(Modifier.height(12.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    val buttonModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 20.dp)
                        .testTag("confirm_button")
                    // Resolved through the composer so the label follows the current
                    // configuration, such as the locale.
                    val text = state.confirmLabel.resolve(composer, 0)
                    // The click handler is cached in the composition and rebuilt only when
                    // onAction changes or nothing was stored yet, so PrimaryButton gets the same
                    // instance across recompositions.
                    val onActionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (onActionChanged || onClick === Composer.Empty) {
                        onClick = DispatchLambda(onAction, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    PrimaryButton(
                        buttonModifier, text, null, null, false, 0f, 0f, null, 0L, null,
                        onClick as () -> Unit, composer, 6, 0, 1020
                    )
                    // Closes the column node started by startReusableNode, so the divider, spacer
                    // and button become its children.
                    composer.endNode()
                } else {
                    // Skipping keeps the previous content of the column as it is.
                    composer.skipToGroupEnd()
                }
            }

            2 -> ScreenContainer(
                first as Modifier,
                second as ComposableLambda,
                p1 as Composer,
                updateChangedFlags(49)
            )

            3 -> {
                val manager = first as E0.m0_2
                val scope = second as CoroutineScope
                val menuBuilder = p1 as v0.a_2
                val context = p2 as Context
                // The value held by m is cast straight to Boolean, so it must be non-null and of
                // that type when the menu is built.
                val enabled = manager.m.value as Boolean
                val textValue = manager.l()
                val text: String? = if (textValue != null) textValue.b else null
                val offset = manager.w
                val position: I1.Y_2?
                if (offset != null) {
                    // Both coordinates are packed into one Long, with x in the high 32 bits and y
                    // in the low 32; for example 0x0000000A_00000014 gives 10 and 20 before
                    // density.y converts them.
                    val packed = offset.a
                    val density = manager.b
                    val converted = I1.s_2.b(
                        density.y((packed shr 32).toInt()),
                        density.y((packed and 0xffffffffL).toInt())
                    )
                    position = I1.Y_2(converted)
                } else {
                    position = null
                }
                val classifier = manager.j
                // This builder adds the menu items that appear whatever the classification result
                // is, and every path below runs it exactly once.
                val itemsBuilder = ContextMenuLambda(manager, scope, context, 2)
                // The classification path needs API 28 or higher and all three of text, position
                // and classifier; if any is missing the plain menu below is used.
                if (Build.VERSION.SDK_INT >= 28 && text != null && position != null && classifier != null) {
                    val packedPosition = position.a
                    val menuOwner = classifier.h
                    val lock = classifier.e
                    // The cached result is read only when g() reports true, and e(null) is called
                    // afterwards, so that result is taken once.
                    if (lock.g()) {
                        val result = classifier.g.value as E0.Y_2?
                        classification = if (result != null && I1.Y_2.b(packedPosition, result.b) && text == result.a) {
                            result.c
                        } else {
                            null
                        }
                        lock.e(null)
                    }
                    val current = classification
                    if (current == null) {
                        itemsBuilder.invoke(menuBuilder)
                    } else {
                        // When actions exist, action 0 is placed ahead of the shared items; with
                        // no actions, a single entry with index -1 is added only if there is an
                        // icon or label and also something to run, an intent or a click listener.
                        if (current.actions.isNotEmpty()) {
                            menuBuilder.a.g(w0.h_2(menuOwner, current, 0))
                        } else if ((current.icon != null || !TextUtils.isEmpty(current.label)) &&
                            (current.intent != null || current.onClickListener != null)
                        ) {
                            menuBuilder.a.g(w0.h_2(menuOwner, current, -1))
                        }
                        // The shared items follow the first classification entry, so the
                        // classifier's primary action stays at the top of the menu.
                        itemsBuilder.invoke(menuBuilder)
                        val actions = current.actions
                        for (index in actions.indices) {
                            // the first action was already added above
                            if (index > 0) {
                                menuBuilder.a.g(w0.h_2(menuOwner, current, index))
                            }
                        }
                    }
                    // Runs after all items are added, with the same enabled flag, text and packed
                    // position as on the non-classified path.
                    u0.b_2.a(menuBuilder, context, enabled, text, position.a)
                } else {
                    itemsBuilder.invoke(menuBuilder)
                    // Without classification the shared items are still added, but this final call
                    // needs both text and a position.
                    if (text != null && position != null) {
                        u0.b_2.a(menuBuilder, context, enabled, text, position.a)
                    }
                }
            }

            4 -> {
                val errorCause = first as ErrorCause
                val activity = second as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The error cause and activity are handed to MainContentLambda, which renders
                    // inside ThemeHost, so this branch adds no layout of its own.
                    ThemeHost(false, MainContentLambda(0, errorCause, activity), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val activity = first as MainActivity
                val data = second as Ref.ObjectRef<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Collecting the activity's ui state makes this branch recompose whenever that
                    // flow emits a new MainUiState.
                    val state = (@Composable { activity.uiState.collectAsState() } as (Composer, Int) -> State<Any?>)(composer, 0)
                    // The ref must already hold a List when composition runs, or the cast fails.
                    val items = data.element as List<Any?>
                    val value = state.value as MainUiState
                    // The selection callback is rebuilt when the state object or the activity
                    // changes, so it never holds on to an earlier activity instance.
                    val invalid = composer.changed(state) or composer.changedInstance(activity)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = ActionLambda(3, activity, state)
                        composer.updateRememberedValue(onSelect)
                    }
                    MainContent(items, value, onSelect as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> ConfirmEventView(
                first as ConfirmEvent2,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            7 -> HeaderItemView(
                first as HeaderItem,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            8 -> TitleItemView(
                first as Modifier,
                second as TitleItem,
                p1 as Composer,
                updateChangedFlags(1)
            )

            9 -> {
                val conversationId = first as String?
                val handler = second as ConversationScreenHandler
                val displayedField = p1 as FormAction
                val formId = p2 as String
                // With a null conversation id, nothing is reported.
                if (conversationId != null) {
                    val viewModel = handler.viewModel
                    // Launched on the view model's scope, so invoke returns at once and the report
                    // runs later, tied to the view model's lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.reportFieldDisplayed(displayedField, conversationId, formId)
                    }
                }
            }

            10 -> {
                val conversationId = first as String?
                val viewModel = second as ConversationViewModel
                val fields = p1 as List<Any?>
                val formMessageContainer = p2 as FormMessageContainer
                // With no conversation id the form response is dropped, and no action reaches the
                // view model.
                if (conversationId != null) {
                    viewModel.handleAction(SendFormResponse(fields, formMessageContainer, conversationId))
                }
            }

            11 -> {
                val dispatcher = first as U0.j_2
                val writer = second as M0.V0_2
                // p1 is the slot index, and M0.v.f gets it together with the writer and the
                // removed object.
                val slot = p1 as Int
                // Releases whatever the removed slot held
                if (p2 is M0.j_2) {
                    (dispatcher.e as O0.e_2).b(p2)
                } else if (p2 is M0.M0_2) {
                    // Values whose field a is an M0.q_2 are left alone, and others go through
                    // M0.v.f and then dispatcher.e.
                    if (p2.a !is M0.q_2) {
                        M0.v.f(writer, slot, p2)
                        dispatcher.e(p2)
                    }
                } else if (p2 is ScopeUpdateScope) {
                    M0.v.f(writer, slot, p2)
                    p2.d()
                }
            }

            12 -> PeriodDetails(
                second as PeriodDetailsState,
                first as Modifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            13 -> PaymentFlowContent(
                first as PaymentFlow,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            14 -> {
                val handler = second as LinkHandler
                val uri = p1 as String
                val source = p2 as String
                // Unknown source strings map to null, and then the link is not opened.
                val linkSource = LinkSource.fromValue(source)
                if (linkSource != null) {
                    handler.open(uri, linkSource, false)
                }
            }

            15 -> {
                val handler = second as LinkHandler
                val uri = p1 as String
                val source = p2 as String
                // Unknown source strings map to null, and then the link is not opened.
                val linkSource = LinkSource.fromValue(source)
                if (linkSource != null) {
                    handler.open(uri, linkSource, false)
                }
            }

            16 -> WalletPicker(
                first as WalletPickerCoinState,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            17 -> BalanceInfoCard(
                first as Modifier,
                second as BalanceInfo,
                p1 as Composer,
                updateChangedFlags(7)
            )

            18 -> {
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Stores the element and then advances the shared counter, so repeated calls fill
                // the array in order; for example index 0 writes slot 0 and leaves the counter at
                // 1. The array must have room, or the write throws ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
            }

            19 -> ChallengeActivation(
                first as ChallengeActivationState,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            20 -> ChallengeRewardContent(
                first as ChallengeClaimRewardState,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            21 -> {
                val cardScheme = first as CardScheme
                val schemes = second as List<ComposeList>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // An unknown scheme shows every icon, while a known scheme shows only the
                    // entries whose issuer is null.
                    if (cardScheme == CardScheme.UNKNOWN) {
                        // Each branch uses its own replace-group key, so switching between them
                        // replaces the icon content instead of reusing the other branch's slots.
                        composer.startReplaceGroup(847381912)
                        PaymentComposables3.CardSchemeIcons(
                            schemes,
                            d_2.r(Modifier.padding(end = 8.dp)).testTag("trailing_icon_scheme_component"),
                            composer,
                            48
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(847731468)
                        val modifier = d_2.r(Modifier.padding(end = 8.dp)).testTag("trailing_icon_scheme_component")
                        // An empty result is still passed on, so CardSchemeIcons decides what an
                        // empty list shows.
                        val withoutIssuer = schemes.filter { it.issuer == null }
                        PaymentComposables3.CardSchemeIcons(withoutIssuer, modifier, composer, 48)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                val checkoutHelper = first as CheckoutHelper
                val delayedAction = second as DelayedAction
                // Runs the delayed action in the helper's scope instead of the caller's, so it
                // outlives this call and stops when that scope is cancelled.
                checkoutHelper.scope.launch {
                    delayedAction.run()
                }
            }

            23 -> RememberMeSheet(
                first as DiComponent,
                second as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )

            24 -> PaymentMethodsList(
                first as PaymentMethodState,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            25 -> PaymentMethodRow(
                first as PaymentMethodItem,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            26 -> PaymentComposables3.CardSchemeIcons(
                second as List<ComposeList>,
                first as Modifier,
                p1 as Composer,
                updateChangedFlags(49)
            )

            27 -> {
                val dependencyContainer = first as DiComponent
                val fallback = second as RememberMeFallback
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content gets its style from the dependency container, with the label
                    // looked up by a resource id.
                    val styleProvider = dependencyContainer.styleProvider()
                    RememberMeViews.RememberMeContent(
                        styleProvider.styleOf(styleProvider.labels.forId(2131886719)),
                        com.garvatro.components.rememberme.model.d_2,
                        fallback,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Calls the activity's own member Composable, so first must be the AuthActivity
            // hosting this content.
            28 -> (first as AuthActivity).AuthContent(
                second as TestGroup,
                p1 as Composer,
                updateChangedFlags(1)
            )

            else -> OtpScreen(
                first as OtpState,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )
        }

        // The branch results are discarded, so callers only see Unit and rely on the side effects.
        return Unit
    }
}

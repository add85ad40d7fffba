/*
 * Draws one of three Compose UI bodies from a single invokable class, picking the body from the
 * kind field. Kind 0 is a limit card with a header, a formatted message and a confirm button. Kind
 * 1 is an image beside a label. Any other kind, which the secondary constructor sets to 2, is a
 * challenge reward column with a header, a scrollable description and two action buttons. invoke
 * casts data, action and scope to the types its branch expects and emits layout nodes straight
 * through the Composer. Each node is opened with startReusableNode, set up, and closed with
 * endNode, so a child's content must come between its parent's open and close.
 */
package app.onboarding

import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composable
import app.ui.theme.ColorTokens

import androidx.compose.foundation.layout.LayoutWeightElement
import app.bitmap.ChallengeClaimRewardState
import app.bitmap.ChallengeRewardSections
import app.card.CardDesignState
import app.ui.theme.AppColors
import app.draw.ResourceId
import app.expandable.ImageComposables
import app.screen.bridge.ValueDispatcher
import app.support.ClickableModifier
import app.support.ComposeNodeHelper
import app.support.DialogComponents
import app.action.DisplayProbe
import app.support.IconComponents
import app.support.NodeHashUpdater
import app.support.StringResources
import app.support.Text
import app.support.UiComponents
import app.support2.ModifierHelper
import app.melrizo.EventDispatchAction
import app.ui.button.ButtonComposables
import app.ui.forgot.PasswordInputAction
import app.ui.state.StateHolder
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import androidx.compose.foundation.layout.Arrangement
import compose.foundation.BaseTextInputScope
import compose.foundation.BoxHelper
import compose.foundation.ColumnLayout
import compose.foundation.ColumnScope
import compose.foundation.ModifierSizes
import compose.graphics.BorderStyle
import compose.helpers.NodeUpdates
import compose.node.ComposeNodes
import compose.shape.Shapes
import compose.text.TextStyle
import compose.ui.BoxLayout
import compose.unit.FontStyles
import compose.util.PreconditionCheck
import functions.SuspendFunction3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/**
 * The meaning of each field depends on kind. data is the limit text (0), the DesignTokens (1) or
 * the ChallengeClaimRewardState (other). action is the confirm callback (0), the CardDesignState
 * (1) or the event callback (other). arg is a string resource to format (0), a painter resource
 * (1) or the value handed to the share dispatcher (other).
 */
class ChallengeRewardContent(
    @JvmField val data: Any?,
    @JvmField val arg: Int,
    @JvmField val action: Any?,
    @JvmField val kind: Int
) : SuspendFunction3 {

    /**
     * Fixes kind at 2, so invoke takes its else branch. The reward state becomes data and the
     * wallet callback becomes action, which that branch casts to ChallengeClaimRewardState and
     * Function1.
     */
    constructor(challengeRewardState: ChallengeClaimRewardState, onGoToWalletClick: Function1<*, *>, arg: Int) : this(
        challengeRewardState,
        arg,
        onGoToWalletClick,
        2
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerObj: Any?, changed: Any?): Any? {
        // Only 0 and 1 have their own branches, so any other kind value renders the reward layout.
        when (kind) {
            0 -> {
                val limitText = data as String
                val onConfirm = action as Function0<Unit>
                val thisState = scope as StateHolder
                val composer = composerObj as Composer
                // changed holds change flags packed into bits. This branch reads bits 1–8 for the
                // StateHolder and bit 16 together with the low bit for the skip decision.
                var intValue = changed as Int
                // When bits 2 and 4 are both clear, the StateHolder's status is still unknown. The
                // code then asks the composer, using changedInstance if bit 8 is set and changed
                // otherwise, and ORs in 4 for changed or 2 for unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (if ((intValue and 8) == 0) composer.changed(thisState) else composer.changedInstance(thisState)) 4 else 2)
                }
                // Mask 0x13 keeps bits 1, 2 and 16. For example, changed = 16 with an unchanged
                // state becomes 18, and 18 and 0x13 is 18, so notSkippable is false. If the state
                // had changed, the value is 20, and 20 and 0x13 is 16, so notSkippable is true.
                val notSkippable = (intValue and 0x13) != 18
                val lowBit = intValue and 1
                // When shouldExecute is false, the else branch calls skipToGroupEnd, and the
                // composer keeps what it emitted last time.
                if (composer.shouldExecute(notSkippable, lowBit)) {
                    val f = 6f
                    val modifierCompanion = Modifier
                    val modifier = ModifierSizes.fill(androidx.compose.foundation.layout.a_2.q(modifierCompanion, f, 0.0f, f, 0.0f, 10))
                    // The card background comes from the theme's LocalColors surface, so it
                    // follows the active palette.
                    val backgroundColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.surface()
                    val f2 = 39f
                    val f3 = 66.6f
                    // The two top corners use a 39 radius and the two bottom corners use 66.6.
                    val m = androidx.compose.foundation.a_2.b(modifier, backgroundColor, Shapes.roundedCorners(f2, f2, f3, f3))
                    val f4 = 18.37f
                    val modifier2 = androidx.compose.foundation.layout.a_2.p(m, f4, 12f, f4, 22.96f)
                    // Outer column of the limit card
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The key hash and locals are captured before the node opens, so they describe
                    // the node's own position in the composition.
                    val hashCodeCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierC = composer.materialize(modifier2)
                    val nodeCreatorA = ComposeUiNode.Constructor
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeCreatorA)
                    } else {
                        composer.useNode()
                    }
                    val setterBlock = ComposeUiNode.SetMeasurePolicy
                    // The node is updated in this order: measure policy, composition locals, key
                    // hash, modifier. The header row and the reward layout's nodes repeat the same
                    // order.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setterBlock)
                    val setterBlock2 = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, setterBlock2)
                    val setterBlock3 = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash, and is skipped otherwise.
                    if (composer.inserting || composer.rememberedValue() != hashCodeCompositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(hashCodeCompositeKeyHash, composer, hashCodeCompositeKeyHash, setterBlock3)
                    }
                    val setterBlock4 = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifierC, setterBlock4)
                    // Header row with title and close button
                    val biasAlignmentK = Alignment.CenterVertically
                    val modifierB = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 0.0f, 44f, 1)
                    // This row centers its children vertically. It is opened inside the outer
                    // column, so it becomes the column's first child.
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, biasAlignmentK) } as (Composer, Int) -> MeasurePolicy)(composer, 48)
                    val hashCodeCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifierC2 = composer.materialize(modifierB)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeCreatorA)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setterBlock)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap2, setterBlock2)
                    if (composer.inserting || composer.rememberedValue() != hashCodeCompositeKeyHash2) {
                        NodeUpdates.updateCompositeKeyHash(hashCodeCompositeKeyHash2, composer, hashCodeCompositeKeyHash2, setterBlock3)
                    }
                    Updater<ComposeUiNode>(composer).set(modifierC2, setterBlock4)
                    val stringResource = StringResources.stringResource(composer, 2131886082)
                    val typographyLocal = ThemeHost.LocalTypography
                    // The consumed typography is discarded. The headline style is read directly
                    // from AppTypography.heading30.
                    composer.consume(typographyLocal) as AppTypography
                    val textHeadLine24p = AppTypography.heading30
                    if (!(1.0f > 0.0)) {
                        PreconditionCheck.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill true lets the title take all the row width left
                    // over, which pushes the close icon to the row's end.
                    Text.text(stringResource, LayoutWeightElement(1.0f, true), textHeadLine24p, null, null, 0, false, 0, composer, 0, 248)
                    val resourceId = ResourceId(2131231549)
                    // zChanged is true when bits 2–8 equal exactly 4 (state marked changed), or
                    // when bit 8 is set and changedInstance reports the StateHolder as changed.
                    // Only then is the cached click handler rebuilt.
                    val zChanged = !((intValue and 0xe) != 4 && ((intValue and 8) == 0 || !composer.changedInstance(thisState)))
                    var objRememberedValue = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been filled. On first composition
                    // the handler is always created, then stored for later passes.
                    if (zChanged || objRememberedValue === Composer.Empty) {
                        objRememberedValue = PasswordInputAction(thisState, 1)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    // The icon's click runs the remembered PasswordInputAction built from the
                    // StateHolder. It also carries the string "card_payment_limit_x_button".
                    IconComponents.icon(
                        resourceId,
                        androidx.compose.ui.platform.a_2.a(
                            ClickableModifier.clickable(objRememberedValue as Function0<Unit>, composer),
                            "card_payment_limit_x_button"
                        ),
                        null, null, 0.0f, null, composer, 6, 60
                    )
                    // This closes the header row. The message and button after it are emitted as
                    // further children of the outer column.
                    composer.endNode()
                    // The resource in arg is formatted with limitText as its only argument, so
                    // that resource must accept one format argument.
                    val strF = StringResources.formatStringResource(arg, arrayOf<Any?>(limitText), composer)
                    composer.consume(typographyLocal) as AppTypography
                    Text.text(
                        strF, null,
                        TextStyle.copy(AppTypography.label14, 0L, FontStyles.sp(16), null, null, 0L, 0, 0L, null, null, 0, 16777213), null,
                        null, 0, false, 0, composer, 0, 250
                    )
                    val confirmText = StringResources.stringResource(composer, 2131886080)
                    val f6 = 1.63f
                    // onConfirm is passed straight to the button without remember, so a new lambda
                    // instance reaches the button on every pass.
                    ButtonComposables.LabeledButton(
                        androidx.compose.foundation.layout.a_2.q(modifierCompanion, f6, f4, f6, 0.0f, 8), confirmText, null, null, false,
                        0.0f, 0.0f, null, 0L, null, onConfirm, composer, 0, 0, 1020
                    )
                    // This closes the outer column opened for the card.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val designTokens = data as DesignTokens
                val cardDesign = action as CardDesignState
                scope as BaseTextInputScope
                val composer = composerObj as Composer
                val intValue = changed as Int
                // This branch does not check its inputs for changes, so only bits 1 and 16 decide
                // skipping. For example, 16 and 0x11 is 16, which leaves notSkippable false.
                val notSkippable = (intValue and 0x11) != 16
                val lowBit = intValue and 1
                if (composer.shouldExecute(notSkippable, lowBit)) {
                    val biasAlignmentK = Alignment.CenterVertically
                    // The row puts 6 units of space between the image and the label and centers
                    // both vertically.
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(6f), biasAlignmentK) } as (Composer, Int) -> MeasurePolicy)(composer, 54)
                    val hashCodeCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierC = composer.materialize(Modifier)
                    val nodes = ComposeNodes.Companion
                    val nodeCreatorA = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeCreatorA)
                    } else {
                        composer.useNode()
                    }
                    // The policy and locals are set in one helper call, which returns the setter
                    // then used for the key hash update.
                    val setterBlock = ComposeNodeHelper.setPolicyAndLocals(nodes, composer, rowPolicy, composer, currentCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != hashCodeCompositeKeyHash) {
                        NodeHashUpdater.update(hashCodeCompositeKeyHash, composer, hashCodeCompositeKeyHash, setterBlock)
                    }
                    Updater<ComposeUiNode>(composer).set(modifierC, ComposeUiNode.SetModifier)
                    // The painter comes from the resource id in arg. Its tint is the inverse color
                    // that Utils derives from the design tokens.
                    ImageComposables.image(
                        DisplayProbe.painterResource(arg, composer, 0), null, null,
                        BorderStyle.tint(Utils.inverseColor(designTokens)), composer, 48, 4
                    )
                    // The label shows the card design's primary and secondary text.
                    UiComponents.cardLabel(cardDesign.primaryText, cardDesign.secondaryText, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The reward state is the data read for the header, the description and the wallet
                // button text.
                val rewardState = data as ChallengeClaimRewardState
                val onEvent = action as Function1<Any?, Unit>
                scope as ColumnScope
                val composer = composerObj as Composer
                val intValue = changed as Int
                val notSkippable = (intValue and 0x11) != 16
                val lowBit = intValue and 1
                if (composer.shouldExecute(notSkippable, lowBit)) {
                    val f = 16f
                    val modifierCompanion = Modifier
                    // f = 16 is used again for the spacer between the two buttons.
                    val modifierM = androidx.compose.foundation.layout.a_2.m(modifierCompanion, f)
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val hashCodeCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierC = composer.materialize(modifierM)
                    val nodeCreatorA = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeCreatorA)
                    } else {
                        composer.useNode()
                    }
                    val setterBlock = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setterBlock)
                    val setterBlock2 = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, setterBlock2)
                    val setterBlock3 = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCodeCompositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(hashCodeCompositeKeyHash, composer, hashCodeCompositeKeyHash, setterBlock3)
                    }
                    val setterBlock4 = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifierC, setterBlock4)
                    val strC = rewardState.title
                    // A null title is shown as an empty string rather than omitted. onEvent is
                    // passed to the header as well as to both buttons.
                    ChallengeRewardSections.rewardHeader(strC ?: "", onEvent, composer, 0)
                    if (!(1.0f > 0.0)) {
                        PreconditionCheck.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // Scrollable description filling the remaining height
                    val modifierQ = androidx.compose.foundation.layout.a_2.q(
                        ModifierHelper.scrollable(
                            androidx.compose.foundation.layout.d_2.r(LayoutWeightElement(1.0f, false)),
                            ModifierHelper.rememberScroll(composer), true
                        ),
                        0.0f, f, 0.0f, 80f, 5
                    )
                    val strC2 = rewardState.description
                    // A null description becomes an empty string. rewardText, rewardDetail and
                    // rewardNote are passed as they are.
                    ChallengeRewardSections.rewardDescription(
                        modifierQ, strC2 ?: "", rewardState.rewardText, rewardState.rewardDetail, rewardState.rewardNote, composer, 0
                    )
                    // Button row
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val hashCodeCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifierC3 = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeCreatorA)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setterBlock)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap2, setterBlock2)
                    if (composer.inserting || composer.rememberedValue() != hashCodeCompositeKeyHash2) {
                        NodeUpdates.updateCompositeKeyHash(hashCodeCompositeKeyHash2, composer, hashCodeCompositeKeyHash2, setterBlock3)
                    }
                    Updater<ComposeUiNode>(composer).set(modifierC3, setterBlock4)
                    // The share button gets full width and carries the string
                    // "challenge_claim_reward_share_button".
                    val modifierA = androidx.compose.ui.platform.a_2.a(
                        BaseTextInputScope.fillWidth(modifierCompanion, 1.0f),
                        "challenge_claim_reward_share_button"
                    )
                    val strStringResource = StringResources.stringResource(composer, 2131887920)
                    val colorsLocal = ThemeHost.LocalColors
                    // The share and wallet buttons read primary and secondary from the same
                    // ColorTokens local.
                    val correctColor = (composer.consume(colorsLocal) as ColorTokens).primary
                    val eventChanged = composer.changed(onEvent)
                    val shareArg = arg
                    // The share handler depends on both onEvent and arg, so it is rebuilt when
                    // either one changes.
                    val zChanged = eventChanged or composer.changed(shareArg)
                    // Remembered slots are read in call order, so this read and the wallet read
                    // below must stay in the same order across passes.
                    var objRememberedValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (zChanged || objRememberedValue === empty) {
                        // The handler is rebuilt as a ValueDispatcher holding arg, the value 1 and
                        // onEvent, then stored in the slot.
                        objRememberedValue = ValueDispatcher(shareArg, 1, onEvent)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    ButtonComposables.LabeledButton(
                        modifierA, strStringResource, null, correctColor, true, 0.0f, 0.0f, null, 0L, null,
                        objRememberedValue as Function0<Unit>, composer, 24576, 0, 996
                    )
                    // A spacer of width 16 separates the share and wallet buttons inside the row.
                    DialogComponents.spacer(f, 0.0f, composer, 6, 2)
                    val modifierA2 = androidx.compose.ui.platform.a_2.a(
                        BaseTextInputScope.fillWidth(modifierCompanion, 1.0f),
                        "challenge_claim_reward_go_to_wallet_button"
                    )
                    val title = rewardState.walletButtonText
                    // A null walletButtonText gives the wallet button an empty label.
                    val walletText = title ?: ""
                    val secondaryColor = (composer.consume(colorsLocal) as ColorTokens).secondary
                    val walletChanged = composer.changed(onEvent)
                    var walletAction = composer.rememberedValue()
                    // The wallet handler depends only on onEvent. A change to arg alone keeps the
                    // cached EventDispatchAction.
                    if (walletChanged || walletAction === empty) {
                        walletAction = EventDispatchAction(onEvent, 16)
                        composer.updateRememberedValue(walletAction)
                    }
                    ButtonComposables.LabeledButton(
                        modifierA2, walletText, null, secondaryColor, true, 0.0f, 0.0f, null, 0L, null,
                        walletAction as Function0<Unit>, composer, 24576, 0, 996
                    )
                    // The first endNode closes the button row and the second closes the reward
                    // column. The order mirrors the two nodes that were opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // When the pass is skipped, the reward column, its header, its description and
                    // its buttons keep their previous output.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

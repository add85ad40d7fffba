/*
 * Emits one full-width layout column holding, top to bottom, an optional email switch section, an
 * optional phone switch section and a save-card checkbox. The class is a function object that the
 * caller invokes with a scope, a Composer and change flags. Each hide flag decides whether its
 * section is emitted at all, while the matching show flag is only forwarded to the call that hosts
 * the section. That call also gets a content lambda built from EmailEditSwitchContent or
 * PhoneEditSwitchContent, and both sections share one edit label item. All children must be
 * emitted between startReusableNode and endNode so that they become children of the column.
 */
package app.feature.z9

import b0.y_2
import callbacks.BoundAction
import emailswitch.EmailEditSwitchContent
import ui.LayoutNodeKeyHash
import ui.LayoutNodeSetup
import viewitem.InputViewItem
import viewitem.TextViewItem
import widgets.SaveCardCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * The constructor properties hold every item and listener the column needs; the hide and show
 * flags are read on each invoke, so a new instance with other flags changes what is emitted.
 */
@Suppress("LongParameterList")
class EmailPhoneSwitchContent(
    val hideEmailSwitch: Boolean,
    val showEmailSwitch: Boolean,
    val hidePhoneSwitch: Boolean,
    val showPhoneSwitch: Boolean,
    val saveCardLabelItem: TextViewItem,
    val onCheckedChange: (Boolean) -> Unit,
    val emailLabelItem: TextViewItem,
    val emailTextItem: TextViewItem,
    val editLabelItem: TextViewItem,
    val onEditEmailClick: () -> Unit,
    val emailFieldItem: InputViewItem,
    val onEmailChanged: (String) -> Unit,
    val phoneLabelItem: TextViewItem,
    val phoneTextItem: TextViewItem,
    val onEditPhoneClick: () -> Unit,
    val phoneFieldItem: InputViewItem,
    val countryCodeItem: InputViewItem,
    val onPhoneChanged: (String) -> Unit,
    val onPhoneFocusLost: () -> Unit
) : (y_2, Composer, Int) -> Unit {

    /**
     * Creates or reuses the column node, sets its policy, locals, key hash and modifier, then
     * emits the children in order before closing the node.
     */
    override fun invoke(scope: y_2, composer: Composer, changed: Int) {
        val modifier = Modifier
        // Full-width column that holds both switches and the save card checkbox.
        val columnModifier = modifier.fillMaxWidth(1.0f)
        // A top arrangement with start alignment stacks the sections vertically from the top and
        // aligns them to the start edge.
        val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
        val composerImpl = composer as Composer
        // This hash is stored on the node below and compared with the remembered value on later
        // passes.
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        // The modifier is resolved against the current composition before it is set on the node.
        val materializedModifier = composer.materialize(columnModifier)
        val nodeFactory = x1.l.G0
        val nodeConstructor = ComposeUiNode.Constructor
        // On first composition a new node is created; on later passes the existing node is reused,
        // and endNode below closes it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        // The returned setter is passed to applyKeyHash below.
        val keyHashSetter = LayoutNodeSetup.applyPolicyAndLocals(nodeFactory, composer, measurePolicy, composer, localMap)
        // Runs when S is set or rememberedValue() no longer matches keyHash; otherwise the key is left as it is.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            LayoutNodeKeyHash.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        // The modifier is set on every pass, after the policy and locals.
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val editLabel = editLabelItem
        // Each branch opens with startReplaceGroup and is followed by endReplaceGroup(), so the skipped branch still calls
        // W to keep the calls paired.
        if (!hideEmailSwitch) {
            // The shown and skipped branches use different group keys; both skipped branches share
            // the key 1887713035.
            composerImpl.startReplaceGroup(1895324775)
            // A 16 dp top padding separates this section from what sits above it; the other edges
            // stay at zero.
            val paddedModifier = modifier.padding(start = Dp(0.0f), top = Dp(16.0f), end = Dp(0.0f), bottom = Dp(0.0f))
            // The call receives showEmailSwitch, the "EmailViewSwitch" label and the email content
            // lambda.
            androidx.compose.animation.a_2.b(
                showEmailSwitch, paddedModifier, null, null, "EmailViewSwitch", null,
                composableLambda(composer, -1466951207, true, EmailEditSwitchContent(
                        emailLabelItem, emailTextItem, editLabel, onEditEmailClick, emailFieldItem, onEmailChanged, 1
                    )),
                composer, 1597488, 44
            )
        } else {
            composerImpl.startReplaceGroup(1887713035)
        }
        composerImpl.endReplaceGroup()
        // The phone section follows the same pattern, and its lambda also receives the country
        // code item and the focus-lost listener.
        if (!hidePhoneSwitch) {
            composerImpl.startReplaceGroup(1896655202)
            val paddedModifier = modifier.padding(start = Dp(0.0f), top = Dp(16.0f), end = Dp(0.0f), bottom = Dp(0.0f))
            androidx.compose.animation.a_2.b(
                showPhoneSwitch, paddedModifier, null, null, "PhoneViewSwitch", null,
                composableLambda(composer, -902855678, true, PhoneEditSwitchContent(
                        phoneLabelItem, phoneTextItem, editLabel, onEditPhoneClick,
                        phoneFieldItem, countryCodeItem, onPhoneChanged, onPhoneFocusLost
                    )),
                composer, 1597488, 44
            )
        } else {
            composerImpl.startReplaceGroup(1887713035)
        }
        composerImpl.endReplaceGroup()
        // The checkbox gets the same 16 dp top padding as the sections.
        val checkboxModifier = modifier.padding(start = Dp(0.0f), top = Dp(16.0f), end = Dp(0.0f), bottom = Dp(0.0f))
        val onChecked = onCheckedChange
        // Both checkbox callbacks are remembered and rebuilt only when the listener changes.
        val primaryChanged = composerImpl.changed(onChecked)
        // The slot holds Composer.Empty on first composition, so the action is always built then.
        var primaryAction = composerImpl.rememberedValue()
        val emptyMarker = Composer.Empty
        if (primaryChanged || primaryAction == emptyMarker) {
            // The two actions wrap the same listener and differ only by the integer passed (20
            // here, 21 below).
            primaryAction = BoundAction(onChecked, 20)
            composerImpl.updateRememberedValue(primaryAction)
        }
        // The remembered slot is untyped, so the stored action is cast back to a no-argument
        // function.
        val firstCallback = primaryAction as () -> Unit
        val secondaryChanged = composerImpl.changed(onChecked)
        var secondaryAction = composerImpl.rememberedValue()
        if (secondaryChanged || secondaryAction == emptyMarker) {
            secondaryAction = BoundAction(onChecked, 21)
            composerImpl.updateRememberedValue(secondaryAction)
        }
        val secondCallback = secondaryAction as () -> Unit
        // Both remembered callbacks are passed to the checkbox as separate arguments.
        SaveCardCheckbox.Content(checkboxModifier, saveCardLabelItem, firstCallback, secondCallback, composer, 6)
        // Closes the node opened by startReusableNode, ending the column's children.
        composerImpl.endNode()
    }
}

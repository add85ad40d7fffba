/*
 * Lays out a phone number input as one full-width row, with a country picker box followed by a
 * number field box. Their widths are split by weights chosen from the screen width. The function
 * tracks which arguments changed, skips its body when the composer says nothing needs redrawing,
 * and registers itself to rerun with the same arguments. Two helpers work on packed 64-bit values:
 * one compares them, and one renders a corner radius as text.
 */
package app.support2

// Library code that R8 merged into AmountComposables.kt (no project caller): kept verbatim, out of the build.


fun PhoneNumberField(
    index: Int,
    numberViewItem: InputViewItem,
    countryViewItem: InputViewItem,
    label: String?,
    onValueChange: (Int, String) -> Unit,
    onCountryPickerClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The restart group opened here is closed at endRestartGroup below, and everything in between,
    // including the skip branch, must stay inside it.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1834035254)
    // For each argument whose bits the caller left unset, the composer is asked whether it
    // changed. For index this records 4 if it changed and 2 if not, and the later arguments follow
    // the same pattern at higher bits.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(index)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(numberViewItem)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.changed(countryViewItem)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.changed(label)) 2048 else 1024)
    }
    if ((24576 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 16384 else 8192)
    }
    if ((196608 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onCountryPickerClick)) 131072 else 65536)
    }
    // The body runs only when shouldExecute agrees for the collected bits; otherwise
    // skipToGroupEnd keeps what the row drew last time.
    if (!composerImpl.shouldExecute((dirty and 74899) != 74898, dirty and 1)) {
        composerImpl.skipToGroupEnd()
    } else {
        // On narrow screens the number field gets a larger share of the row.
        val narrowScreen = if ((composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp < 360) 1 else 0
        // For example, at 320 dp the weights are 1.2 and 3.8, giving the picker 24% and the field
        // 76% of the row; at 400 dp they are 2.0 and 3.0, or 40% and 60%.
        val pickerWeight = if (narrowScreen != 0) 1.2f else 2.0f
        val fieldWeight = if (narrowScreen != 0) 3.8f else 3.0f
        val companion = Modifier
        val rowModifier = companion.fillMaxWidth(1.0f)
        val verticalAlignment = Alignment.Top
        // The row places its children from the start edge, top-aligned, and its policy, key hash,
        // locals and materialized modifier are gathered before the node is opened.
        val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = composerImpl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and only updated through the setters below.
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered value,
        // which spares an update when it is unchanged.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
        // The picker box's modifier starts from its share of the row, pickerWeight.
        val pickerModifier = androidx.compose.foundation.layout.d_2.q(with(RowScopeInstance) { companion.weight(pickerWeight) }, 80, 0.0f, 2)
        val topStart = Alignment.TopStart
        val pickerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val pickerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val pickerLocals = composerImpl.currentCompositionLocalMap
        val pickerMaterialized = composerImpl.materialize(pickerModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(pickerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(pickerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != pickerKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(pickerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(pickerMaterialized, setModifier)
        // The picker receives the click handler, the test tag phone_country_selector and the phone
        // picker type.
        ClaimRewardContinuation.countryPicker(
            countryViewItem.state,
            countryViewItem.style,
            onCountryPickerClick,
            "phone_country_selector",
            CountryPickerType.Phone,
            composerImpl,
            ((dirty shr 9) and 896) or 27648
        )
        composerImpl.endNode()
        val fieldModifier = androidx.compose.foundation.layout.d_2.q(with(RowScopeInstance) { companion.weight(fieldWeight) }, 120, 0.0f, 2)
        val fieldPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val fieldKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val fieldLocals = composerImpl.currentCompositionLocalMap
        val fieldMaterialized = composerImpl.materialize(fieldModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(fieldPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(fieldLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != fieldKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(fieldKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(fieldMaterialized, setModifier)
        val state = numberViewItem.state
        val style = numberViewItem.style
        // The remembered change handler is rebuilt when index or onValueChange changed, or when
        // nothing is remembered yet, so edits are reported with the current index and callback.
        val invalid = ((dirty and 57344) == 16384) or ((dirty and 14) == 4)
        var onChange: Any? = composerImpl.rememberedValue()
        if (invalid || onChange == Composer.Empty) {
            onChange = IndexedStringAction(index, 2, onValueChange)
            composerImpl.updateRememberedValue(onChange)
        }
        // The number field gets the item's style and state, the handler above and the label.
        RememberMeScreens2.renderRememberMeForm(style, state, onChange as (Any?) -> Unit, null, label, composerImpl, (dirty shl 3) and 57344, 8)
        composerImpl.endNode()
        // Closes the row; each startReusableNode above has exactly one endNode, in nesting order.
        composerImpl.endNode()
    }
    // A scope comes back only when this group may need to rerun, and it is given a restart built
    // from the same arguments and the caller's original changed bits.
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateScope(TioContentComposable(index, numberViewItem, countryViewItem, label, onValueChange, onCountryPickerClick, changed))
}

import android.content.res.Configuration
import address.ui.IndexedStringAction
import app.hunt.events.TioContentComposable
import app.items.InputViewItem
import app.support.RememberMeScreens2
import com.garvatro.components.ui.model.CountryPickerType
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration


/**
 * Equal only when all 64 bits match, with no unpacking or tolerance applied.
 */
fun isPackedEqual(value: Long, other: Long): Boolean {
    return value == other
}

/**
 * The upper 32 bits hold x and the lower 32 bits hold y, each read back as a float.
 */
fun cornerRadiusToString(packed: Long): String {
    val xBits = (packed shr 32).toInt()
    val x = java.lang.Float.intBitsToFloat(xBits)
    val yBits = packed.toInt()
    val y = java.lang.Float.intBitsToFloat(yBits)
    // Equal halves such as 4 and 4 print one value as circular, and otherwise both values print as
    // elliptical. A NaN radius never equals itself, so it always prints as elliptical.
    return if (x == y) {
        "CornerRadius.circular(" + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ")"
    } else {
        "CornerRadius.elliptical(" + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ", " + PeriodDetailsUi.formatFloat(java.lang.Float.intBitsToFloat(yBits)) + ")"
    }
}

import androidx.compose.runtime.internal.composableLambda

/*
 * Lays out a picker body as a column that fills the padded area. The column holds a search field
 * on top, then either a not-found view for an empty item list or a weighted lazy list. It is
 * called with inner padding, the composer and change flags. It emits its layout node straight
 * through the composer, which must open and close the node in pairs. The item callback is
 * remembered in the slot table and rebuilt only when items, onItemClick, onConfirm or
 * selectedIndex change.
 */
package ui.picker

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.j0_2
import app.support.ComposeUtils2
import com.google.android.gms.internal.measurement.f2_2
import ui.picker.model.PickerState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * selectedIndex and onConfirm are read only when the remembered item callback is built or checked
 * for changes.
 */
class PickerContent(
    val state: PickerState,
    val onQueryChange: (String) -> Unit,
    val items: List<Any>,
    val lazyListState: m0.A_2,
    val onItemClick: (Any) -> Unit,
    val onConfirm: ComposableLambda,
    val selectedIndex: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        val composerImpl = composer as Composer
        // When the padding's two change bits are 0 (unknown), it is compared with the last value.
        // For example, changed = 0 with new padding becomes 4, and (4 and 19) != 18, so the body
        // runs.
        if ((changed and 6) == 0) {
            val a = if (composerImpl.changed(innerPadding)) 4 else 2
            changed = changed or a
        }
        // The body runs unless these flags say nothing changed and skipping is allowed; otherwise
        // skipToGroupEnd() is called.
        if (composerImpl.shouldExecute((changed and 19) != 18, changed and 1)) {
            val expression = Modifier.fillMaxSize().padding(innerPadding)
            // Column policy: children stacked from the top and aligned to the start edge.
            val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            val i = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(expression)
            val factory = ComposeUiNode.Constructor
            // A new node is created on first insertion, otherwise the existing one is reused.
            // endNode below must close it on both branches.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != i) {
                Updater<ComposeUiNode>(composerImpl).set(i, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // Search field above either the empty view or the item list
            ComposeUtils2.editableTextField(
                onQueryChange,
                state.searchField.inputState,
                state.searchField.inputConfig,
                "picker_search_view",
                composerImpl,
                3072
            )
            // Distinct group keys keep the two branches' slot contents apart, so switching between
            // empty and non-empty replaces rather than reuses their state.
            if (items.isEmpty()) {
                composerImpl.startReplaceGroup(1522562387)
                j0_2.a(
                    state.notFoundViewTitle,
                    state.notFoundViewSubtitle,
                    composerImpl,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1522763980)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true gives the list all height left below the search field.
                val element = LayoutWeightElement(1.0f, true)
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 7, 16)
                // items is checked by instance, so a new list with equal contents still counts as
                // changed.
                val itemsChanged = composerImpl.changedInstance(items)
                val onItemClickChanged = composerImpl.changed(onItemClick)
                val onConfirmChanged = composerImpl.changed(onConfirm)
                // Non-short-circuit or makes every changed call run, so each stores its current
                // value even when an earlier one already reports a change.
                val invalid = itemsChanged or onItemClickChanged or onConfirmChanged or composerImpl.changed(selectedIndex)
                var cached: Any? = composerImpl.rememberedValue()
                // Builds the item callback on first composition, when the slot still holds the
                // empty marker, or when items, onItemClick, onConfirm or selectedIndex changed, then stores it
                // for reuse.
                if (invalid || cached === Composer.Empty) {
                    cached = M0.H_2(items, onItemClick, onConfirm, selectedIndex, 2)
                    composerImpl.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST")
                val function = cached as (Any?) -> Unit
                // The weighted modifier, list state, padding and remembered item callback go to
                // f2_2.a, and the other optional arguments are left null or false.
                f2_2.a(
                    element,
                    lazyListState,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    function,
                    composerImpl,
                    384,
                    504
                )
                composerImpl.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode, after whichever branch ran.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}

/*
 * Composes a card form as one column of layout nodes: an optional cardholder name at the top, a
 * header, a row holding the card number and an optional billing address side by side, an optional
 * name at the bottom, optional card icons, expiry and CVV fields, and a footer. The constructor
 * values decide which optional parts appear, and every child field receives the same cardFormData
 * and cardholderName. invoke must open and close nodes and groups in matched pairs. Each optional
 * part sits in a replace group whose key differs between its two arms.
 */
package app.card.form

import app.card.CardFormData
import app.support.CardBillingAddressField
import app.support.CardCvvField
import app.support.CardExpiryField
import app.support.CardFormFooter
import app.support.CardFormHeader
import app.support.CardHolderNameField
import app.support.CardIcon
import app.support.CardNumberField
import app.theme.Motion
import com.garvatro.components.interfaces.model.CardholderNamePosition
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy

// Form content
class CardFormContent(
    @JvmField val cardholderNamePosition: CardholderNamePosition,
    @JvmField val cardFormData: CardFormData,
    @JvmField val cardholderName: String,
    @JvmField val showCardIcons: Boolean,
    @JvmField val showExpiryDate: Boolean,
    @JvmField val showCvv: Boolean,
    @JvmField val showBillingAddress: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * Runs as a composable body, with p1 as the Composer and p2 as the changed bitmask. It returns
     * Unit because Function2 must return Any?.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // A non-Int p2 throws ClassCastException here, before any group or node is opened.
        val changed = p2 as Int
        // Composes unless the two low bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 gives 2 and 3 = 2, so the first argument is false, while changed 0 or
        // 3 forces composition.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Column spaced by 10, animating its size and filling the width
            val verticalArrangement = k0.i_2(10, false, k0.c_2(Alignment.CenterVertically, 0))
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.animation.c_2.a(modifier, Motion.contentSizeSpec, 2),
                1.0f,
            )
            // The column's measure policy pairs the arrangement above with start alignment, so
            // children line up on the start edge.
            val columnPolicy = (@Composable { columnMeasurePolicy(verticalArrangement, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            // Captured before startReusableNode, then written to the node through
            // SetCompositeKeyHash only on insert or when it differs from the remembered value.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            // materialize resolves the column modifier against the current composition before the
            // node exists, so the node receives a finished chain.
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Each node follows the same order: a0, create or k0, measure policy, locals, key
            // hash, modifier, children, then endNode().
            composer.startReusableNode()
            // A fresh node is built from the Constructor only while inserting. On recomposition,
            // useNode reuses the existing node, and the Updater sets below change only values that
            // differ.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            // Show cardholder name at top if configured
            if (cardholderNamePosition == CardholderNamePosition.TOP) {
                // Every W in this form is closed by the endReplaceGroup() after its if/else, and the
                // skipped arm opens key 2444127 so both arms close alike.
                composer.startReplaceGroup(5167291)
                CardHolderNameField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.startReplaceGroup(2444127)
            }
            // The two arms open groups with different keys. Moving cardholderNamePosition away
            // from TOP therefore makes Compose drop the field's slots instead of matching them
            // against later children.
            composer.endReplaceGroup()
            // The header is always emitted, right after any top name and before the row.
            CardFormHeader(cardFormData, cardholderName, composer, 0)

            // Row of equally weighted fields
            val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            // The row gets the plain Modifier, so its size comes only from its children and the
            // column's constraints.
            val rowMaterialized = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

            // Card number input
            val numberModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
            val topStart = Alignment.TopStart
            // TopStart places the single child at the box's top-start corner. The false argument
            // means minimum constraints are not passed down to that child.
            val numberPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val numberKeyHash = composer.compositeKeyHashCode.hashCode()
            val numberLocals = composer.currentCompositionLocalMap
            val numberMaterialized = composer.materialize(numberModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(numberPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(numberLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != numberKeyHash) {
                Updater<ComposeUiNode>(composer).set(numberKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(numberMaterialized, setModifier)
            CardNumberField(cardFormData, cardholderName, composer, 0)
            // Closing the number box here keeps the billing box a sibling inside the row, rather
            // than a child of the number box.
            composer.endNode()

            // Billing address beside the card number if enabled
            if (showBillingAddress) {
                // Only this arm emits a node. The else arm opens an empty group with a different
                // key, and the shared endReplaceGroup below closes whichever group was opened.
                composer.startReplaceGroup(-1409156634)
                val billingModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
                val billingPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val billingKeyHash = composer.compositeKeyHashCode.hashCode()
                val billingLocals = composer.currentCompositionLocalMap
                val billingMaterialized = composer.materialize(billingModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(billingPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(billingLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != billingKeyHash) {
                    Updater<ComposeUiNode>(composer).set(billingKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(billingMaterialized, setModifier)
                CardBillingAddressField(cardFormData, cardholderName, composer, 0)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-1412266213)
            }
            // endReplaceGroup() closes the billing W group, and endNode() then closes the row.
            composer.endReplaceGroup()
            composer.endNode()

            // Show cardholder name at bottom if configured
            if (cardholderNamePosition == CardholderNamePosition.BOTTOM) {
                // Unlike the other optional fields, both arms here close with endReplaceGroup() inside the
                // branch.
                composer.startReplaceGroup(5796219)
                CardHolderNameField(cardFormData, cardholderName, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2444127)
                composer.endReplaceGroup()
            }
            // This empty group is opened and closed on every run, whatever the flags, so it always
            // fills this slot between the bottom name and the icons.
            composer.startReplaceGroup(2444127)
            composer.endReplaceGroup()

            // Card icons if enabled
            if (showCardIcons) {
                // Icons come after the bottom-name position and before the expiry and CVV fields.
                composer.startReplaceGroup(6074909)
                CardIcon(cardFormData, cardholderName, composer, 0)
            } else {
                composer.startReplaceGroup(2444127)
            }
            composer.endReplaceGroup()

            // Expiry date if enabled
            if (showExpiryDate) {
                composer.startReplaceGroup(6222004)
                CardExpiryField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.startReplaceGroup(2444127)
            }
            composer.endReplaceGroup()

            // showExpiryDate and showCvv are independent, so either, both or neither field may
            // appear, each under its own group key.
            if (showCvv) {
                composer.startReplaceGroup(6360512)
                CardCvvField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.startReplaceGroup(2444127)
            }
            composer.endReplaceGroup()
            // The footer is always the column's last child.
            CardFormFooter(cardFormData, cardholderName, composer, 0)
            // Closes the column opened first. With billing shown, the nodes opened are column,
            // row, number and billing, and each has its matching endNode.
            composer.endNode()
        } else {
            // Skipping leaves the previous column and all its children in place, and none of the
            // field composables are called.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

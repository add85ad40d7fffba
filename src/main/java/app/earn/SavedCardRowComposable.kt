/*
 * Compose invokes this function with a composer and change flags, and it draws one of three
 * composables chosen by kind. Each constructor sets kind and stores its arguments in the same
 * untyped fields. invoke casts those fields back to the types that constructor took, so what a
 * field holds depends on kind. Kind 2 draws a saved card row, marks it selected when the stored
 * string equals the item's id, and may wrap extra content for the row.
 */
package app.earn

import app.hunt.events.chip
import app.support.SavedCardRow
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import app.ui.theme.ComposableContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags

class SavedCardRowComposable : Function2<Any?, Any?, Unit> {
    /**
     * This picks the branch that invoke runs: 0 for EarnBalanceCard, 1 for chip, and 2 or any
     * other value for the saved card row. Each constructor sets it once.
     */
    val kind: Int
    /**
     * For kind 2 this is the selected card id as a String. For kinds 0 and 1 it is a Modifier.
     */
    val first: Any?
    val enabled: Boolean
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val onClick: Any?

    constructor(
        first: String,
        second: SavedCardRowItem,
        third: ComposableLambda?,
        fourth: DesignTokens,
        fifth: CardDesignState,
        enabled: Boolean,
        onClick: (SavedCardRowItem) -> Unit
    ) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.enabled = enabled
        this.onClick = onClick
    }

    constructor(
        first: Modifier,
        second: HeaderItem,
        enabled: Boolean,
        third: () -> Unit,
        fourth: () -> Unit,
        fifth: () -> Unit,
        onClick: (Any) -> Unit,
        changed: Int
    ) {
        kind = 0
        this.first = first
        this.second = second
        this.enabled = enabled
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.onClick = onClick
    }

    constructor(
        second: Int?,
        third: String,
        fourth: String,
        enabled: Boolean,
        first: Modifier,
        fifth: Modifier,
        onClick: Modifier,
        changed: Int
    ) {
        kind = 1
        this.second = second
        this.third = third
        this.fourth = fourth
        this.enabled = enabled
        this.first = first
        this.fifth = fifth
        this.onClick = onClick
    }

    /**
     * Kinds 0 and 1 never read the incoming changed value and pass fixed flags through
     * updateChangedFlags. Only the default branch reads changed.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> EarnBalanceCard(
                first as Modifier, second as HeaderItem, enabled, third as () -> Unit,
                fourth as () -> Unit, fifth as () -> Unit, onClick as (Any) -> Unit,
                composer as Composer, updateChangedFlags(1)
            )
            1 -> chip(
                second as Int?, third as String, fourth as String, enabled,
                first as Modifier, fifth as Modifier, onClick as Modifier,
                composer as Composer, updateChangedFlags(1772551)
            )
            else -> {
                // Here changed must be an Int, or the cast throws. For example, flags 2 gives (2
                // and 3) == 2, so shouldExecute gets false as its first argument and may skip.
                // Flags 3 gives true.
                val flags = changed as Int
                val composerImpl = composer as Composer
                // Skip the row when recomposition finds its inputs unchanged
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The id check is plain string equality. First "a" and item id "a" mark the
                    // row selected, and any other pair leaves it unselected.
                    val item = second as SavedCardRowItem
                    val content = third as ComposableLambda?
                    val isSelected = (first as String) == item.id
                    val contentLambda: ComposableLambda?
                    if (content == null) {
                        // Both branches open and close a replace group, each with its own key, so
                        // the null and non-null cases stay as separate groups across
                        // recompositions. The starts and ends must stay balanced.
                        composerImpl.startReplaceGroup(332457057)
                        composerImpl.endReplaceGroup()
                        contentLambda = null
                    } else {
                        composerImpl.startReplaceGroup(332457058)
                        // This builds the extra slot from content, the item and the value 2
                        // through ComposableContent. The true argument makes the lambda tracked.
                        contentLambda = composableLambda(composerImpl, 1352177109, true, ComposableContent(content, item, 2))
                        composerImpl.endReplaceGroup()
                    }
                    // These flags combine the stability bits of DesignTokens with those of
                    // SavedCardRowItem shifted left by 3, plus a fixed mask.
                    val rowFlags = DesignTokens.`$stable` or 0x6c00000 or (SavedCardRowItem.`$stable` shl 3)
                    // fourth, fifth and onClick are cast to the types the kind 2 constructor
                    // accepted. If one of them holds a different type, the cast throws
                    // ClassCastException.
                    SavedCardRow(
                        fourth as DesignTokens, item, isSelected, null,
                        fifth as CardDesignState, enabled, onClick as (SavedCardRowItem) -> Unit,
                        "rm_set_default_card_checkbox", "rm_wallet_add_card", contentLambda,
                        false, false, null, composerImpl, rowFlags, 0, 7176
                    )
                } else {
                    // On a skip, the row emitted last time stays as it is.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}

/*
 * Draws a card scheme chooser through the Compose runtime's low-level group calls.
 * renderComponentBox opens a restart group and builds a Box node with side and bottom padding,
 * then composes componentUi inside it. CardSchemeSelector tags its modifier, caches the item
 * content in the slot table and passes it on with vertical centring. CardSchemeItem draws one
 * tappable 44 by 34 dp scheme tile with rounded corners. Each function packs per-argument change
 * bits into an int and skips its body when every slot reads unchanged. On the way out, each
 * registers a restart block with its original arguments.
 */
package app.support

// Library code that R8 merged into CardSchemeComponents.kt (the payment components SDK's card
// scheme selector and component box; no project caller): kept verbatim, out of the build.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garvatro.components.ui.model.CardScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize

public fun renderComponentBox(componentUi: ComposableLambda, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(2002677556)
        // Slot 0 uses bits 1 to 3, where 4 marks componentUi as different and 2 as the same. For
        // example, changed 0 with the same content gives dirty 2; 2 and 3 is 2, so the body is
        // skipped.
        val dirty = (if (composerImpl.changedInstance(componentUi)) 4 else 2) or changed
        // Mask 3 covers bit 0 and the first argument's "unchanged" bit; 2 alone means the content
        // is the same.
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val paddingStart = H8.c_2.a
            val paddingEnd = H8.c_2.b
            val paddingBottom = H8.c_2.c
            // Top padding is fixed at 0 dp, while start, end and bottom come from H8.c_2's a, b
            // and c in that order.
            val paddedModifier = Modifier.padding(start = Dp(paddingStart), top = Dp(0.0f), end = Dp(paddingEnd), bottom = Dp(paddingBottom))
            // Children align to the top start, and minimum constraints are not passed down to
            // them.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compoundKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // startReusableNode must be paired with the endNode below. On first composition a new
            // layout node is created; otherwise the existing one is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Each Updater.set writes only while inserting or when the stored value differs. The
            // policy, locals, key hash and modifier are all set before the content composes.
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when the stored value differs, never on
            // every pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // Passes only the content's own change bits (mask 0xe) to the content.
            componentUi.invoke(composerImpl, dirty and 0xe)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when the group can be recomposed. The block given
        // to updateScope receives the caller's original changed, not dirty.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(D8.b_2(componentUi, changed, 0))
        }
    }

public fun CardSchemeSelector(modifier: Modifier, cardSchemeIcons: Map<*, *>, onCardSchemeSelected: (CardScheme) -> Unit, selectedCardScheme: CardScheme, amount: Long, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1635087309)
        // Slots 1 to 4 hold icons, callback, selected scheme and amount; the higher value of each
        // pair means different, and the scheme is compared by ordinal. If all four are the same
        // and the caller passes 2 for the modifier, changed1 is 2+16+128+1024+8192 = 9362, so the
        // body is skipped.
        val changed1 = changed or
            (if (composerImpl.changedInstance(cardSchemeIcons)) 32 else 16) or
            (if (composerImpl.changedInstance(onCardSchemeSelected)) 256 else 128) or
            (if (composerImpl.changed(selectedCardScheme.ordinal)) 2048 else 1024) or
            (if (composerImpl.changed(amount)) 16384 else 8192)
        // 0x2493 picks bit 0 plus the low bit of each of the four argument slots; 9362 (0x2492)
        // means all four are unchanged.
        if (composerImpl.shouldExecute((changed1 and 0x2493) != 9362, changed1 and 1)) {
            val modifier2 = modifier.testTag("scheme_choice_view")
            val centerVertically = Alignment.CenterVertically
            // The item list is rebuilt when the icons, selected scheme, callback or amount
            // changed. The modifier is applied outside this cached block, so it is not part of
            // this check.
            val zH = composerImpl.changedInstance(cardSchemeIcons) or
                ((changed1 and 0x1c00) == 2048) or
                ((changed1 and 0x380) == 256) or
                ((changed1 and 0xe000) == 16384)
            // The item content sits in this group's next slot. It is built when that slot is still
            // Composer.Empty or when zH is true; otherwise the stored content is reused.
            var content = composerImpl.rememberedValue()
            if (zH || content == Composer.Empty) {
                val itemsContent = I1.w_2(cardSchemeIcons, selectedCardScheme, onCardSchemeSelected, amount)
                composerImpl.updateRememberedValue(itemsContent)
                content = itemsContent
            }
            com.google.android.gms.internal.measurement.f2_2.b(modifier2, null, null, null, centerVertically, null, false, null, content as (Any?) -> Unit, composerImpl, 196608)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block receives the original modifier and changed rather than modifier2
            // or changed1, so a rerun recomputes both the tag and the bits.
            scope.updateScope(Wh.c_2(modifier, cardSchemeIcons, onCardSchemeSelected, selectedCardScheme, amount, changed))
        }
    }

public fun CardSchemeItem(iconStyle: pa.c_2, selected: Boolean, onClick: () -> Unit, color: Long, scheme: CardScheme, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1949729348)
        val iChangedInstance = composerImpl.changed(iconStyle)
        // Here slot 0 is filled as well: iconStyle and selected are compared by value, onClick by
        // instance, color as a Long and scheme by ordinal. The 0x2493 test against 9362 then skips
        // the tile when all five read the same.
        val i = changed or
            (if (iChangedInstance) 4 else 2) or
            (if (composerImpl.changed(selected)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or
            (if (composerImpl.changed(color)) 2048 else 1024) or
            (if (composerImpl.changed(scheme.ordinal)) 16384 else 8192)
        if (composerImpl.shouldExecute((i and 0x2493) != 9362, i and 1)) {
            // The interaction source sits in the group's next slot. While that slot is still
            // Composer.Empty, k_2.i is called with the composer to supply it.
            val cached = composerImpl.rememberedValue()
            val interactionSource = (if (cached == Composer.Empty) com.appsflyer.internal.k_2.i(composerImpl) else cached) as i0.k_2
            val shape = RoundedCornerShape(Dp(4f))
            // The colored 2-wide border appears only on the selected item.
            val borderStroke = if (selected) W7_2.a(color, 2f) else null
            val colors = I0.Q1_2.j(f1.r_2.h, composerImpl, 6)
            // The 44 by 34 dp area calls onClick when tapped. Only the selected tile gets a tag
            // with the card_scheme_item_selected_ prefix and the others get an empty tag, so a
            // test can find the chosen scheme.
            I0.Q1_2.c(
                androidx.compose.foundation.c_2.b(Modifier.size(Dp(44f), Dp(34f)), interactionSource, null, false, null, onClick, 28).testTag(if (selected) "card_scheme_item_selected_".plus(V6_2.h(scheme)) else ""),
                shape, colors, null, borderStroke,
                composableLambda(composerImpl, -30682862, true, C0.i_2(8, iconStyle)),
                composerImpl, 196608, 8
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // As in the other two functions, the restart block receives the caller's changed rather
        // than i.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Y7.b_2(iconStyle, selected, onClick, color, scheme, changed))
        }
    }

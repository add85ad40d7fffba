/*
 * Provides a recursive child-deletion helper for a file-system abstraction and three composables
 * for a payment-details consent area. StorePaymentDetailsConsent obtains a view model keyed by the
 * caller's key, reads its consent flag and passes it, along with a remembered change callback, to
 * ConsentCheckbox. ConsentCheckbox lays out a column holding one checkbox, whose variant is
 * rebuilt with extra end padding only when the variant input changes. ConsentInfoSection lays out
 * a row with a tinted resource image and a context string, followed by the B7_2.b content. Each
 * composable packs per-parameter change bits into a dirty mask, skips its body when nothing
 * changed and registers itself for restart.
 */
package app.support

import android.content.Context
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import java.io.FileNotFoundException
import java.io.IOException
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.platform.LocalContext

object ConsentSection {
    /** Deletes every child of [path], keeps going after failures and rethrows the first one. */
    @JvmStatic
    fun deleteRecursively(
            fileSystem: wr.n_2,
            path: wr.y_2,
    ) {
        // A FileNotFoundException from G counts as an already empty directory and ends the call
        // without error. path itself is never passed to s.
        val children =
                try {
                    fileSystem.G(path)
                } catch (e: FileNotFoundException) {
                    return
                }
        var firstIOException: IOException? = null
        for (child in children) {
            try {
                // When J(child).c is true, the child's own children are removed first, so s(child)
                // runs only after them. An IOException from that recursion skips s for this child
                // but not for its siblings.
                if (fileSystem.J(child).c) {
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.s(child)
            } catch (e: IOException) {
                // Only the first IOException is kept and later ones are dropped, so every child is
                // still attempted before the call fails.
                if (firstIOException == null) {
                    firstIOException = e
                }
            }
        }
        if (firstIOException != null) {
            throw firstIOException
        }
    }

    @JvmStatic
    fun ConsentInfoSection(cacheKey: Long, style: qa.d_2, state: oa.d_2, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-751533692)
        // Each parameter gets a two-bit field, with the larger value meaning changed: cacheKey
        // uses 4/2, style 32/16 and state 256/128. The caller's changed bits are ORed in.
        val dirty =
                changed or
                        (if (composerImpl.changed(cacheKey)) 4 else 2) or
                        (if (composerImpl.changed(style)) 32 else 16) or
                        (if (composerImpl.changed(state)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit of each field, and 146 is the all-unchanged pattern.
        // Example: if only cacheKey changed, dirty is 148 and the masked value is 144, so the body
        // runs.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val alignment = Alignment.CenterVertically
            val spacing = ua.a_2.b
            // Only the top edge gets padding, equal to the spacing placed between the row's
            // children.
            val columnModifier =
                    Modifier.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f))
            // A row measure policy: children are spaced by the same ua.a_2.b value and centred
            // vertically.
            val measurePolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), alignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composerImpl.materialize(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // inserting is true on first composition, when a node must be created. Afterwards the
            // existing node is reused, and only the updaters below apply changes.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
            // cacheKey serves as the packed colour for the tint, converted with toULong into
            // Color's raw value.
            fc.j_2.b(
                    ec.h0_2.d(2131230937, composerImpl, 0),
                    (composerImpl.consume(LocalContext) as Context).getString(2131886651),
                    null,
                    null,
                    null,
                    0.0f,
                    ColorFilter.tint(Color((cacheKey).toULong()), BlendMode(5)),
                    composerImpl,
                    0,
                    60,
            )
            // Shifting right by 3 moves style's 16/32 to 2/4 and state's 128/256 to 16/32, the
            // first two parameter slots of B7_2.b. The shift also drops cacheKey's field, and 0x7e
            // clears bit 0.
            app.support.B7_2.b(style, state, composerImpl, (dirty shr 3) and 0x7e)
            // Closes the node opened by startReusableNode, after all its children have been
            // emitted.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(t0.a_2(cacheKey, style, state, changed))
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StorePaymentDetailsConsent(injector: D7.b_2, key: String, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1585045720)
        // injector uses 4/2 and key uses 32/16. The check below with 0x13 and 18 passes only when
        // both are unchanged and bit 0 is clear.
        val dirty =
                (if (composerImpl.changed(injector)) 4 else 2) or
                        changed or
                        (if (composerImpl.changed(key)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val factory = d8.e_2(injector)
            // Appending key gives each key its own view model within the same owner, and the same
            // key returns the same instance across recompositions.
            val viewModelKey = "StorePaymentDetailsConsentViewModel-" + key
            // Composition fails with an exception when no owner is available, instead of creating
            // an unowned view model.
            val owner =
                    c3.a_2.a(composerImpl)
                            ?: throw IllegalStateException(
                                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            )
            // Owners that are androidx.lifecycle.l supply their own default creation extras; any
            // other owner gets b3.a_2.b.
            val extras =
                    if (owner is androidx.lifecycle.l) owner.defaultViewModelCreationExtras
                    else b3.a_2.b
            val viewModel =
                    ec.i6_2.e(d8.d_2::class, owner, viewModelKey, factory, extras, composerImpl) as d8.d_2

            // Comparing with true treats a null value as unchecked.
            val storePaymentDetailsConsent = app.support.J4_2.b(viewModel.f0, composerImpl).value == true

            val viewModelChanged = composerImpl.changedInstance(viewModel)
            var onCheckedChange = composerImpl.rememberedValue()
            // The callback is rebuilt only for a new view model instance. ConsentCheckbox
            // therefore sees the same function object across recompositions, and its
            // changedInstance check does not flag it.
            if (viewModelChanged || onCheckedChange === Composer.Empty) {
                val reference =
                        B7.y_2(1, viewModel, d8.d_2::class.java, "onCheckedChange", "onCheckedChange(Z)V", 0, 4)
                composerImpl.updateRememberedValue(reference)
                onCheckedChange = reference
            }

            // The changed argument carries only DesignTokens' stability shifted by 9 into the
            // style field. All other fields are 0, so ConsentCheckbox compares checked, the
            // callback and variant itself.
            ConsentCheckbox(
                    storePaymentDetailsConsent,
                    onCheckedChange as Function1<Boolean, Unit>,
                    ma.p_2(viewModel.d0, viewModel.e0),
                    viewModel.b0,
                    composerImpl,
                    DesignTokens.`$stable` shl 9,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(X7.a_2(injector, key, changed, 7))
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ConsentCheckbox(
            checked: Boolean,
            onCheckedChange: Function1<Boolean, Unit>,
            variant: ma.p_2,
            style: DesignTokens,
            composer: Composer,
            changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1222245531)
        // Each parameter has a three-bit field: checked 0x6, onCheckedChange 0x30, variant 0x180
        // and style 0xc00. A field left at 0 by the caller is filled here with changed (4, 32,
        // 256, 2048) or unchanged (2, 16, 128, 1024).
        var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.changed(checked)) 4 else 2) or changed
                } else {
                    changed
                }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onCheckedChange)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            // Bit 0x200 selects identity comparison instead of equals for variant; 0x1000 does the
            // same for style below.
            val variantChanged =
                    if ((changed and 0x200) == 0) composerImpl.changed(variant) else composerImpl.changedInstance(variant)
            dirty = dirty or if (variantChanged) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            val styleChanged =
                    if ((changed and 0x1000) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)
            dirty = dirty or if (styleChanged) 2048 else 1024
        }
        // 0x493 keeps bit 0 and the low bit of every field, and 1170 is the all-unchanged pattern
        // 2 + 16 + 128 + 1024.
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // The checkbox style is only rebuilt when the variant changes.
            val refreshVariant =
                    (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composerImpl.changed(variant))
            var variantSlot = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (refreshVariant || variantSlot === empty) {
                // The copy differs from variant only in that base.a receives 16 dp of end padding.
                val base = variant.a
                variantSlot =
                        ma.p_2.a(
                                variant,
                                qa.d_2.a(
                                        base,
                                        base.a.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(16f), bottom = Dp(0.0f)),
                                        null,
                                        126,
                                ),
                                null,
                                2,
                        )
                composerImpl.updateRememberedValue(variantSlot)
            }
            val checkboxVariant = variantSlot as ma.p_2
            val baseModifier = Modifier
            // This modifier pads the column's top edge by 16 dp, and the column stacks its
            // children from the top, aligned to the start.
            val rowModifier =
                    baseModifier.padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f))
            val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composerImpl.materialize(rowModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
            // Created once and reused, so checkboxModifier keeps the same semantics lambda across
            // recompositions.
            var semanticsSlot = composerImpl.rememberedValue()
            if (semanticsSlot === empty) {
                semanticsSlot = bj.w0_2(29)
                composerImpl.updateRememberedValue(semanticsSlot)
            }
            val checkboxModifier =
                    F1.o_2.a(baseModifier, false, semanticsSlot as Function1<Any?, Unit>)
            // Shifting right by 9 moves style's 1024/2048/0x1000 to 2/4/8, the first parameter
            // slot of ec.r7.a, and 0xe keeps only that field.
            val flags = DesignTokens.`$stable` or 0x30000 or ((dirty shr 9) and 0xe)
            // Shifting left by 6 moves checked's 2/4 to 128/256 within 0x380 and onCheckedChange's
            // 16/32 to 1024/2048 within 0x1c00. These match their third and fourth places in
            // ec.r7.a.
            val shifted = dirty shl 6
            ec.r7.a(
                    style,
                    checkboxVariant,
                    checked,
                    onCheckedChange,
                    checkboxModifier,
                    "store_payment_details_consent_checkbox",
                    null,
                    composerImpl,
                    flags or (shifted and 0x380) or (shifted and 0x1c00),
                    64,
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // On restart the checkbox is recomposed with the same arguments and the caller's
            // original changed flags, not the computed dirty mask.
            scope.updateScope(Kj.x_2(checked, onCheckedChange, variant, style, changed))
        }
    }
}

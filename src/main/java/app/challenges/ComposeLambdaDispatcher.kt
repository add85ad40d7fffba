/*
 * Maps an integer kind, fixed at construction, to one of many bodies behind a single
 * three-argument invoke, so one class can stand in for many composable lambdas and a few plain
 * callbacks. Most kinds treat the arguments as a receiver scope, the current Composer and a
 * changed-flags Int. They use those flags to decide whether to emit UI or skip to the end of the
 * group, and they return Unit. Kinds 9 to 14 instead forward a store, a function and a third value
 * to other functions and return their result, and kind 24 returns a Modifier. Any kind outside 0
 * to 27 runs a casting branch. Because kind is a val read on every call, a given instance runs the
 * same branch on every call.
 */
package app.challenges



import app.support.Gap
import app.events10.ActionLambda
import android.view.View
import animation.AnimatedVisibilityScope
import app.buycrypto2.BuyCryptoComposablesKt
import app.ui.theme.AppColors
import components.Dividers
import app.support.Gaps
import components.Illustrations
import components.Resources
import app.support.StringResources as Strings
import app.support.Text
import app.support.UiComponents
import events.EventTag
import focus.FocusManager
import functions.TriFunction
import graphics.ColorValue
import app.config.lazy.ConfigLazies
import images.DrawableSource
import io.customer.messaginginapp.state.InAppMessagingMiddlewaresKt
import java.util.Locale
import keyboard.ClearFocusOnKeyboardHide
import keyboard.KeyboardVisibilityProducer
import compose.foundation.Arrangement
import compose.foundation.BaseTextInputScope
import layout.ColumnMeasurePolicies
import compose.foundation.ColumnScope
import layout.InlineButtonScope
import layout.LayoutSpacer
import layout.RowMeasurePolicies
import lazylist.LazyItemScope
import listitems.ListItemComposables
import logging.LoggingTags
import material.Icons
import material.ProgressIndicators
import platform.PlatformLocals
import resources.ImageSpec
import resources.PainterLoaders
import scale.ContentScales
import store.StateStore
import style.TextAlignment
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import ui.Modifiers
import util.StringUtils
import app.support.EdgeEffectIcon
import widgets.Images
import widgets.Spinners
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView

/**
 * Runs one of several composable lambdas `(receiver, Composer, changed flags)`,
 * selected by [kind].
 */
class ComposeLambdaDispatcher(@JvmField val kind: Int) :
    TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Every branch casts its arguments before doing anything else, so an argument of the wrong
     * type, or a null p3 where an Int is expected, makes invoke throw before anything is emitted;
     * the suppression covers the unchecked casts to function types in kinds 9 to 14, 20 and 24.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 never reads its scope, so its skip test looks only at bits 0 and 4 of changed.
        // With changed = 16, 16 and 0x11 is 16, so shouldRun is false and shouldExecute may allow
        // skipping. With changed = 17, bit 0 is set, the masked value is 17 and the body runs.
        0 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16

            // When shouldExecute returns false, skipToGroupEnd carries over what the group emitted
            // last time; without the else branch that content would not be kept.
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 8f, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 1 emits a single image from a painter resource, guarded by the same bits 0 and 4
        // test as kind 0.
        1 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Images.Image(
                    Resources.painterResource(2131230963, composer, 0),
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    48,
                    124,
                )
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 2 reads its ColumnScope receiver, so it folds that receiver's change state into
        // bits 1 and 2 before the skip test.
        2 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer
            // Bits 1 and 2 both clear means the caller gave no change state for the scope, so
            // composer.changed(scope) fills them in with 4 (changed) or 2 (same). Example: changed
            // = 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18, so shouldRun is
            // false. With a changed scope it becomes 20, 20 and 0x13 is 16, and the body runs.
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            val shouldRun = changed and 0x13 != 18
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 16f, composer, 48, 1)
                // The header is a gap, an illustration centred horizontally by scope.align, a
                // second gap, and then a title and a subtitle.
                val modifier = androidx.compose.foundation.layout.d_2.l(Modifier, 375f, 248f)
                Illustrations.Illustration(DrawableSource(2131231655), scope.align(Alignment.CenterHorizontally, modifier), null, null, 0f, null, composer, 6, 60)
                Gaps.Gap(0f, 24f, composer, 48, 1)
                // Locale.ROOT keeps the upper-casing rules from changing with the device locale,
                // for example the Turkish dotted and dotless i.
                val title = Strings.stringResource(composer, 2131887640).uppercase(Locale.ROOT)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val titleStyle = AppTypography.heading30
                Text.Text(
                    title,
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.o(Modifier, 16f, 0f, 2),
                        "recurring_buy_title"),
                    titleStyle,
                    null,
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    48,
                    232)
                // The subtitle colour is read from the palette in LocalColors and wrapped in
                // ColorValue; the title passes null for its colour instead.
                val subtitle = Strings.stringResource(composer, 2131887639)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val subtitleStyle = AppTypography.subtitle22
                val subtitleColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.textSecondary()
                Text.Text(
                    subtitle,
                    androidx.compose.foundation.layout.a_2.m(Modifier, 16f),
                    subtitleStyle,
                    ColorValue(subtitleColor),
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    48,
                    224)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 3 repeats kind 2's header and adds a horizontally centred chip between the second
        // gap and the title. Its title uses a different modifier call and passes 0 instead of 48
        // as its first flag value.
        3 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }

            val shouldRun = changed and 0x13 != 18
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 16f, composer, 48, 1)
                // modifier is the bare Modifier companion and is the starting point for the image,
                // chip, title and subtitle modifiers, so none of them inherits another's settings.
                val modifier = Modifier
                val imageModifier = androidx.compose.foundation.layout.d_2.l(modifier, 375f, 248f)
                Illustrations.Illustration(
                    DrawableSource(2131231655),
                    scope.align(Alignment.CenterHorizontally, imageModifier),
                    null,
                    null, 0f, null, composer, 6, 60)
                Gaps.Gap(0f, 24f, composer, 48, 1)
                UiComponents.Chip(
                    scope.align(Alignment.CenterHorizontally, modifier), composer, 0)
                val title = Strings.stringResource(composer, 2131887640).uppercase(Locale.ROOT)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val titleStyle = AppTypography.heading30
                Text.Text(
                    title,
                    androidx.compose.foundation.layout.a_2.q(modifier, 16f, 4f, 16f, 0f, 8),
                    titleStyle,
                    null,
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    0,
                    232)
                val subtitle = Strings.stringResource(composer, 2131887639)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val subtitleStyle = AppTypography.subtitle22
                val subtitleColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.textSecondary()
                Text.Text(
                    subtitle,
                    androidx.compose.foundation.layout.a_2.m(modifier, 16f),
                    subtitleStyle,
                    ColorValue(subtitleColor),
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    48,
                    224)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 4 follows kind 3's layout with a different illustration, 343f instead of 375f as
        // the first size value, and different title and subtitle strings.
        4 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }

            val shouldRun = changed and 0x13 != 18
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 16f, composer, 48, 1)
                val image = DrawableSource(2131232035)
                val modifier = Modifier
                val modifier2 = androidx.compose.foundation.layout.d_2.l(modifier, 343f, 248f)
                Illustrations.Illustration(image, scope.align(Alignment.CenterHorizontally, modifier2), null, null, 0f, null, composer, 6, 60)
                Gaps.Gap(0f, 24f, composer, 48, 1)
                val modifier3 = scope.align(Alignment.CenterHorizontally, modifier)
                UiComponents.Chip(modifier3, composer, 0)
                val title = Strings.stringResource(composer, 2131887946).uppercase(Locale.ROOT)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val titleStyle = AppTypography.heading30
                Text.Text(
                    title,
                    androidx.compose.foundation.layout.a_2.q(modifier, 16f, 4f, 16f, 0f, 8),
                    titleStyle,
                    null,
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    0,
                    232)
                val subtitle = Strings.stringResource(composer, 2131887944)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val subtitleStyle = AppTypography.subtitle22
                val subtitleColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.textSecondary()
                Text.Text(
                    subtitle,
                    androidx.compose.foundation.layout.a_2.m(modifier, 16f),
                    subtitleStyle,
                    ColorValue(subtitleColor),
                    TextAlignment(3),
                    0,
                    false,
                    0,
                    composer,
                    48, 224)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kinds 5 and 16 call EdgeEffectIcon.Content unconditionally: they read no changed bits
        // and never call skipToGroupEnd, so the content is emitted again on every invocation.
        5 -> {
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int

            EdgeEffectIcon.Content(composer, 0)

            Unit
        }

        // Kind 6 emits list item content with a null first argument, behind the bits 0 and 4 skip
        // test.
        6 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                ListItemComposables.ItemContent(null, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 7 differs from kind 0 only in the gap value, 16f instead of 8f.
        7 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 16f, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 8 emits two info rows, each with an icon resource and two strings. The rows are
        // separated by a divider and 12f gaps, and a 16f gap follows the second row. It never
        // reads its ColumnScope, so only bits 0 and 4 decide skipping.
        8 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Gaps.Gap(0f, 12f, composer, 48, 1)
                BuyCryptoComposablesKt.InfoRow(
                    2131231040,
                    Strings.stringResource(composer, 2131886870),
                    Strings.stringResource(composer, 2131887448),
                    null,
                    composer,
                    6)
                Gaps.Gap(0f, 12f, composer, 48, 1)
                Dividers.Divider(androidx.compose.foundation.layout.a_2.o(Modifier, 24f, 0f, 2), composer, 6, 0)
                Gaps.Gap(0f, 12f, composer, 48, 1)
                BuyCryptoComposablesKt.InfoRow(
                    2131231537,
                    Strings.stringResource(composer, 2131887439),
                    Strings.stringResource(composer, 2131887438),
                    null,
                    composer,
                    6)
                Gaps.Gap(0f, 16f, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kinds 9 to 14 are not composable bodies. p1 must be a StateStore and p2 a one-argument
        // function, p3 is passed on uncast, and the called function's return value becomes the
        // result of invoke instead of Unit.
        9 -> InAppMessagingMiddlewaresKt.d(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        10 -> InAppMessagingMiddlewaresKt.c(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        11 -> InAppMessagingMiddlewaresKt.e(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        12 -> InAppMessagingMiddlewaresKt.a(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        13 -> InAppMessagingMiddlewaresKt.f(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        14 -> InAppMessagingMiddlewaresKt.g(p1 as StateStore, p2 as (Any?) -> Any?, p3)
        // Kind 15 always emits a circular progress indicator coloured with the palette's accent
        // and surfaceMuted values, and it has no skip path.
        15 -> {
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int

            composer as Composer
            val indicatorColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.accent()
            val trackColor = (composer.consume(ThemeHost.LocalColors) as AppColors).palette.surfaceMuted()
            // The indicator's modifier starts from Modifier with 40f, then goes through a call
            // with Alignment.Center and is tagged with the string "video_loader". It is passed as
            // the indicator's last argument.
            val modifier = androidx.compose.foundation.layout.d_2.k(Modifier, 40f)
            ProgressIndicators.CircularProgressIndicator(
                0f, 0, 0, 20,
                indicatorColor,
                trackColor,
                composer,
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.Center),
                    "video_loader"))

            Unit
        }

        16 -> {
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int

            EdgeEffectIcon.Content(composer, 0)

            Unit
        }

        // Kind 17 builds its row layout node by hand rather than calling a Row composable. It
        // opens a reusable node, creates it on first insertion or reuses it afterwards, and writes
        // the measure policy, composition locals, key hash and modifier. It then emits an icon, a
        // 4f gap and a label as children and closes the node.
        17 -> {
            val scope = p1 as InlineButtonScope
            val composer = p2 as Composer; var changed = p3 as Int
            composer as Composer
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            val shouldRun = changed and 0x13 != 18
            if (composer.shouldExecute(shouldRun, changed and 1)) {
                val modifier = scope.align(Modifier, Alignment.Center)
                val rowMeasurePolicy =
                    RowMeasurePolicies.rowMeasurePolicy(
                        Arrangement.Start, Alignment.CenterVertically, composer, 48)
                // The compound key hash identifies this position in the composition. It is turned
                // into an Int with Long.hashCode so it can be compared with the remembered value
                // further down.
                val currentCompositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val compositionLocalMap = composer.currentCompositionLocalMap
                val modifier2 = Modifiers.materialize(composer, modifier)
                val constructorLambda = ComposeUiNode.Constructor
                // This opens a node that composer.endNode() closes. Both must stay in the same
                // branch, or the node nesting goes out of balance.
                composer.startReusableNode()
                // On first composition the node does not exist yet, so createNode builds it with
                // ComposeUiNode.Constructor; on later compositions useNode reuses the node already
                // in place.
                if (composer.inserting) {
                    composer.createNode(constructorLambda)
                } else {
                    composer.useNode()
                }

                // Updater.set writes to the node only when inserting or when the value differs
                // from the stored one, so these writes are cheap on recomposition.
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when the node is new or the remembered hash no
                // longer matches the current one.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    StringUtils.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }

                // The modifier is written last, after the policy, locals and key hash; it comes
                // from materializing the scope-aligned modifier against this composer.
                Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                val modifier3 = androidx.compose.foundation.layout.d_2.k(Modifier, 24f)
                Icons.Icon(
                    Resources.painterResource(2131231474, composer, 6),
                    null, modifier3,
                    (composer.consume(ThemeHost.LocalColors) as AppColors).palette.iconPrimary(),
                    composer, 432, 0)

                Gaps.Gap(4f, 0f, composer, 6, 2)

                val label = Strings.stringResource(composer, 2131887799)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                Text.Text(
                    label, null,
                    AppTypography.label14,
                    null, null,
                    0, false, 0, composer, 0, 250,
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 18 emits one centred caption label with no node of its own, using the same
        // scope-aware skip test as kind 2.
        18 -> {
            val scope = p1 as InlineButtonScope
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }

            val shouldRun = changed and 0x13 != 18

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                val modifier = scope.align(Modifier, Alignment.Center)
                val label = Strings.stringResource(composer, 2131886123)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                Text.Text(
                    label, modifier,
                    AppTypography.caption14,
                    null, null, 0,
                    false, 0, composer, 0, 248,
                )
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 19 emits a spinner whose modifier is centred by the scope and then passed, with
        // 0.3f, 0.3f and further values, to another call. It keeps the scope-aware skip test.
        19 -> {
            val scope = p1 as InlineButtonScope
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer
            if (changed and 6 == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }

            val shouldRun = changed and 0x13 != 18

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Spinners.Spinner(
                    0, composer,
                    androidx.compose.ui.graphics.a_2.c(
                        scope.align(Modifier, Alignment.Center),
                        0.3f, 0.3f, 0f, 0f, null, 524284),
                    false
                )
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 20 receives a composable function in p1 instead of a scope, so it checks
        // changedInstance, which compares by identity, rather than changed.
        20 -> {
            val innerTextField = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as Composer
            var changed = p3 as Int
            composer as Composer

            if (changed and 6 == 0) {
                changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
            }

            val shouldRun = changed and 0x13 != 18

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                // The wrapped function gets changed and 0xe, which keeps only bits 1 to 3, the
                // change state of that function parameter, and drops the force bit and the higher
                // bits. Example: changed = 21 (0b10101) gives 21 and 0xe = 4.
                innerTextField.invoke(composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kinds 21 and 22 take a BaseTextInputScope they never read, so they use the bits 0 and 4
        // test. Kind 21 emits an 8f spacer; kind 22 emits a 16f spacer followed by an image.
        21 -> {
            val scope = p1 as BaseTextInputScope
            val composer = p2 as Composer

            val changed = p3 as Int
            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                LayoutSpacer.Spacer(composer, androidx.compose.foundation.layout.d_2.o(Modifier, 8f))
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        22 -> {
            val scope = p1 as BaseTextInputScope
            val composer = p2 as Composer
            val changed = p3 as Int
            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                LayoutSpacer.Spacer(
                    composer,
                    androidx.compose.foundation.layout.d_2.o(Modifier, 16f)
                )
                Images.Image(
                    Resources.painterResource(2131231470, composer, 6),
                    null,
                    androidx.compose.foundation.layout.a_2.o(Modifier, 0f, 12f, 1),
                    null,
                    null,
                    0f,
                    null,
                    composer, 432, 120)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 23 builds a column node by hand with the same create-or-reuse and Updater sequence
        // as kind 17, using a top-arranged, start-aligned column policy. Its children are a
        // description text tagged "market_order_bottom_sheet_description" and a graph image tagged
        // "market_order_bottom_sheet_graph".
        23 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int

            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                val modifier = Modifier
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, 16f, 0f, 2)
                val columnMeasurePolicy =
                    ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start, composer, 0
                    )
                val currentCompositeKeyHash =
                    java.lang.Long.hashCode(composer.compoundKeyHash)
                val compositionLocalMap = composer.currentCompositionLocalMap
                val modifier2 = Modifiers.materialize(composer, paddedModifier)
                val constructorLambda = ComposeUiNode.Constructor
                // This node is closed by the endNode after the graph image; both calls sit in the
                // same branch, just as in kind 17.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructorLambda)
                } else {
                    composer.useNode()
                }

                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    StringUtils.applyCompositeKeyHash(
                        currentCompositeKeyHash, composer,
                        currentCompositeKeyHash, setCompositeKeyHash
                    )
                }
                Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                val description = Strings.stringResource(composer, 2131886985)
                composer.consume(ThemeHost.LocalTypography) as AppTypography
                val descriptionStyle = AppTypography.subtitle22
                val modifier3 =
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0f, 24f, 0f, 0f, 13),
                        "market_order_bottom_sheet_description")

                Text.Text(
                    description, modifier3, descriptionStyle,
                    null, null, 0, false,
                    0, composer, 48, 248
                )
                // The graph modifier chains calls over the bare Modifier with 1f, then 90f, then
                // 0f and 16f, and tags the result. The image scales its painter with
                // ContentScales.FillWidth.
                val graphModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1f), 90f),
                        0f, 16f, 1),
                    "market_order_bottom_sheet_graph")
                Images.Image(
                    Resources.painterResource(2131231559, composer, 6), null, graphModifier, null,
                    ContentScales.FillWidth, 0f, null, composer, 25008, 104
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kind 24 returns a Modifier instead of Unit. It remembers two Boolean states, one for
        // focus and one for a keyboard-shown flag. While focused, it tracks keyboard visibility
        // from the current View and runs an effect that holds the focus manager and both states.
        // Finally it hands the incoming modifier and a remembered callback that holds both states
        // to another call, and returns that call's result.
        24 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            p3 as Int

            composer as Composer
            composer.startReplaceGroup(1504257340)
            // rememberedValue hands back slots in call order, so the focus state must always be
            // remembered before the keyboard state. Swapping the two blocks would swap their
            // stored values. Composer.Empty marks a slot never written, and only then is a new
            // mutableStateOf(false) created.
            var focusedState = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusedState === empty) {
                focusedState = mutableStateOf(false)
                composer.updateRememberedValue(focusedState)
            }
            val isFocused = focusedState as MutableState<Boolean>
            var keyboardShownState = composer.rememberedValue()
            if (keyboardShownState === empty) {
                keyboardShownState = mutableStateOf(false)
                composer.updateRememberedValue(keyboardShownState)
            }
            val keyboardShown = keyboardShownState as MutableState<Boolean>
            // The two branches open replace groups with different keys. When focus is turned on or
            // off, the whole tracking block is replaced instead of being matched against the other
            // branch's slots. The endReplaceGroup after the if closes whichever group was opened.
            if (isFocused.value) {
                composer.startReplaceGroup(-358015412)
                composer.startReplaceGroup(2003319634)
                val view = composer.consume(LocalView) as View
                val initiallyVisible = com.google.crypto.tink.shaded.protobuf.q0_2.d(view)
                val viewChanged = composer.changedInstance(view)
                var visibilityProducer = composer.rememberedValue()
                // The producer is rebuilt when the View instance changes or on first run, so a new
                // View is never tracked through a producer built for the old one.
                if (viewChanged || visibilityProducer === empty) {
                    visibilityProducer = KeyboardVisibilityProducer(view, null)
                    composer.updateRememberedValue(visibilityProducer)
                }
                // The returned state is created from initiallyVisible and the remembered producer.
                // Its current value is read into visible during composition, below.
                val keyboardVisible = ComposerUtils.produceState(
                    composer, initiallyVisible, visibilityProducer as Function2<Any?, Any?, Any?>)
                composer.endReplaceGroup()
                val focusManager = composer.consume(PlatformLocals.LocalFocusManager) as FocusManager
                val visible = keyboardVisible.value as Boolean
                val effectInputsChanged =
                    composer.changed(keyboardVisible) or composer.changedInstance(focusManager)
                var clearFocusEffect = composer.rememberedValue()
                // The effect object is rebuilt when the keyboard state object or the focus manager
                // instance changes. It is then passed, together with visible, to
                // ComposerUtils.LaunchedEffect.
                if (effectInputsChanged || clearFocusEffect === empty) {
                    clearFocusEffect = ClearFocusOnKeyboardHide(focusManager, keyboardVisible, keyboardShown, null)
                    composer.updateRememberedValue(clearFocusEffect)
                }
                ComposerUtils.LaunchedEffect(composer, visible, clearFocusEffect as Function2<Any?, Any?, Any?>)
            } else {
                composer.startReplaceGroup(-359558778)
            }
            composer.endReplaceGroup()
            // The callback is created once for this position and captures the two state objects.
            // Those objects keep the same identity across recompositions because they are
            // remembered too.
            var focusChangedCallback = composer.rememberedValue()
            if (focusChangedCallback === empty) {
                focusChangedCallback = ActionLambda(18, isFocused, keyboardShown)
                composer.updateRememberedValue(focusChangedCallback)
            }
            val result = androidx.compose.ui.focus.a_2.c(
                modifier, focusChangedCallback as Function1<Any?, Any?>)
            // This closes the group opened with key 1504257340 at the start, after every remember
            // call, which keeps the slot order inside it fixed.
            composer.endReplaceGroup()
            result
        }

        // Kind 25 emits an image whose painter comes from ConfigLazies.lazyIcon.value. That value
        // must be an ImageSpec, or the cast throws.
        25 -> {
            val scope = p1 as LazyItemScope

            val composer = p2 as Composer
            val changed = p3 as Int
            composer as Composer
            val shouldRun = changed and 0x11 != 16

            if (composer.shouldExecute(shouldRun, changed and 1)) {
                Images.Image(
                    PainterLoaders.rememberPainter(ConfigLazies.lazyIcon.value as ImageSpec, composer, 0),
                    null, null, null, null, 0f, null, composer, 48, 124)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Kinds 26 and 27 emit nothing. They only run the skip test and call skipToGroupEnd when
        // told not to execute, so no content is ever drawn for these kinds.
        26 -> {
            val scope = p1 as InlineButtonScope
            val composer = p2 as Composer
            val changed = p3 as Int
            composer as Composer
            val shouldRun = changed and 0x11 != 16
            if (!composer.shouldExecute(shouldRun, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        27 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int
            composer as Composer
            val shouldRun = changed and 0x11 != 16
            if (!composer.shouldExecute(shouldRun, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Every kind outside 0 to 27, including negative ones, lands here. p1 and p3 must be
            // Strings and p2 an EventTag, or the casts throw. The body then only reads
            // LoggingTags.level and returns Unit.
            p1 as String
            p2 as EventTag
            p3 as String
            LoggingTags.level
            Unit
        }
    }
}

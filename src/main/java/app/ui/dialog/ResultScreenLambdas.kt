package app.ui.dialog

import com.jalronex.application.R

import androidx.camera.core.DynamicRange
import androidx.camera.core.LayoutSettings
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import common.Clipping
import app.form2.PaymentComposables2
import common.PlaceholderModifiers
import common.ResultHeader
import common.Spacers
import common.StringResources
import app.support.Text
import agreements.ConsentEvent
import consent.ConsentState
import app.earn.EarnComponents
import events.EventTag
import functions.SuspendFunction3
import lazy.LazyItemScope
import compose.foundation.Arrangement
import layout.BoxLayout
import compose.foundation.ColumnLayout
import compose.foundation.ColumnScope
import layout.RowLayout
import layout.RowScope
import layout.SpacerLayout
import logging.LoggingTags
import node.ComposeNodeSetters
import points.ResultPoints
import runtime.ComposerImpl
import runtime.Updater
import shape.Shapes
import app.support.AppText
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import ui.Alignment
import ui.ModifierMaterializer
import units.FontStyles
import compose.foundation.ComposeHelpers

/**
 * Lambda bodies merged into one function object; [id] selects the body that [invoke] runs.
 */
class ResultScreenLambdas(val id: Int) : SuspendFunction3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p1 to p3 to the types it expects. A wrong type throws ClassCastException,
     * and a null passed where a non-null type is expected also throws. Every branch returns Unit
     * except 11, which returns a new DualSurfaceProcessor.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each modifier chain starts from the empty Modifier, so no element inherits modifiers
        // from another element.
        val modifier = Modifier
        when (id) {
            0 -> {
                // The handler receives the new state's frames first and the old state's second.
                // Swapping p2 and p3 at the call site inverts the change seen by the handler.
                val event = p1 as ImageGatheringInteractor
                val newState = p2 as BluetoothLightInputThreshold
                val oldState = p3 as BluetoothLightInputThreshold
                event.changeHandler.invoke(newState.frames, oldState.frames)
                return Unit
            }
            1 -> {
                // Same shape as branch 0. The new consentProvider is passed before the old one.
                val event = p1 as ConsentEvent
                val newState = p2 as ConsentState
                val oldState = p3 as ConsentState
                event.changeHandler.invoke(newState.consentProvider, oldState.consentProvider)
                return Unit
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The body runs unless bit 4 of changed is set while bit 0 is clear. For changed =
                // 0x10, 0x10 and 0x11 is 16, so false is passed. For changed = 0x11 the result is
                // 17 and true is passed. When shouldExecute returns false, skipToGroupEnd in the
                // else branch must run so the composer's group position stays in step.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // 16dp sits above and below the header. Only 8dp separates the two result
                    // points.
                    val spacing = 16f
                    Spacers.Spacer(0.0f, spacing, composer, 48, 1)
                    ResultHeader.Content(null, composer, 0, 1)
                    Spacers.Spacer(0.0f, spacing, composer, 48, 1)
                    ResultPoints.Point(6, composer, modifier.testTag("result_point_1"),
                        StringResources.string(composer, 2131887848))
                    Spacers.Spacer(0.0f, 8f, composer, 48, 1)
                    ResultPoints.Point(6, composer, modifier.testTag("result_point_2"),
                        StringResources.string(composer, 2131887851))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 16f, composer, 48, 1)
                    val firstDescriptionModifier = modifier.testTag("result_description_1")
                    val firstDescription = StringResources.string(composer, 2131888081)
                    val typographyLocal = ThemeHost.localTypography
                    // The cast fails if the provided typography is not an AppTypography. The style
                    // itself is then read from AppTypography.label14.
                    composer.consume(typographyLocal) as AppTypography
                    val labelStyle = AppTypography.label14
                    Text.Content(firstDescription, firstDescriptionModifier, labelStyle, null, null, 0, false, 0,
                        composer, 48, 248)
                    // The 4dp and 12dp spacers back to back give a 16dp gap before the row.
                    Spacers.Spacer(0.0f, 4f, composer, 48, 1)
                    Spacers.Spacer(0.0f, 12f, composer, 48, 1)

                    // Row node: icon followed by the item text
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val measurePolicy = RowLayout.measurePolicy(Arrangement.start, Alignment.top, composer, 0)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // Opens a node. Every startReusableNode here is closed by exactly one
                    // composer.end(true), and the Updater.set calls between them apply to this
                    // node. Moving or dropping either end breaks the nesting for every sibling
                    // that follows.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // A node is created only while inserting. On recomposition the node from
                        // the previous pass is reused, and its properties are updated by the
                        // Updater.set calls below.
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written on first insertion, or when it differs from the
                    // remembered value. On a recomposition with an unchanged hash this skips a
                    // redundant write to the reused node.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materializedModifier, ComposeNodeSetters.setModifier)
                    PaymentComposables2.Icon(2131231521,
                        modifier.size(20.dp).testTag("result_description_item_2_icon"), 0L, composer, 54, 12)
                    Spacers.Spacer(8f, 0.0f, composer, 6, 2)
                    val itemModifier = modifier.testTag("result_description_item_2")
                    val itemText = StringResources.string(composer, 2131888083)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(itemText, itemModifier, labelStyle, null, null, 0, false, 0, composer, 48, 248)
                    // Closes the row. The spacer and description after this line are siblings of
                    // the row in the enclosing column, not children of the row.
                    composer.end(true)

                    Spacers.Spacer(0.0f, 24f, composer, 48, 1)
                    val secondDescriptionModifier = modifier.testTag("result_description_2")
                    val secondDescription = StringResources.string(composer, 2131888082)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(secondDescription, secondDescriptionModifier, labelStyle, null, null, 0, false, 0,
                        composer, 48, 248)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 16f, composer, 48, 1)
                    val title = StringResources.string(composer, 2131887258)
                    val typographyLocal = ThemeHost.localTypography
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(title, null, AppTypography.body16, null, null, 0, false, 0, composer, 0, 250)
                    // 12dp separates the title from the first row and each row from the next. No
                    // spacer follows the third row.
                    val rowSpacing = 12f
                    Spacers.Spacer(0.0f, rowSpacing, composer, 48, 1)

                    // First row node
                    val firstRowModifier = modifier.fillMaxWidth(1.0f)
                    val arrangement = Arrangement.start
                    val verticalAlignment = Alignment.top
                    val firstPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer, 0)
                    val firstKeyHash = composer.compositeKeyHash.hashCode()
                    val firstLocalMap = composer.currentCompositionLocalMap()
                    val firstMaterialized = ModifierMaterializer.materialize(composer, firstRowModifier)
                    // The node factory and setters are fetched once and shared by all three rows.
                    // The rows also reuse one arrangement and alignment, so they lay out
                    // identically.
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    Updater.set(composer, firstPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeNodeSetters.setCompositionLocalMap
                    Updater.set(composer, firstLocalMap, setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
                        ComposeHelpers.updateKeyHash(firstKeyHash, composer, firstKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    Updater.set(composer, firstMaterialized, setModifier)
                    // All three row icons are 20dp with an 8dp gap before the text. That gives
                    // each text a 28dp start offset within its row.
                    val iconSize = 20.dp
                    PaymentComposables2.Icon(2131231503, modifier.size(iconSize), 0L, composer, 54, 12)
                    val iconGap = 8f
                    Spacers.Spacer(iconGap, 0.0f, composer, 6, 2)
                    val firstText = StringResources.string(composer, 2131887255)
                    composer.consume(typographyLocal) as AppTypography
                    val captionStyle = AppTypography.caption14
                    Text.Content(firstText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    composer.end(true)
                    Spacers.Spacer(0.0f, rowSpacing, composer, 48, 1)

                    // Second row node
                    val secondRowModifier = modifier.fillMaxWidth(1.0f)
                    val secondPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer, 0)
                    val secondKeyHash = composer.compositeKeyHash.hashCode()
                    val secondLocalMap = composer.currentCompositionLocalMap()
                    val secondMaterialized = ModifierMaterializer.materialize(composer, secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, secondPolicy, setMeasurePolicy)
                    Updater.set(composer, secondLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
                        ComposeHelpers.updateKeyHash(secondKeyHash, composer, secondKeyHash, setKeyHash)
                    }
                    Updater.set(composer, secondMaterialized, setModifier)
                    PaymentComposables2.Icon(2131231395, modifier.size(iconSize), 0L, composer, 54, 12)
                    Spacers.Spacer(iconGap, 0.0f, composer, 6, 2)
                    val secondText = StringResources.string(composer, 2131887256)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(secondText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    composer.end(true)
                    Spacers.Spacer(0.0f, rowSpacing, composer, 48, 1)

                    // Third row node
                    val thirdRowModifier = modifier.fillMaxWidth(1.0f)
                    val thirdPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer, 0)
                    val thirdKeyHash = composer.compositeKeyHash.hashCode()
                    val thirdLocalMap = composer.currentCompositionLocalMap()
                    val thirdMaterialized = ModifierMaterializer.materialize(composer, thirdRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, thirdPolicy, setMeasurePolicy)
                    Updater.set(composer, thirdLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != thirdKeyHash) {
                        ComposeHelpers.updateKeyHash(thirdKeyHash, composer, thirdKeyHash, setKeyHash)
                    }
                    Updater.set(composer, thirdMaterialized, setModifier)
                    PaymentComposables2.Icon(2131231539, modifier.size(iconSize), 0L, composer, 54, 12)
                    Spacers.Spacer(iconGap, 0.0f, composer, 6, 2)
                    val thirdText = StringResources.string(composer, 2131887257)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(thirdText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    // Closes the third row. Nothing follows it inside this lambda.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // This branch draws nothing. When execution is not allowed it still has to call
                // skipToGroupEnd.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 6 and 7 have identical bodies, and both render EarnComponents.Item
                    // with a null first argument.
                    EarnComponents.Item(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    EarnComponents.Item(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 16.dp
                    val verticalPadding = 24.dp
                    // fillMaxWidth comes before padding, so the padding is inside the full width.
                    // Content width is the parent width minus 32dp, and the height gains 48dp.
                    val rowModifier = fullWidth.padding(horizontal = horizontalPadding, vertical = verticalPadding)

                    // Row node holding the placeholder card content
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.start, Alignment.centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeNodeSetters.setCompositionLocalMap
                    Updater.set(composer, rowLocalMap, setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    Updater.set(composer, rowMaterialized, setModifier)
                    // 48dp is used for both the circular avatar's width and height, and for the
                    // width of the first text placeholder below.
                    val avatarSize = 48.dp
                    BoxLayout.Box(PlaceholderModifiers.placeholder(composer,
                        Clipping.clip(modifier.size(avatarSize), Shapes.circle)), composer, 0)
                    // The gap after the avatar reuses horizontalPadding, so it stays equal to the
                    // row's side padding (16dp).
                    SpacerLayout.Spacer(composer, modifier.width(horizontalPadding))

                    // Column node with two text placeholders
                    val columnModifier = RowScope.weight(modifier, 1.0f)
                    // The column is opened as a nested node inside the still-open row. Its
                    // weight(1.0f) modifier only takes effect because it is a direct child of that
                    // row.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, setModifier)
                    BoxLayout.Box(PlaceholderModifiers.placeholder(composer,
                        Clipping.clip(modifier, Shapes.rounded(6)).size(avatarSize, 21.dp)), composer, 0)
                    // verticalPadding (24dp) is reused below as the height of the second
                    // placeholder. Changing the row padding therefore also changes that bar's
                    // height.
                    SpacerLayout.Spacer(composer, modifier.height(4.dp))
                    BoxLayout.Box(PlaceholderModifiers.placeholder(composer,
                        Clipping.clip(modifier, Shapes.rounded(12)).size(88.dp, verticalPadding)), composer, 0)
                    // Closes the inner column only. The weighted spacer and trailing box that
                    // follow are still children of the outer row, which closes at the second
                    // end(true).
                    composer.end(true)

                    // This spacer and the inner column each have weight 1, so they split the row's
                    // leftover width equally. Worked example for a 360dp-wide parent: the padded
                    // content is 360 - 2*16 = 328. The fixed children take 48 + 16 + 44 = 108. The
                    // remaining 220 gives 110 to the column and 110 to this spacer.
                    SpacerLayout.Spacer(composer, RowScope.weight(modifier, 1.0f))
                    BoxLayout.Box(PlaceholderModifiers.placeholder(composer,
                        Clipping.clip(modifier, Shapes.rounded(14)).size(44.dp, 28.dp)), composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // The casts run for their checks even though no value is used. Wrong argument
                // types still fail here rather than passing silently.
                p1 as String
                p2 as EventTag
                p3 as String
                return Unit
            }
            10 -> {
                p1 as String
                p2 as EventTag
                p3 as String
                val tag = LoggingTags.tag
                return Unit
            }
            11 -> {
                // This is the only branch whose return value is not Unit. The two LayoutSettings
                // are passed in the same order they arrive as p2 and p3.
                return DualSurfaceProcessor(p1 as DynamicRange, p2 as LayoutSettings, p3 as LayoutSettings)
            }
            12 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 12 to 26 each emit a single vertical spacer. The height (8, 11, 16,
                    // 20, 24 or 108dp) is the only difference between them.
                    Spacers.Spacer(0.0f, 16f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 11f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 8f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 11f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 8f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 11f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 8f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 24f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 16f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 16f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 20f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 108f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 24f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 11f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.Spacer(0.0f, 8f, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 27 and 28 share every argument except the string resource. Both
                    // render at 17sp.
                    AppText.Text(StringResources.string(composer, R.string.result_error_benefit_title_1), null, 0L,
                        FontStyles.sp(17), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    AppText.Text(StringResources.string(composer, R.string.result_error_benefit_description_1), null, 0L,
                        FontStyles.sp(17), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for every id outside 0 to 28, including negative ids. Those ids all
                // render the profile title.
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Equal 16dp start and end padding, 24dp top, and no bottom padding.
                    val horizontalPadding = 16.dp
                    val titleModifier = modifier
                        .padding(start = horizontalPadding, top = 24.dp, end = horizontalPadding, bottom = 0.dp)
                        .testTag("challenges_profile_title")
                    val title = StringResources.string(composer, R.string.challenges_profile_action_title)
                    composer.consume(ThemeHost.localTypography) as AppTypography
                    AppText.Text(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTypography.title40, composer, 48, 0, 65532)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

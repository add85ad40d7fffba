/*
 * Holds the bodies of many small callbacks behind one three-argument invoke, choosing a body by
 * the id fixed at construction and casting the untyped arguments to the types that body expects.
 * Ids 0 and 1 forward a new and an old state value to an event's change handler. Id 11 builds a
 * DualSurfaceProcessor. Ids 9 and 10 only check their argument types. Every other id is a
 * composable content block for a column, row or lazy-list scope: it takes the Composer as p2 and
 * the changed flags as p3, and emits gaps, texts, icons or placeholder shapes, opening Row and
 * Column layout nodes by hand where needed. No state is shared between calls beyond id, but the
 * composable bodies must run inside an active composition, because they read and write the
 * composer's slot table in a fixed order.
 */
package app.ui.dialog

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.support.Gap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp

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
import app.form2.PaymentComposables2
import common.PlaceholderModifiers
import common.ResultHeader
import app.support.Text
import agreements.ConsentEvent
import consent.ConsentState
import app.earn.EarnComponents
import events.EventTag
import functions.SuspendFunction3
import logging.LoggingTags
import points.ResultPoints
import app.support.AppText
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost

/**
 * Lambda bodies merged into one function object; [id] selects the body that [invoke] runs.
 */
class ResultScreenLambdas(val id: Int) : SuspendFunction3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on id and returns Unit from every branch except id 11, which returns the
     * processor it builds. Each branch casts p1 to p3 with as, so arguments of the wrong type
     * throw a ClassCastException before the body does anything. The composable branches read p3 as
     * the changed bitmask, pass p2 on as the composer, and expect p1 to be the receiver scope the
     * caller provides.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Modifier here is the empty companion chain. Each modifier built below starts from it, so
        // no padding, size or tag carries over from one branch or child to another.
        val modifier = Modifier
        // Ids 0 through 28 each have their own branch. Any other value, negative ones included,
        // falls through to the else branch and is treated as a lazy-list item.
        when (id) {
            0 -> {
                // p1 supplies the handler and p2 and p3 supply the two states. Only the frames
                // value of each state reaches the handler.
                val event = p1 as ImageGatheringInteractor
                val newState = p2 as BluetoothLightInputThreshold
                val oldState = p3 as BluetoothLightInputThreshold
                // The argument order is new then old, so the handler sees the current frames
                // first. Swapping them would reverse every comparison the handler makes.
                event.changeHandler.invoke(newState.frames, oldState.frames)
                return Unit
            }
            1 -> {
                // This has the same shape as id 0, applied to consent: the handler receives the
                // new consentProvider, then the old one.
                val event = p1 as ConsentEvent
                val newState = p2 as ConsentState
                val oldState = p3 as ConsentState
                event.changeHandler.invoke(newState.consentProvider, oldState.consentProvider)
                return Unit
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This skip test appears in every composable branch. The first argument is false
                // only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16
                // and 17 = 16, so the argument is false and the composer may skip. changed = 17
                // gives 17, and changed = 0 gives 0, so both run the body. The low bit is also
                // passed through as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The same spacing is used for the gap above the header and the gap below it,
                    // so changing it moves both.
                    val spacing = 16f
                    (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The header is placed between the two 16dp gaps and takes no modifier.
                    ResultHeader.Content(null, composer, 0, 1)
                    (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                    // Two points share the same leading argument and are told apart only by their
                    // test tags. They are separated by an 8dp gap.
                    ResultPoints.Point(6, composer, modifier.testTag("result_point_1"),
                        (@Composable { stringResource(2131887848) } as (Composer, Int) -> String)(composer, 0))
                    (@Composable { Gap(height = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                    ResultPoints.Point(6, composer, modifier.testTag("result_point_2"),
                        (@Composable { stringResource(2131887851) } as (Composer, Int) -> String)(composer, 0))
                } else {
                    // This runs when shouldExecute declined. It moves the composer past everything
                    // this group wrote last time, so the emitted content is kept and the slot
                    // positions of later siblings stay aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This block contains a first description, a row with an icon and item text, and a
                // second description. All three texts use the label14 style.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val firstDescriptionModifier = modifier.testTag("result_description_1")
                    // The string is resolved through the composer, so it follows the current
                    // configuration's locale.
                    val firstDescription = (@Composable { stringResource(2131888081) } as (Composer, Int) -> String)(composer, 0)
                    val typographyLocal = ThemeHost.typographyProvider
                    // This reads the theme's typography local through the composer. labelStyle on
                    // the next line is read from AppTypography itself and is reused for all three
                    // texts in this block.
                    composer.consume(typographyLocal) as AppTypography
                    val labelStyle = AppTypography.label14
                    Text.Content(firstDescription, firstDescriptionModifier, labelStyle, null, null, 0, false, 0,
                        composer, 48, 248)
                    (@Composable { Gap(height = Dp(4f)) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Gap(height = Dp(12f)) } as (Composer, Int) -> Unit)(composer, 0)

                    // Row node: icon followed by the item text
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // Start arrangement places the row's children from the start edge in the order
                    // they are emitted. Top alignment lines up their top edges.
                    val measurePolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // This hash of the composer's current key position is stored on the node
                    // later, only when it differs from the remembered value.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Modifier elements that need the composition are resolved here, before the
                    // node exists, so the node receives a ready chain.
                    val materializedModifier = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens a node. Every startReusableNode here is closed by exactly one
                    // composer.endNode(), and the Updater.set calls between them apply to this
                    // node. Moving or dropping either end breaks the nesting for every sibling
                    // that follows.
                    composer.startReusableNode()
                    // On first composition a new layout node is built from the factory. On
                    // recomposition the existing node at this slot is reused, which keeps its
                    // state and avoids a rebuild.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the resolved composition locals are written onto the
                    // node opened above. They must be set before any child is emitted.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when the slot's remembered value no
                    // longer matches. In either case it is rewritten only when needed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The icon is the row's first child and is fixed at 20dp square. The 8dp width
                    // gap after it separates it from the item text.
                    PaymentComposables2.Icon(2131231521,
                        modifier.size(20.dp).testTag("result_description_item_2_icon"), 0L, composer, 54, 12)
                    (@Composable { Gap(width = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val itemModifier = modifier.testTag("result_description_item_2")
                    val itemText = (@Composable { stringResource(2131888083) } as (Composer, Int) -> String)(composer, 0)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(itemText, itemModifier, labelStyle, null, null, 0, false, 0, composer, 48, 248)
                    // This closes the row node. The 24dp gap and the second description that
                    // follow attach to the enclosing column again, not to the row.
                    composer.endNode()

                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The second description uses the same label style as the first and is the
                    // last content in this block.
                    val secondDescriptionModifier = modifier.testTag("result_description_2")
                    val secondDescription = (@Composable { stringResource(2131888082) } as (Composer, Int) -> String)(composer, 0)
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
                val composer = p2 as Composer
                val changed = p3 as Int
                // This block contains a body16 title, followed by three rows that each hold an
                // icon and a caption. A 12dp gap sits before each row.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val title = (@Composable { stringResource(2131887258) } as (Composer, Int) -> String)(composer, 0)
                    val typographyLocal = ThemeHost.typographyProvider
                    composer.consume(typographyLocal) as AppTypography
                    // The title has no modifier, so it takes its natural width in the column.
                    Text.Content(title, null, AppTypography.body16, null, null, 0, false, 0, composer, 0, 250)
                    // rowSpacing is used three times: below the title, after the first row and
                    // after the second row. The third row has no gap after it.
                    val rowSpacing = 12f
                    (@Composable { Gap(height = Dp(rowSpacing)) } as (Composer, Int) -> Unit)(composer, 0)

                    // First row node
                    val firstRowModifier = modifier.fillMaxWidth(1.0f)
                    // These two values are declared once and shared by all three rows, so changing
                    // them restyles every row together.
                    val arrangement = Arrangement.Start
                    val verticalAlignment = Alignment.Top
                    val firstPolicy = (@Composable { rowMeasurePolicy(arrangement, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val firstKeyHash = composer.compositeKeyHashCode.hashCode()
                    val firstLocalMap = composer.currentCompositionLocalMap
                    val firstMaterialized = composer.materialize(firstRowModifier)
                    // The factory and the setter references declared in this first row are reused
                    // by the second and third rows. Moving or deleting the first row must keep
                    // these declarations in scope.
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(firstPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(firstLocalMap, setCompositionLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
                        Updater<ComposeUiNode>(composer).set(firstKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(firstMaterialized, setModifier)
                    // All three icons use this size. Changing it resizes every icon in the block.
                    val iconSize = 20.dp
                    PaymentComposables2.Icon(2131231503, modifier.size(iconSize), 0L, composer, 54, 12)
                    val iconGap = 8f
                    (@Composable { Gap(width = Dp(iconGap)) } as (Composer, Int) -> Unit)(composer, 0)
                    val firstText = (@Composable { stringResource(2131887255) } as (Composer, Int) -> String)(composer, 0)
                    composer.consume(typographyLocal) as AppTypography
                    val captionStyle = AppTypography.caption14
                    Text.Content(firstText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    // This closes the first row node before the gap, so the gap becomes a sibling
                    // of the row in the column and not a child of it.
                    composer.endNode()
                    (@Composable { Gap(height = Dp(rowSpacing)) } as (Composer, Int) -> Unit)(composer, 0)

                    // Second row node
                    val secondRowModifier = modifier.fillMaxWidth(1.0f)
                    // The second row is built in the same order as the first: policy, key hash,
                    // locals, materialized modifier, node, then setters and children.
                    val secondPolicy = (@Composable { rowMeasurePolicy(arrangement, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val secondKeyHash = composer.compositeKeyHashCode.hashCode()
                    val secondLocalMap = composer.currentCompositionLocalMap
                    val secondMaterialized = composer.materialize(secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(secondPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(secondLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
                        Updater<ComposeUiNode>(composer).set(secondKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(secondMaterialized, setModifier)
                    // Only the icon resource and the caption string differ from the first row.
                    PaymentComposables2.Icon(2131231395, modifier.size(iconSize), 0L, composer, 54, 12)
                    (@Composable { Gap(width = Dp(iconGap)) } as (Composer, Int) -> Unit)(composer, 0)
                    val secondText = (@Composable { stringResource(2131887256) } as (Composer, Int) -> String)(composer, 0)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(secondText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    composer.endNode()
                    (@Composable { Gap(height = Dp(rowSpacing)) } as (Composer, Int) -> Unit)(composer, 0)

                    // Third row node
                    val thirdRowModifier = modifier.fillMaxWidth(1.0f)
                    // The third row follows the same steps. It is the last row and has no gap
                    // after it.
                    val thirdPolicy = (@Composable { rowMeasurePolicy(arrangement, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val thirdKeyHash = composer.compositeKeyHashCode.hashCode()
                    val thirdLocalMap = composer.currentCompositionLocalMap
                    val thirdMaterialized = composer.materialize(thirdRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(thirdPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(thirdLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != thirdKeyHash) {
                        Updater<ComposeUiNode>(composer).set(thirdKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(thirdMaterialized, setModifier)
                    PaymentComposables2.Icon(2131231539, modifier.size(iconSize), 0L, composer, 54, 12)
                    (@Composable { Gap(width = Dp(iconGap)) } as (Composer, Int) -> Unit)(composer, 0)
                    val thirdText = (@Composable { stringResource(2131887257) } as (Composer, Int) -> String)(composer, 0)
                    composer.consume(typographyLocal) as AppTypography
                    Text.Content(thirdText, null, captionStyle, null, null, 0, false, 0, composer, 0, 250)
                    // This closes the third row, the last node this block opened.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Nothing is emitted on either path. When shouldExecute declines, the skip call is
                // the only work done on the composer.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Ids 6 and 7 run the same body. Each emits one EarnComponents item with a null
                // first argument.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    EarnComponents.Item(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // This matches id 6 line for line.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    EarnComponents.Item(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // This block builds a loading-style row of placeholder shapes: a circle, a column
                // of two bars, a flexible spacer and a pill.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 16.dp
                    val verticalPadding = 24.dp
                    // The row is full width, with 16dp of padding on the left and right and 24dp
                    // on the top and bottom. These two values are reused for sizes further down.
                    val rowModifier = fullWidth.padding(horizontal = horizontalPadding, vertical = verticalPadding)

                    // Row node holding the placeholder card content
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // From here the row node follows the same open, set and child sequence as the
                    // rows in ids 3 and 4.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    // This factory is shared by the row node and the nested column node below.
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setCompositionLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // avatarSize sets the 48dp circle and is also the width of the first text bar.
                    // Changing it alters both.
                    val avatarSize = 48.dp
                    (@Composable { Box(PlaceholderModifiers.placeholder(composer,
                        modifier.size(avatarSize).clip(CircleShape))) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Spacer(modifier.width(horizontalPadding)) } as (Composer, Int) -> Unit)(composer, 0)

                    // Column node with two text placeholders
                    val columnModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    // weight(1f) is taken from the row scope and only has an effect because this
                    // column is a child of the row opened above. The column and the later weighted
                    // spacer each have weight 1, so they split the row's leftover width equally.
                    val columnMaterialized = composer.materialize(columnModifier)
                    // A second node is opened while the row is still open, which nests the column
                    // inside the row. The first following endNode closes the column and the second
                    // closes the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    (@Composable { Box(PlaceholderModifiers.placeholder(composer,
                        modifier.clip(RoundedCornerShape(6.dp)).size(avatarSize, 21.dp))) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Spacer(modifier.height(4.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Box(PlaceholderModifiers.placeholder(composer,
                        modifier.clip(RoundedCornerShape(12.dp)).size(88.dp, verticalPadding))) } as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the column, so the spacer and the pill after it become children
                    // of the row.
                    composer.endNode()

                    (@Composable { Spacer(with(RowScopeInstance) { modifier.weight(1.0f) }) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Box(PlaceholderModifiers.placeholder(composer,
                        modifier.clip(RoundedCornerShape(14.dp)).size(44.dp, 28.dp))) } as (Composer, Int) -> Unit)(composer, 0)
                    // This closes the row node. The column has already been closed, so the two
                    // opens and two closes in this branch stay balanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // The three arguments are only cast and then Unit is returned. Arguments of the
                // wrong type still throw here.
                p1 as String
                p2 as EventTag
                p3 as String
                return Unit
            }
            10 -> {
                p1 as String
                p2 as EventTag
                p3 as String
                // The casts match id 9. Beyond them, this branch reads LoggingTags.tag and returns
                // Unit.
                val tag = LoggingTags.tag
                return Unit
            }
            11 -> {
                // This is the only branch that returns a value other than Unit. The first argument
                // is the dynamic range and the next two are the layout settings, in that order.
                return DualSurfaceProcessor(p1 as DynamicRange, p2 as LayoutSettings, p3 as LayoutSettings)
            }
            12 -> {
                // Ids 12 to 26 are lazy-list items that each emit a single vertical gap. This one
                // is 16dp high.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits an 11dp gap, as do ids 15, 17 and 25.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(11f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits an 8dp gap, as do ids 16, 18 and 26.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(11f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(11f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits a 24dp gap, the same height as id 24.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits a 16dp gap, as do ids 12 and 21.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits a 20dp gap. No other id uses this height.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(20f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This item emits a 108dp gap, the tallest spacer in this set.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(108f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(11f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { Gap(height = Dp(8f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Ids 27 and 28 each emit one string in a row scope at a font size of 17sp. Every
                // other style argument is left at its default.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppText.Text((@Composable { stringResource(R.string.result_error_benefit_title_1) } as (Composer, Int) -> String)(composer, 0), null, 0L,
                        17.sp, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch has the same layout as id 27 with a different string.
                    AppText.Text((@Composable { stringResource(R.string.result_error_benefit_description_1) } as (Composer, Int) -> String)(composer, 0), null, 0L,
                        17.sp, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any id not matched above reaches this branch, which casts p1 to a lazy item
                // scope.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val horizontalPadding = 16.dp
                    val titleModifier = modifier
                        .padding(start = horizontalPadding, top = 24.dp, end = horizontalPadding, bottom = 0.dp)
                        .testTag("challenges_profile_title")
                    val title = (@Composable { stringResource(R.string.challenges_profile_action_title) } as (Composer, Int) -> String)(composer, 0)
                    // As in ids 3 and 4, the typography local is read first. The title40 style is
                    // then taken from AppTypography directly.
                    composer.consume(ThemeHost.typographyProvider) as AppTypography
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

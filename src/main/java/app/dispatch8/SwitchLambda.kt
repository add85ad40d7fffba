/*
 * Bundles many unrelated one-argument callbacks into one Function1: kind picks the branch, and
 * receiver, context and extra hold the values that branch captured. Each call casts those three
 * fields and p1 to the types its branch expects, so a kind paired with values of other types fails
 * with ClassCastException at the first cast. The branches cover several jobs: closing a drag
 * gesture with its velocity, rebuilding saved-card, setup and market-order states, filling intent
 * extras and toggling exchange views, mapping exchange errors to effects, writing JSON, building
 * lazy lists and a context menu, drawing a text field, editing style ranges, handling text-field
 * key commands and invalidating cached rates. Instances keep no mutable state of their own; any
 * state that changes lives in the captured objects.
 */
package app.dispatch8

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.address.AddressNavigator
import app.addressform.CountryUpdater
import app.cardlist.SavedCardsState
import app.cards.SavedCardsViewModel
import app.cardstate.CvvFieldState
import app.checks.Preconditions
import app.clicks.ClickLambda
import address.ui.ComposableLambda
import app.contextmenu.ClassificationItem
import app.contextmenu.ContextMenuComponent
import app.contextmenu.ContextMenuData
import app.contextmenu.ContextMenuItem
import app.contextmenu.ContextMenuSeparatorItem
import app.contextmenu.ContextMenuSession
import app.databinding.ActivityExchangeBinding
import app.databinding.FragmentExchangeStepBinding
import app.drawing.DrawScope
import app.drawing.Fill
import app.draw.IconLambda
import app.editing.TextPreparedSelection
import app.errors.ExchangeUnavailableException
import app.errors.VerificationRequiredException
import app.exchange8.ExchangeFailedEffect
import app.exchange8.ExchangeNotAvailableEffect
import app.exchange8.ExchangeOrder
import app.exchange8.ExchangeViewModel
import app.exchange8.VerificationRequiredEffect
import app.exchangestart.ExchangeStartFragment
import app.exchangesteps.ExchangeStepScreen
import app.export.JsonFileWriter
import app.fieldvalue.FieldValue
import app.focus.FocusManager
import app.focus.FocusOwner
import app.footer.FooterLambda
import app.fragments.BindingFragment
import app.geometry.PackedFloats
import app.graphics.Canvas
import app.graphics.Color
import app.graphics.Shadow
import app.header.HeaderLambda
import app.input.InputNode
import app.input.InputNodeImpl
import app.input.PointerInputChange
import app.jobs.LoadingJob
import app.lazylist.LazyListScope
import app.listrows.ListRowLambda
import app.marketorder.ExchangeRateResult
import app.marketorder.MarketOrderAmounts
import app.marketorder.MarketOrderState
import app.marketorder.MarketOrderViewModel
import app.percent.Percentage
import app.menu.MenuBuilder
import app.menu.MenuDivider
import app.node.NodeLookup
import app.optionkeys.OptionKey
import app.optionkeys.OptionText
import app.optionrows.OptionRowLambda
import app.options.OptionsCatalog
import app.options.OptionsFooterLambda
import app.options.OptionsItems
import app.optionsactions.OptionsActions
import app.optionsstate.OptionsState
import app.rates2.RatesLoader
import app.rects.RectFactory
import app.remoteactions.RemoteActionLambda
import app.repository.RatesRepository
import app.setup.DoneKeyPressed
import app.setup.SetupAmount
import app.setup.SetupState
import app.setup.SetupViewModel
import app.stack.LinkedEntry
import app.support.VelocityTracking
import app.text.MultiParagraph
import app.text.SpanStyle
import app.text.StyleRange
import app.text.TextRange
import app.textfield.DeleteCommandLambda
import app.textfield.KeyCommand
import app.textfield.KeyCommandSwitch
import app.textfield.TextFieldKeyInput
import app.textfield.TextFieldSelectionState
import app.textinput.CommitTextCommand
import app.textinput.EditProcessor
import app.textinput.OffsetMapping
import app.textinput.TextFieldValue
import app.textinput.TextInputSession
import app.textstyle.TextDecoration
import app.textstyle.UnspecifiedForeground
import app.tracking.VelocityTracker
import app.ui.MenuLabelLambda
import app.ui.TextValues
import app.units.Velocities
import app.value.StringValue
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.model.CountryPickerType
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeType
import java.io.FileWriter
import java.io.Writer
import kotlin.jvm.internal.Ref

// Several lambdas merged into one class: kind selects the body, receiver/context/extra hold the captured values.
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Secondary constructor for the setup branch: value, holder and label become receiver, context
     * and extra, and kind is fixed at 7, so invoke copies a SetupState from them.
     */
    constructor(value: String, viewModel: SetupViewModel, holder: kotlin.jvm.internal.F_2, label: String) :
        this(value, holder, label, 7)

    /**
     * Fills a MenuBuilder from the captured ContextMenuData and returns Unit; reached only through
     * kind 17. Plain items always produce an entry. Classification items produce one only on API
     * 28 or later and only when a Context was captured. Separators become dividers. Any other
     * component type is skipped with no entry.
     */
    private fun buildContextMenu(p1: Any?): Any? {
        val menuData = receiver as ContextMenuData
        // The Context is optional, and it is needed only by the classification entries. A null
        // Context silently drops every classification item while plain items and separators are
        // still added.
        val androidContext = context as Context?
        val session = extra as ContextMenuSession
        val builder = p1 as MenuBuilder
        val components = menuData.components
        val size = components.size
        // Components are visited by index in list order, so the finished menu keeps the same order
        // as menuData.components.
        for (i in 0 until size) {
            val component = components[i] as ContextMenuComponent
            val isItem = component is ContextMenuItem
            var icon: ComposableLambda? = null
            if (isItem) {
                val item = component as ContextMenuItem
                val label = MenuLabelLambda(6, item)
                // An iconRes of 0 is treated as "no icon": icon stays null, and addItem gets a
                // label-only entry.
                if (item.iconRes != 0) {
                    val iconContent = IconLambda(4, item)
                    icon = ComposableLambda(true, -1930700965, iconContent)
                }
                MenuBuilder.addItem(builder, label, icon, ClickLambda(9, item, session), 6)
            } else if (component is ClassificationItem) {
                // Below API 28 the classification branch adds nothing, so a menu built from only
                // classification items comes out empty on older devices.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (androidContext != null) {
                        val actionIndex = component.actionIndex
                        val classification = component.classification
                        // A negative actionIndex stands for the classification as a whole, and its
                        // click lambda gets the Android Context. A zero or positive index picks
                        // one of its actions, and that entry's click goes through
                        // RemoteActionLambda instead.
                        if (actionIndex < 0) {
                            val label = MenuLabelLambda(7, classification)
                            val drawable = classification.icon
                            if (drawable != null) {
                                val iconContent = IconLambda(5, drawable)
                                icon = ComposableLambda(true, -1123224187, iconContent)
                            }
                            MenuBuilder.addItem(builder, label, icon, ClickLambda(10, androidContext, classification), 6)
                        } else {
                            // actionIndex is used unchecked, so it must be less than
                            // classification.actions.size or the lookup throws.
                            val action = classification.actions[actionIndex]
                            val isFirst = actionIndex == 0
                            val label = MenuLabelLambda(8, action)
                            // The first action (index 0) always gets an icon; later actions get
                            // one only when shouldShowIcon() returns true.
                            if (isFirst || action.shouldShowIcon()) {
                                val iconContent = IconLambda(6, action)
                                icon = ComposableLambda(true, -1261173016, iconContent)
                            }
                            MenuBuilder.addItem(builder, label, icon, RemoteActionLambda(3, action), 6)
                        }
                    }
                }
            } else if (component is ContextMenuSeparatorItem) {
                // A separator is appended straight to builder.entries rather than through addItem,
                // so it has no label, icon or click handler.
                builder.entries.add(MenuDivider)
            }
        }
        return Unit
    }

    /**
     * Chooses the branch by kind. Kinds 0 to 17 are matched explicitly, and any other value falls
     * through to the final rate-invalidation branch. Most branches return Unit. Kinds 1, 7 and 13
     * return a new state, kind 10 returns a StyleRange, and kind 14 returns whatever its delegate
     * returns.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Ends a drag gesture. It records the last pointer change, computes a velocity limited
            // by the layout node's maximum fling velocity, resets both axis trackers and reports
            // the result on the drag node's event channel.
            0 -> {
                val tracker = receiver as VelocityTracker
                val yTracker = tracker.yTracker
                val xTracker = tracker.xTracker
                val node = context as InputNode
                val dragNode = extra as DraggableNode
                // The final pointer change is added before the velocity is computed, so the
                // release position counts toward the result.
                VelocityTracking.addPointerInputChange(tracker, p1 as PointerInputChange, 0L)
                val nodeImpl = node as InputNodeImpl
                val maxFling = NodeLookup.requireLayoutNode(nodeImpl).viewConfiguration.maximumFlingVelocity()
                // The same limit is used for both axes. For example, a maximum fling of 8000 packs
                // as (8000, 8000).
                val maximumVelocity = PackedFloats.pack(maxFling, maxFling)
                val maxX = Velocities.x(maximumVelocity)
                val fallback = 0.0f
                // A limit of zero, a negative limit or NaN fails this check, because each of them
                // makes the "> 0" comparison false. It is reported through
                // Preconditions.throwIllegalArgument before any velocity is computed.
                if (!(maxX > 0.0f) || !(Velocities.y(maximumVelocity) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" +
                            Velocities.toDisplayString(maximumVelocity)
                    )
                }
                // Each axis is computed by its own tracker against its own component of the limit,
                // and the two results are packed back into one value.
                val velocity = PackedFloats.pack(
                    xTracker.calculateVelocity(Velocities.x(maximumVelocity)),
                    yTracker.calculateVelocity(Velocities.y(maximumVelocity)),
                )
                // The sample buffers and indexes are cleared only after the velocity has been
                // read, so the next gesture starts fresh. Clearing them earlier would make the
                // velocity be computed from empty buffers.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastMoveTime = 0L
                // When the node has no event channel, nothing is sent, but the trackers have still
                // been reset above.
                val channel = dragNode.dragEvents
                if (channel != null) {
                    val defaultCallback = DragDefaults.noOpCallback
                    // NaN velocity components are sent as zero
                    val finalVelocity = PackedFloats.pack(
                        if (Velocities.x(velocity).isNaN()) 0.0f else Velocities.x(velocity),
                        if (!Velocities.y(velocity).isNaN()) Velocities.y(velocity) else fallback,
                    )
                    // The event carries the velocity with NaN components replaced by 0, so a
                    // receiver never sees NaN.
                    channel.trySend(DragStoppedEvent(finalVelocity))
                }
                Unit
            }
            // Updates a SavedCardsState: only the row whose id equals cardId changes. A null state
            // yields null instead of a new state.
            1 -> {
                val cardId = receiver as String
                val viewModel = context as SavedCardsViewModel
                val cvvText = extra as String
                val state = p1 as SavedCardsState?
                val updated: SavedCardsState?
                if (state != null) {
                    // Every row whose id matches is rewritten, so duplicate ids would all get the
                    // same CVV. All other rows pass through unchanged.
                    val list = (state.savedCards as Iterable<SavedCardRowItem>).map { item ->
                        if (item.id == cardId) {
                            val cvvField = viewModel.components.cvvField
                            val cvvValue = cvvField.value
                            // The matching row has its error flag cleared and its CVV state
                            // rebuilt from the view model's CVV field. The field's current value
                            // is updated with the captured cvvText.
                            item.copy(
                                isError = false,
                                cvvState = CvvFieldState.copyWith(
                                    cvvField,
                                    null,
                                    FieldValue.update(TextValues.fromText(cvvText), cvvValue),
                                    1,
                                ),
                            )
                        } else {
                            item
                        }
                    }
                    // The result is a copy of the incoming state carrying the newly mapped card
                    // list. The remaining literal arguments are passed to copyWith as they stand.
                    updated = SavedCardsState.copyWith(state, "", null, false, list, null, 3838)
                } else {
                    updated = null
                }
                updated
            }
            // Fills the Intent that opens the exchange flow with the exchange type, the crypto
            // currency and the fragment's wallet UUID. The keys are plain strings, so anything
            // that reads these extras must use exactly the same spellings.
            2 -> {
                val type = receiver as ExchangeType
                val crypto = context as Currency.Crypto
                val fragment = extra as ExchangeStartFragment
                val intent = p1 as Intent
                intent.putExtra("mode", type)
                intent.putExtra("crypto_currency_data", crypto)
                intent.putExtra("wallet_uuid", fragment.walletUuid)
                Unit
            }
            // Shows or hides exchange chrome: p1 true hides it and false shows it. The title and
            // the button container of every visible step screen follow this flag.
            3 -> {
                val type = receiver as ExchangeType
                val binding = context as ActivityExchangeBinding
                val activity = extra as ExchangeActivity
                val hideViews = p1 as Boolean
                val stateFlag = ExchangeActivity.stateFlag
                // For every type except BUY_CRYPTO, SELL_CRYPTO and BUY_CRYPTO_REVIEW, the title
                // follows hideViews. For those three types the title is always GONE, even when
                // hideViews is false.
                if (type != ExchangeType.BUY_CRYPTO && type != ExchangeType.SELL_CRYPTO &&
                    type != ExchangeType.BUY_CRYPTO_REVIEW
                ) {
                    val titleText: View = binding.titleText
                    titleText.visibility = if (!hideViews) View.VISIBLE else View.GONE
                } else {
                    val titleText: View = binding.titleText
                    titleText.visibility = View.GONE
                }
                // Only fragments that are ExchangeStepScreen instances are changed; other
                // fragments in the manager are skipped.
                val fragments = activity.supportFragmentManager.fragments
                for (fragment in fragments) {
                    val screen = if (fragment is ExchangeStepScreen) fragment as ExchangeStepScreen else null
                    if (screen != null) {
                        // The step's binding is asserted non-null, so calling this while a step
                        // screen has no binding throws NullPointerException.
                        val stepBinding = (screen as BindingFragment).binding!!
                        val buttonContainer: View = (stepBinding as FragmentExchangeStepBinding).buttonContainer
                        buttonContainer.visibility = if (!hideViews) View.VISIBLE else View.GONE
                    }
                }
                Unit
            }
            // Turns a failed exchange into one effect on the view model. The checks run in a fixed
            // order: verification first, then unavailability, and every other Throwable becomes
            // the generic failure effect.
            4 -> {
                val viewModel = receiver as ExchangeViewModel
                val order = context as ExchangeOrder
                val quote = extra as ExchangeQuoteData
                val error = p1 as Throwable
                val needsVerification = error is VerificationRequiredException
                if (needsVerification) {
                    // The order is stored as pending before the effect is sent, so a handler that
                    // reads pendingOrder when the effect arrives finds this order.
                    viewModel.pendingOrder = order
                    viewModel.sendEffect(VerificationRequiredEffect)
                } else if (error is ExchangeUnavailableException) {
                    val type = quote.type
                    // The unavailable effect carries the quote's exchange type, not the order's.
                    viewModel.sendEffect(ExchangeNotAvailableEffect(type))
                } else if (!needsVerification) {
                    viewModel.sendEffect(ExchangeFailedEffect)
                }
                Unit
            }
            // Writes context, encoded as JSON for the given class, into the FileWriter passed as
            // p1. The writer is neither flushed nor closed here, so the caller that opened it must
            // do both.
            5 -> {
                val fileWriter = receiver as JsonFileWriter
                val value = context
                val type = extra as Class<*>
                val writer: Writer = p1 as FileWriter
                writer.write(fileWriter.json.encode(type, value))
                Unit
            }
            // Handles the keyboard "done" signal for setup. It acts only when p1 is true and the
            // form is not already submitting; otherwise it does nothing.
            6 -> {
                val state = receiver as SetupState
                val focusManager = context as FocusManager
                val onEvent = extra as (Any?) -> Any?
                if ((p1 as Boolean) && !state.isSubmitting) {
                    (focusManager as FocusOwner).clearFocus(8, true, true)
                    // Focus is cleared before the event is sent, so the keyboard is gone by the
                    // time the handler for DoneKeyPressed runs.
                    onEvent.invoke(DoneKeyPressed)
                }
                Unit
            }
            // Returns a copy of the setup state that stores the captured text, label and an amount
            // built from the holder. The copy also sets a flag for whether the text equals "Zero",
            // which is an exact, case-sensitive comparison.
            7 -> {
                val value = receiver as String
                val holder = context as kotlin.jvm.internal.F_2
                val label = extra as String
                val state = p1 as SetupState
                SetupState.copyWith(
                    state, null, null, null, null, null, null, null, false, false, false, null, null,
                    null, false, StringValue(value), value == "Zero", label, SetupAmount.of(holder.a), false,
                    557055,
                )
            }
            // Builds list content: one row per element of items, each row wired to onItemClick,
            // followed by a single footer that shows footerText.
            8 -> {
                val items = receiver as ArrayList<*>
                val onItemClick = context as (Any?) -> Any?
                val footerText = extra as String
                val scope = p1 as LazyListScope
                // The row count is read once, when the content is built. Changing items afterwards
                // does not change how many rows were declared.
                val size = items.size
                val rowContent = ListRowLambda(7, items, onItemClick)
                LazyListScope.addItems(scope, size, null, ComposableLambda(true, -1018201349, rowContent), 6)
                val footerContent = FooterLambda(footerText, 2)
                LazyListScope.addItem(scope, null, ComposableLambda(true, 1463218546, footerContent), 3)
                Unit
            }
            // Draws a text field's selection highlight and then its text onto the DrawScope
            // canvas. Nothing is drawn when the selection state has no layout yet.
            9 -> {
                val unspecified = UnspecifiedForeground
                val selectionState = receiver as TextFieldSelectionState
                // The field's selection is in original-text offsets. Like the other ranges, it
                // goes through offsetMapping before it is drawn on the transformed layout.
                val selection = (context as TextFieldValue).selection
                val offsetMapping = extra as OffsetMapping
                val drawScope = p1 as DrawScope
                val layoutHolder = selectionState.layoutHolder()
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val highlight = (selectionState.highlightSelection.value as TextRange).packedValue
                    val preview = (selectionState.deletionPreview.value as TextRange).packedValue
                    val layoutResult = layoutHolder.layoutResult
                    val multiParagraph = layoutResult.multiParagraph
                    val layoutInput = layoutResult.layoutInput
                    val paint = selectionState.selectionPaint
                    val selectionColor = selectionState.selectionColor
                    // At most one highlight is drawn, chosen in priority order. A non-empty
                    // highlightSelection wins, then a non-empty deletion preview, then the field's
                    // own selection. For example, if both a highlight and a selection are active,
                    // only the highlight is painted.
                    if (!TextRange.isCollapsed(highlight)) {
                        paint.setColor(selectionColor)
                        // The offsets are mapped because the layout describes the transformed
                        // text. For example, if a transformation inserts two characters before
                        // offset 3, original 3 can become 5.
                        val start = offsetMapping.originalToTransformed(TextRange.min(highlight))
                        val end = offsetMapping.originalToTransformed(TextRange.max(highlight))
                        // A range that collapses after mapping paints no path.
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    } else if (!TextRange.isCollapsed(preview)) {
                        // The deletion preview uses the text color at one fifth of its alpha. For
                        // example, an opaque text color (alpha 1.0) gives 0.2, and alpha 0.5 gives
                        // 0.1.
                        val textColor = layoutInput.style.color()
                        var color: Color? = Color(textColor)
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor: Long
                        if (color != null) {
                            baseColor = color.value
                        } else {
                            // When the style has no usable color, Color.Default is the base used
                            // for the preview tint.
                            baseColor = Color.Default
                        }
                        paint.setColor(Color.copyWithAlpha(baseColor, Color.alpha(baseColor) * 0.2f))
                        val start = offsetMapping.originalToTransformed(TextRange.min(preview))
                        val end = offsetMapping.originalToTransformed(TextRange.max(preview))
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    } else if (!TextRange.isCollapsed(selection)) {
                        paint.setColor(selectionColor)
                        val start = offsetMapping.originalToTransformed(TextRange.min(selection))
                        val end = offsetMapping.originalToTransformed(TextRange.max(selection))
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    }
                    // Clipping applies only when the layout reports visual overflow and the
                    // overflow mode is not 3. In every other case the text paints unclipped.
                    val clip = layoutResult.hasVisualOverflow() && layoutInput.overflow != 3
                    if (clip) {
                        val size = layoutResult.size
                        // Integer width/height packed into a float size
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = RectFactory.fromOffsetAndSize(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                                (widthBits shl 32),
                        )
                        // The canvas is saved before clipping and restored in the finally block,
                        // so a failure while painting still removes the clip.
                        canvas.save()
                        Canvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = layoutInput.style.spanStyle
                    val decorationValue = spanStyle.textDecoration
                    val foreground = spanStyle.foreground
                    // Missing decoration, shadow and draw style fall back to None, None and Fill,
                    // so painting never receives null for them.
                    val textDecoration = decorationValue ?: TextDecoration.None
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: Shadow.None
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle = drawStyleValue ?: Fill
                    try {
                        // A foreground with a brush paints through paintWithBrush, using the
                        // foreground's alpha, or 1.0 when the foreground is the unspecified
                        // marker. Otherwise the text paints with a solid color.
                        val brush = foreground.brush()
                        if (brush != null) {
                            MultiParagraph.paintWithBrush(
                                multiParagraph,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow,
                                textDecoration,
                                drawStyle,
                            )
                        } else {
                            val color: Long
                            if (foreground !== unspecified) {
                                color = foreground.color()
                            } else {
                                // The unspecified foreground paints in Color.Default.
                                color = Color.Default
                            }
                            MultiParagraph.paintWithColor(multiParagraph, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            // Meant to be applied to style ranges one at a time, in order. The shared flag
            // remembers whether the previous range equalled target. When it did, and the current
            // range is a SpanStyle with the same start and end as target, that range's style is
            // replaced. For example, given [A(0,5), B(0,5)] with target A: A is returned unchanged
            // and sets the flag, then B is replaced.
            10 -> {
                val matched = receiver as Ref.BooleanRef
                val target = context as StyleRange
                val replacement = extra as SpanStyle?
                val range = p1 as StyleRange
                val result: StyleRange
                if (matched.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is SpanStyle && start == target.start && end == target.end) {
                        val style = replacement
                            ?: SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        result = StyleRange(style, start, end)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated after every range, so a match affects only the range
                // directly after it.
                matched.element = target == range
                result
            }
            // Applies a batch of edit commands. The processor produces the new value, the active
            // input session (if any) is told about it, and then onValueChange receives it.
            11 -> {
                val processor = receiver as EditProcessor
                val onValueChange = context as (Any?) -> Any?
                val sessionRef = extra as Ref.ObjectRef<*>
                val commands = p1 as List<*>
                // The session is read from the shared reference at call time, so a session started
                // or stopped after this lambda was created is still seen correctly.
                val session = sessionRef.element as TextInputSession?
                val newValue = processor.process(commands)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }
            // Runs one text-field key command. The command's ordinal is looked up in
            // KeyCommandSwitch.caseIndex, and the matching branch moves, selects, deletes,
            // inserts, undoes or redoes. Only Enter in a single-line field and Tab in a
            // single-line field write to the consumed flag.
            12 -> {
                val command = receiver as KeyCommand
                val keyInput = context as TextFieldKeyInput
                val consumed = extra as Ref.BooleanRef
                val prepared = p1 as TextPreparedSelection
                // Branch number for each key command
                when (KeyCommandSwitch.caseIndex[command.ordinal]) {
                    1 -> keyInput.selectionManager.copySelection(false)
                    2 -> keyInput.selectionManager.paste()
                    3 -> keyInput.selectionManager.cut()
                    4 -> {
                        // Horizontal moves clear cachedPosition, while the line moves do not.
                        // Empty text leaves the cursor where it is.
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (TextRange.isCollapsed(prepared.selection)) {
                                prepared.moveCursorLeft()
                            } else if (prepared.isLtr()) {
                                val start = TextRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            } else {
                                val end = TextRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            }
                        }
                    }
                    // Mirror of the left move: a selection 2..6 becomes 6..6 in left-to-right text
                    // and 2..2 in right-to-left text.
                    5 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (TextRange.isCollapsed(prepared.selection)) {
                                prepared.moveCursorRight()
                            } else if (prepared.isLtr()) {
                                val end = TextRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            } else {
                                val start = TextRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            }
                        }
                    }
                    // Word left follows text direction: it uses the previous word boundary in
                    // left-to-right text and the next one in right-to-left text. A null offset
                    // means no boundary was found, and the selection is kept.
                    6 -> {
                        val cache = prepared.cachedPosition
                        cache.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Word right mirrors the word-left branch: next boundary in left-to-right
                    // text, previous in right-to-left.
                    7 -> {
                        val cache = prepared.cachedPosition
                        cache.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    8 -> prepared.moveToPreviousParagraph()
                    9 -> prepared.moveToNextParagraph()
                    // Line up and line down need the text layout. With no layout or empty text,
                    // nothing moves. The -1 and 1 give the direction.
                    10 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.lineOffset(layoutResult, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.lineOffset(layoutResult, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    // Page moves use the layout holder rather than the layout result, and they
                    // also do nothing when it is null or the text is empty.
                    12 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutHolder = prepared.layoutHolder
                            if (layoutHolder != null) {
                                val offset = prepared.pageOffset(layoutHolder, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutHolder = prepared.layoutHolder
                            if (layoutHolder != null) {
                                val offset = prepared.pageOffset(layoutHolder, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    // Line start and line end are called directly, without the empty-text check or
                    // the cache reset used by the neighbouring branches.
                    14 -> prepared.moveToLineStart()
                    15 -> prepared.moveToLineEnd()
                    // Line-left and line-right depend on direction: left-to-right maps them to the
                    // line's start and end, and right-to-left swaps them.
                    16 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                    }
                    17 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                    }
                    // Moves the cursor to the very start of the text; empty text leaves it
                    // unchanged.
                    18 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }
                    // Moves the cursor to the very end. For example, text of length 5 gives
                    // selection 5..5.
                    19 -> {
                        prepared.cachedPosition.value = null
                        val text = prepared.text
                        if (text.content.length > 0) {
                            val length = text.content.length
                            prepared.setSelection(length, length)
                        }
                    }
                    // The six delete branches differ only in which DeleteCommandLambda they pass
                    // to deleteSelectionOr. A null result applies nothing, and otherwise the
                    // commands go through applyCommands.
                    20 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(5))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(6))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(7))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(8))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(9))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    25 -> {
                        val commands = prepared.deleteSelectionOr(DeleteCommandLambda(10))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    // Enter inserts a newline in a multi-line field. In a single-line field it
                    // performs the IME action instead, and whether the key counts as consumed is
                    // set from that action's result.
                    26 -> {
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            val keyboardActions = keyInput.state.keyboardActions
                            val imeAction = keyInput.imeAction
                            consumed.element = keyboardActions.owner.handler.performImeAction(imeAction)
                        }
                    }
                    // Tab inserts a tab character only in multi-line fields. A single-line field
                    // marks the key as not consumed.
                    27 -> {
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Select all spans 0..length, for example 0..12 for twelve characters; empty
                    // text keeps the selection.
                    28 -> {
                        prepared.cachedPosition.value = null
                        val text = prepared.text
                        if (text.content.length > 0) {
                            prepared.setSelection(0, text.content.length)
                        }
                    }
                    // The selecting variants, 29 to 44, repeat the matching move and then call
                    // selectMovement. They differ from the plain moves only in that final call.
                    29 -> {
                        prepared.moveCursorLeft()
                        prepared.selectMovement()
                    }
                    30 -> {
                        prepared.moveCursorRight()
                        prepared.selectMovement()
                    }
                    31 -> {
                        val cache = prepared.cachedPosition
                        cache.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        // selectMovement runs even when empty text skipped the move itself.
                        prepared.selectMovement()
                    }
                    32 -> {
                        val cache = prepared.cachedPosition
                        cache.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (prepared.text.content.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        prepared.selectMovement()
                    }
                    33 -> {
                        prepared.moveToPreviousParagraph()
                        prepared.selectMovement()
                    }
                    34 -> {
                        prepared.moveToNextParagraph()
                        prepared.selectMovement()
                    }
                    35 -> {
                        prepared.moveToLineStart()
                        prepared.selectMovement()
                    }
                    36 -> {
                        prepared.moveToLineEnd()
                        prepared.selectMovement()
                    }
                    37 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                        prepared.selectMovement()
                    }
                    38 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                        prepared.selectMovement()
                    }
                    39 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.lineOffset(layoutResult, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    40 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.lineOffset(layoutResult, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    41 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutHolder = prepared.layoutHolder
                            if (layoutHolder != null) {
                                val offset = prepared.pageOffset(layoutHolder, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    42 -> {
                        if (prepared.text.content.length > 0) {
                            val layoutHolder = prepared.layoutHolder
                            if (layoutHolder != null) {
                                val offset = prepared.pageOffset(layoutHolder, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    43 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.selectMovement()
                    }
                    44 -> {
                        prepared.cachedPosition.value = null
                        val text = prepared.text
                        if (text.content.length > 0) {
                            val length = text.content.length
                            prepared.setSelection(length, length)
                        }
                        prepared.selectMovement()
                    }
                    // For example, a selection from 2 to 7 collapses to 7..7, whatever the
                    // direction of the text.
                    45 -> {
                        prepared.cachedPosition.value = null
                        if (prepared.text.content.length > 0) {
                            val range = prepared.selection
                            val rangeFlag = TextRange.companionFlag
                            // Low 32 bits hold the selection end
                            val end = (range and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }
                    // Undo first snapshots the current text and selection, so the newest edit is
                    // the top undo entry. The top entry then moves to the redo stack and the entry
                    // below it is restored. For example, with undo stack [C, B, A], the stack
                    // becomes [B, A], redo gets C on top, the field receives B, and
                    // storedCharacters drops by C's length.
                    46 -> {
                        var restored: TextFieldValue? = null
                        val snapshotManager = keyInput.undoManager
                        if (snapshotManager != null) {
                            snapshotManager.makeSnapshot(
                                TextFieldValue.copyWith(prepared.initialValue, prepared.text, prepared.selection, 4)
                            )
                        }
                        val manager = keyInput.undoManager
                        if (manager != null) {
                            val undoEntry = manager.undoStack
                            if (undoEntry != null) {
                                val previous = undoEntry.next as LinkedEntry?
                                if (previous != null) {
                                    manager.undoStack = previous
                                    manager.storedCharacters -= (undoEntry.value as TextFieldValue).text.content.length
                                    val value = undoEntry.value as TextFieldValue
                                    val redoEntry = manager.redoStack
                                    manager.redoStack = LinkedEntry(redoEntry, value)
                                    restored = previous.value as TextFieldValue
                                }
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the top redo entry, pushes it onto the undo stack, adds its text
                    // length to storedCharacters and sends it to onValueChange. An empty redo
                    // stack or a null manager does nothing.
                    47 -> {
                        var restored: TextFieldValue? = null
                        val manager = keyInput.undoManager
                        if (manager != null) {
                            val redoEntry = manager.redoStack
                            if (redoEntry != null) {
                                manager.redoStack = redoEntry.next as LinkedEntry?
                                val value = redoEntry.value as TextFieldValue
                                val undoEntry = manager.undoStack
                                manager.undoStack = LinkedEntry(undoEntry, value)
                                val stored = manager.storedCharacters
                                manager.storedCharacters = value.text.content.length + stored
                                restored = redoEntry.value as TextFieldValue
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Table values 48 and 49 are accepted and do nothing; any other value throws
                    // NoWhenBranchMatchedException.
                    48, 49 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Rebuilds the market-order state with the latest exchange rate. When both a
            // percentage and a market order are present, it also sets an amount computed for that
            // percentage; otherwise only the rate changes.
            13 -> {
                val viewModel = receiver as MarketOrderViewModel
                val percent = context as Int?
                val rates = extra as ExchangeRateResult
                val state = p1 as MarketOrderState
                val order = viewModel.marketOrder
                val updated: MarketOrderState
                if (percent != null && order != null) {
                    val rate = rates.rate
                    val percentValue: Int = percent
                    // The balance used is balanceTo when the view model is reversed and
                    // balanceFrom otherwise. The minor unit always comes from currencyFrom.
                    updated = MarketOrderState.copyWith(
                        state, null, null, null, null, null, null, null,
                        MarketOrderAmounts.amountForPercentage(
                            Percentage(percentValue),
                            (if (viewModel.isReversed) order.balanceTo else order.balanceFrom).balance,
                            order.currencyFrom.minorUnit,
                        ),
                        null, false, null, rate, null, false, false,
                        63359,
                    )
                } else {
                    updated = MarketOrderState.copyWith(
                        state, null, null, null, null, null, null, null, null, null, false, null, rates.rate,
                        null, false, false, 63487,
                    )
                }
                updated
            }
            // Passes the navigator, the picker type, the updater and the chosen country to a_2.a
            // and returns its result.
            14 -> com.garvatro.address.ui.navigation.a_2.a(
                receiver as AddressNavigator,
                context as CountryPickerType,
                extra as CountryUpdater,
                p1 as Country,
            )
            // Builds the options list in a fixed order: the title item, a header, one row per
            // OptionsCatalog entry in catalog order, and a footer wired to onDone and actions.
            15 -> {
                val state = receiver as OptionsState
                val actions = context as OptionsActions
                val onDone = extra as () -> Any?
                val scope = p1 as LazyListScope
                LazyListScope.addItem(scope, null, OptionsItems.title, 3)
                val header = HeaderLambda(22, state)
                LazyListScope.addItem(scope, null, ComposableLambda(true, -1271804233, header), 3)
                (OptionsCatalog.entries as Iterable<Triple<*, *, *>>).map { triple ->
                    val key = triple.first as OptionKey
                    val title = triple.second as OptionText
                    val subtitle = triple.third as OptionText
                    // Each catalog triple supplies an option key, a title and a subtitle. The row
                    // also receives the shared state and actions, so every row reads the same
                    // state.
                    val row = OptionRowLambda(state, key, actions, title, subtitle, 4)
                    LazyListScope.addItem(scope, null, ComposableLambda(true, 711928237, row), 3)
                    Unit
                }
                val footer = OptionsFooterLambda(state, onDone, actions)
                LazyListScope.addItem(scope, null, ComposableLambda(true, -1782816392, footer), 3)
                Unit
            }
            // Filters text input. When maxLength is given, the input first passes through D_2.H
            // with it. onValueChange is called only when the result differs from the current
            // value, so repeated equal input causes no update.
            16 -> {
                val maxLength = receiver as Int?
                val currentValue = context as () -> Any?
                val onValueChange = extra as (Any?) -> Any?
                var input = p1 as String
                if (maxLength != null) {
                    input = kotlin.text.D_2.H(maxLength, input)
                }
                // The current value is fetched at call time through the supplier and compared with
                // equals.
                if (input != currentValue.invoke()) {
                    onValueChange.invoke(input)
                }
                Unit
            }
            // Kind 17 builds a context menu; see buildContextMenu.
            17 -> buildContextMenu(p1)
            else -> {
                // Default branch for every kind not matched above: it cancels the captured loading
                // job and then invalidates the repository's cached rates for key. The Throwable
                // passed as p1 is not inspected.
                val job = receiver as LoadingJob
                val loader = context as RatesLoader
                val key = extra as String
                val error = p1 as Throwable?
                job.cancel(null)
                (loader.repository as RatesRepository).invalidate(key)
                Unit
            }
        }
}

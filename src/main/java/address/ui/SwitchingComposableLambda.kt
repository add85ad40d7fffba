/*
 * Runs one of several composable bodies chosen by caseIndex: a state picker sheet, a country
 * picker, a card button, a web sheet, a country list row, a swipe modifier builder and a row of
 * texts with two links. The constructors store captured values in four untyped fields, and each
 * case casts them back. invoke receives the lambda's own argument, the Composer and the changed
 * bit mask. Most cases derive change flags and then either execute or skip to the group end, and
 * they rebuild remembered callbacks in the slot table when their inputs change. Case 5 alone
 * returns a Modifier instead of Unit.
 */
package address.ui

import app.coroutines.ActionLambda
import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.lifecycle.i0_2
import com.garvatro.address.model.State
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.utils.extensions.Utils
import app.support2.CountryPickerScreens
import components.ModalSheetScreens
import components.PovItem
import composables.ComposableLambdas
import app.phone.verify.ComposeContentLambda
import app.coroutine.CoroutineScope
import countrypicker.CountrySearchViewModel
import drag.DragStartLambda
import functions.SuspendFunction3
import gestures.SwipeState
import graphics.BorderStyle
import app.ui.lambda.SwitchedFunction
import input.SwipeInputHandler
import inspection.InspectorInfoDefaults
import layout.ContentPadding
import app.exchange.order.ActionHandlerFactory
import material.ButtonComposables
import app.expandable.ButtonHelper
import app.buy.ScreenNavigator
import patterns.Patterns
import app.feature.z9.SaveCardViewState
import app.address.picker.StatePickerViewModel
import pointer.PointerDefaults
import runtime.MutableValue
import runtime.RuntimeHelpers
import runtime.StateHolder
import select.CountrySelectLambda
import shapes.CornerShape
import statepicker.StatePickerSheet
import textlayout.TextComposables
import theme.CardDesignState
import theme.CountryPickerStyle
import theme.StatePickerColors
import theme.StatePickerStyle
import triggers.TriggerLambda
import typography.TextStyle
import ui.ComposedModifiers
import web.WebSheetState
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

// Holds the captured values of several composable bodies; caseIndex selects which one runs.
class SwitchingComposableLambda : SuspendFunction3 {
    /**
     * Selects the branch in invoke: 0 to 5 each pick their own case, and every other value,
     * including the 6 set by the text constructor, falls into the final branch.
     */
    val caseIndex: Int
    /**
     * The captured values are untyped; each case casts them back to the types its constructor
     * stored, so a value of the wrong type throws ClassCastException when invoke runs, not when
     * the object is built.
     */
    val context: Any?
    val value: Any?
    val options: Any?
    val extra: Any?

    constructor(savedState: StateHolder, viewModel: CountrySearchViewModel, navigator: ScreenNavigator, component: DiComponent) {
        // Fixed to the country picker case, which reads savedState from context, the view model
        // from value, the navigator from options and the component from extra.
        caseIndex = 1
        context = savedState
        value = viewModel
        options = navigator
        extra = component
    }

    /**
     * The parameter order (value, options, extra, context, caseIndex) differs from the field
     * declaration order; callers must put each value in the slot that the chosen case casts it
     * from.
     */
    constructor(value: Any?, options: Any?, extra: Any?, context: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.value = value
        this.options = options
        this.extra = extra
        this.context = context
    }

    constructor(texts: List<*>, onLinkClicked: Function1<*, *>, linkStyle: TextStyle, textStyle: TextStyle) {
        // Fixed to the final text branch; onLinkClicked goes to extra and linkStyle to options,
        // matching the casts that branch performs.
        caseIndex = 6
        value = texts
        extra = onLinkClicked
        options = linkStyle
        context = textStyle
    }

    /**
     * argument is the lambda's own parameter (a dismiss callback, a Country or a Modifier,
     * depending on the case), composerArgument is the Composer, and changedArgument is the Compose
     * changed mask, where bit 0 forces execution and the next bits describe argument.
     */
    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val modifierRoot = Modifier
        // Composer.Empty marks a slot that has never been written; each rememberedValue check
        // compares against it by identity.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val viewModel = value as StatePickerViewModel
                val state = options as State
                val onStateSelected = extra as Function1<Any?, Any?>
                val statesHolder = context as StateHolder
                val dismissBottomSheet = argument as Function0<Any?>
                val composer = composerArgument as Composer
                var flags = changedArgument as Int
                // When the caller left argument's state unknown (bits 1 and 2 both zero), it is
                // compared with changedInstance and recorded as 4 for changed or 2 for unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as Composer).changedInstance(dismissBottomSheet)) 4 else 2)
                }
                // Skipping is only allowed when the masked bits equal 18, meaning the force bit is
                // clear and argument is reported unchanged; for example flags 18 permits a skip,
                // while 20 (argument changed) or 19 (forced) makes the body execute.
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // The state list is read from the holder on every execution, so a new list in
                    // statesHolder reaches the sheet without any callback being rebuilt.
                    val states = statesHolder.value as List<*>
                    val viewState = viewModel.viewState
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    // Remembered slots are read in a fixed order (view model action, selection
                    // callback, dismiss callback); reordering the reads or skipping one would pair
                    // slots with the wrong values on the next recomposition.
                    var viewModelAction = composerImpl.rememberedValue()
                    if (viewModelChanged || viewModelAction === empty) {
                        viewModelAction = ActionLambda(3, viewModel)
                        composerImpl.updateRememberedValue(viewModelAction)
                    }
                    val viewModelCallback = viewModelAction as Function1<Any?, Any?>
                    val selectedChanged = composerImpl.changed(onStateSelected)
                    val dismissFlags = flags and 0xe
                    // A dismissFlags value of 4 means dismissBottomSheet changed, so the selection
                    // callback is rebuilt when either it or onStateSelected changes; otherwise the
                    // old SelectionCallback would keep calling the previous dismiss function.
                    val invalidateSelection = selectedChanged or (dismissFlags == 4)
                    var onSelection = composerImpl.rememberedValue()
                    if (invalidateSelection || onSelection === empty) {
                        // Index 0 makes SelectionCallback treat the picked item as a State.
                        onSelection = SelectionCallback(onStateSelected, dismissBottomSheet, 0)
                        composerImpl.updateRememberedValue(onSelection)
                    }
                    val selectionCallback = onSelection as Function1<Any?, Any?>
                    val invalidateDismiss = dismissFlags == 4
                    var onDismiss = composerImpl.rememberedValue()
                    if (invalidateDismiss || onDismiss === empty) {
                        onDismiss = DispatchingLambda(1, dismissBottomSheet)
                        composerImpl.updateRememberedValue(onDismiss)
                    }
                    StatePickerSheet.content(state, states, viewModelCallback, selectionCallback, onDismiss as Function0<Any?>, viewState, composerImpl,
                            (StatePickerStyle.stability or StatePickerColors.`$stable`) shl 15)
                } else {
                    // Reached only when nothing changed and the composer allows skipping, so the
                    // previous output stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // This case checks no change flags and always executes, so the picker is composed
                // again each time the lambda is invoked.
                val savedState = context as StateHolder
                val viewModel = value as CountrySearchViewModel
                val navigator = options as ScreenNavigator
                val component = extra as DiComponent
                val composer = composerArgument as Composer
                val type = CountryPickerType.Phone
                // The current country is read from the saved view state on each call, so the
                // picker shows the latest selection.
                val country = (savedState.value as SaveCardViewState).selectedCountry
                val composerImpl = composer as Composer
                // The selection callback depends only on component and navigator; the view model
                // and saved state are passed directly and never invalidate it.
                val invalidate = composerImpl.changedInstance(component) or composerImpl.changedInstance(navigator)
                var onCountrySelected = composerImpl.rememberedValue()
                if (invalidate || onCountrySelected === empty) {
                    onCountrySelected = SwitchedFunction(23, component, navigator)
                    composerImpl.updateRememberedValue(onCountrySelected)
                }
                val countryCallback = onCountrySelected as Function1<Any?, Any?>
                val defaultCountries = CountrySearchViewModel.defaultCountries
                CountryPickerScreens.countryPicker(viewModel, navigator, type, country, countryCallback, composerImpl, 392)
                return Unit
            }
            2 -> {
                val designTokens = value as DesignTokens
                val onClick = options as Function0<Any?>
                val shape = extra as CornerShape
                val cardDesignState = context as CardDesignState
                val composer = composerArgument as Composer
                val flags = changedArgument as Int
                // With no lambda parameter, only bits 0 and 4 are tested: a masked value of 16
                // permits skipping, and any other value executes the body.
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    val modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.c(modifierRoot,
                            1.0f), 0.0f, 48.0f, 0.0f, 0.0f, 13)
                    val horizontal = 16f
                    val vertical = 12f
                    // Both horizontal slots get 16 and both vertical slots get 12.
                    val padding = ContentPadding(horizontal, vertical, horizontal, vertical)
                    val defaultPadding = ButtonHelper.contentPadding
                    val utils = Utils
                    // Button colors come from the design tokens: the action color, the inverse
                    // color, and the disabled color for both remaining slots. The label is a
                    // remembered composable lambda built around cardDesignState.
                    ButtonComposables.button(onClick, modifier, false, shape,
                            ButtonHelper.colors(BorderStyle.color(utils.actionColor(designTokens)), BorderStyle.color(utils.inverseColor(designTokens)),
                            BorderStyle.color(utils.disabledColor(designTokens)), BorderStyle.color(utils.disabledColor(designTokens)), composerImpl), null,
                            padding, ComposableLambdas.rememberComposableLambda(-25542944, ComposeContentLambda(12, cardDesignState), composerImpl),
                            composerImpl, 817889328, 356)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val text = value as String
                val onDismiss = options as Function0<Any?>
                val sheetState = extra as WebSheetState
                val androidContext = context as Context
                val composer = composerArgument as Composer
                val flags = changedArgument as Int
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // All four captured values are forwarded unchanged; the changed mask of 0
                    // leaves the state of every parameter for sheetContent to work out.
                    ModalSheetScreens.sheetContent(text, onDismiss, sheetState, androidContext, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val selectedCountry = value as Country
                val type = options as CountryPickerType
                val onCountrySelected = extra as Function1<Any?, Any?>
                val style = context as CountryPickerStyle
                val country = argument as Country
                val composer = composerArgument as Composer
                var flags = changedArgument as Int
                // When the row's country has no known state, it is compared by its ordinal, so a
                // different Country with the same ordinal counts as unchanged.
                if ((flags and 6) == 0) {
                    val ordinal = country.ordinal
                    flags = flags or (if ((composer as Composer).changed(ordinal)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // This is an identity comparison: a row is selected only if its Country is the
                    // very object captured as selectedCountry.
                    val isSelected = selectedCountry === country
                    val isPhone = type === CountryPickerType.Phone
                    val callbackChanged = composerImpl.changed(onCountrySelected)
                    val countryFlags = flags and 0xe
                    // The click lambda is rebuilt when the callback changes or countryFlags is 4
                    // (country changed), so a reused row never reports an earlier country.
                    val invalidate = callbackChanged or (countryFlags == 4)
                    var onClick = composerImpl.rememberedValue()
                    if (invalidate || onClick === empty) {
                        onClick = CountrySelectLambda(11, onCountrySelected, country)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // countryFlags passes the country's change state on to the row; the remaining
                    // styling values come from the captured CountryPickerStyle.
                    PovItem.item(country, isSelected, isPhone, onClick as Function0<Any?>, style.nameStyle, style.dialCodeStyle, style.selectedColor,
                            style.unselectedColor, style.backgroundColor, style.dividerColor, composerImpl, countryFlags)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val swipeState = value as SwipeState
                val onSwipe = options as Function0<Any?>
                val onCancel = extra as Function0<Any?>
                val onTrigger = context as Function0<Any?>
                val modifier = argument as Modifier
                val composer = composerArgument as Composer
                val composerImpl = composer as Composer
                // Unlike the other cases, this one opens its own replace group and returns a
                // Modifier, so endGroup must close the group before the return.
                composerImpl.startReplaceGroup(-305562876)
                var scope = composerImpl.rememberedValue()
                // The coroutine scope and the dragging flag are created only when their slots are
                // empty and are never invalidated, so they persist across recompositions at this
                // position.
                if (scope === empty) {
                    scope = RuntimeHelpers.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scope)
                }
                val coroutineScope = scope as CoroutineScope
                var dragging = composerImpl.rememberedValue()
                if (dragging === empty) {
                    // Dragging starts as false; the same MutableValue is handed to the input
                    // handler below.
                    dragging = RuntimeHelpers.mutableStateOf(false)
                    composerImpl.updateRememberedValue(dragging)
                }
                val isDragging = dragging as MutableValue
                val timeoutMillis: Long? = 250L
                val scopeChanged = composerImpl.changedInstance(coroutineScope)
                // The handler is rebuilt when the timeout, scope, swipe state, onSwipe or onCancel
                // changes; onTrigger is not among them because it is wired through the separate
                // trigger slot.
                val invalidate = composerImpl.changed(250L) or scopeChanged or composerImpl.changedInstance(swipeState) or
                        composerImpl.changed(onSwipe) or composerImpl.changed(onCancel)
                var handler = composerImpl.rememberedValue()
                if (invalidate || handler === empty) {
                    handler = SwipeInputHandler(coroutineScope, swipeState, onSwipe, onCancel, isDragging)
                    composerImpl.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                val pointerDefault = PointerDefaults.defaultType
                // The pointer input element receives swipeState and the timeout value of 250 and
                // is appended after the incoming modifier.
                val pointerModifier = modifier.then(SuspendPointerInputElement(swipeState, timeoutMillis, pointerHandler, 4))
                val swipeChanged = composerImpl.changedInstance(swipeState)
                var onDragEnd = composerImpl.rememberedValue()
                // The drag-end callback depends only on swipeState and is rebuilt when that
                // instance changes.
                if (swipeChanged || onDragEnd === empty) {
                    onDragEnd = i0_2(21, swipeState)
                    composerImpl.updateRememberedValue(onDragEnd)
                }
                val dragEndCallback = onDragEnd as Function0<Any?>
                val triggerChanged = composerImpl.changed(onTrigger)
                var trigger = composerImpl.rememberedValue()
                if (triggerChanged || trigger === empty) {
                    trigger = TriggerLambda(15, onTrigger)
                    composerImpl.updateRememberedValue(trigger)
                }
                val triggerCallback = trigger as Function0<Any?>
                val pattern = Patterns.regex
                // The drag-start lambda is created fresh on every call rather than remembered.
                val onDragStart = DragStartLambda(19)
                val factory = SwipeModifierFactory(onDragStart, triggerCallback, dragEndCallback, 2)
                // The factory combines drag start, trigger and drag end into a composed modifier
                // chained after the pointer input element; this is the value the case returns.
                val result = ComposedModifiers.composed(pointerModifier, InspectorInfoDefaults.none, factory)
                composerImpl.endGroup(false)
                return result
            }
            else -> {
                val texts = value as List<*>
                val onLinkClicked = extra as Function1<Any?, Any?>
                val linkStyle = options as TextStyle
                val textStyle = context as TextStyle
                val composer = composerArgument as Composer
                val flags = changedArgument as Int
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // The second entry links to the terms, the fourth to the privacy policy.
                    texts.forEachIndexed { index, item ->
                        val text = item as String
                        // Entries at all other indexes render as plain text in textStyle. An empty
                        // list renders nothing, and a list with fewer than four entries leaves out
                        // whichever link falls past its end.
                        if (index != 1) {
                            if (index != 3) {
                                // Each branch uses its own replace group key, so the remembered
                                // click handler stays tied to its branch and cannot be read from
                                // another branch's slot.
                                composerImpl.startReplaceGroup(-258968369)
                                TextComposables.text(text, null, textStyle, null, 0, false, 0, 0, null, composerImpl, 0, 1018)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startReplaceGroup(561337935)
                                val callbackChanged = composerImpl.changed(onLinkClicked)
                                var onClick = composerImpl.rememberedValue()
                                // The handler is rebuilt only when onLinkClicked changes, and the
                                // text is drawn in linkStyle instead of textStyle.
                                if (callbackChanged || onClick === empty) {
                                    onClick = ActionHandlerFactory(onLinkClicked, 12)
                                    composerImpl.updateRememberedValue(onClick)
                                }
                                TextComposables.text(text,
                                        androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.c_2.d(modifierRoot,
                                        null, null, onClick as Function0<Any?>, 15), "privacy_policy_link"), linkStyle, null, 0, false,
                                        0, 0, null, composerImpl, 0, 1016)
                                composerImpl.endGroup(false)
                            }
                        } else {
                            composerImpl.startReplaceGroup(560758328)
                            val callbackChanged = composerImpl.changed(onLinkClicked)
                            var onClick = composerImpl.rememberedValue()
                            if (callbackChanged || onClick === empty) {
                                // Same pattern as the other link, but it carries the string
                                // terms_link and builds its ActionHandlerFactory with 11 instead
                                // of 12.
                                onClick = ActionHandlerFactory(onLinkClicked, 11)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            TextComposables.text(text,
                                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.c_2.d(modifierRoot, null,
                                    null, onClick as Function0<Any?>, 15), "terms_link"), linkStyle, null, 0, false, 0, 0, null, composerImpl, 0,
                                    1016)
                            composerImpl.endGroup(false)
                        }
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/*
 * Builds three Compose screens by hand on the Composer API: a country picker, one support-menu
 * row, and the support screen that lists such rows. Each function opens a restart group and works
 * out dirty bits from its parameters. It then either emits a layout node with its children or
 * skips to the group end, and afterwards gives the restart scope an object built from the same
 * arguments. Callbacks and small states are kept with rememberedValue/updateRememberedValue and
 * rebuilt only when the inputs they capture change. In the country picker, two remembered booleans
 * (search focused, selection made) are shared by the focus listener, the list content and the rule
 * that hides the Continue button.
 */
package app.support

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.theme.ColorTokens

import app.support.SupportListContent as ActionHandler
import app.flow2.CallbackAdapter
import android.content.Context
import android.os.Trace
import androidx.compose.foundation.layout.LayoutWeightElement
import app.support.SupportButtons as AppButtons
import app.ui.theme.AppColors
import app.country.CountrySelectionState
import app.buy.lambda.MultiLambda
import app.buy.ScreenStepDispatcher
import app.draw.ResourceId
import app.draw.UrlPlaceholder
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import app.melrizo.ConditionalAction
import app.melrizo.EventDispatchAction
import app.ui.forgot.RewardsContentRenderer
import restarts.CountrySelectionRestart
import androidx.compose.ui.focus.FocusState
import app.init.SupportItem
import app.init.SupportState
import app.support.SupportFields as TextFieldsKt
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import app.support.SupportToolbar as ToolbarKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Country picker screen: back button, title, search field, a weighted country list and a Continue
 * button, stacked in one column that is padded for the system bars. Query edits, picks and clicks
 * go out through the callbacks; the screen keeps only focus and selection flags itself.
 */
fun CountrySelectionScreen(
    state: CountrySelectionState,
    onBack: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onCountrySelected: (String) -> Unit,
    onContinueClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2026146949)
    // Each parameter gets its own bit slot: 2, 16, 128, 1024 and 8192 mean unchanged, and double
    // those means changed. With every input unchanged, dirty and 0x12493 is
    // 2+16+128+1024+8192+65536 = 74898, so the body is skipped. The 0x30000 term is always ORed
    // in, so it always supplies the 65536 bit.
    val dirty = changed or
        (if (composerImpl.changed(state)) 4 else 2) or
        (if (composerImpl.changedInstance(onBack)) 32 else 16) or
        (if (composerImpl.changedInstance(onQueryChanged)) 256 else 128) or
        (if (composerImpl.changedInstance(onCountrySelected)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onContinueClicked)) 16384 else 8192) or
        0x30000
    val usedModifier: Modifier?
    // Skips the body when none of the inputs changed.
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val focusManager = composerImpl.consume(LocalFocusManager) as FocusManager
        // Remembered values are matched by call order, so these rememberedValue calls must run in
        // the same sequence on every pass. A reordering would hand one slot's object to another.
        var focusedState = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (focusedState === empty) {
            focusedState = mutableStateOf(false)
            composerImpl.updateRememberedValue(focusedState)
        }
        val searchFocused = focusedState as MutableState<Boolean>
        var selectionState = composerImpl.rememberedValue()
        if (selectionState === empty) {
            selectionState = mutableStateOf(false)
            composerImpl.updateRememberedValue(selectionState)
        }
        val selectionMade: State<Boolean> = selectionState as MutableState<Boolean>
        // The back action captures the focus manager, so it is rebuilt whenever that instance
        // changes and is otherwise reused.
        val focusManagerChanged = composerImpl.changedInstance(focusManager)
        var clearFocus = composerImpl.rememberedValue()
        if (focusManagerChanged || clearFocus === empty) {
            clearFocus = ConditionalAction(focusManager, searchFocused, 1)
            composerImpl.updateRememberedValue(clearFocus)
        }
        ScreenEffects.handleBack(clearFocus as () -> Unit, composerImpl, 0)

        val background = (composerImpl.consume(ThemeHost.colorsProvider) as ColorTokens).background
        val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
        val companion = Modifier
        // The theme background is drawn first, then the navigation-bar and status-bar insets are
        // applied, so the colour reaches under the bars.
        val columnModifier = SupportCompose.background(companion, background, rectangle).navigationBarsPadding().statusBarsPadding()
        val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val compoundKey = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(columnModifier)
        val constructor = ComposeUiNode.Constructor
        // On first composition a new layout node is created; on later passes the existing node is
        // reused. Both cases then set the same properties below.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the stored
        // value, which avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            Updater<ComposeUiNode>(composerImpl).set(compoundKey, setCompoundHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)

        // Header
        val horizontal = 16f
        val vertical = 10f
        // Shifting dirty right by 3 and masking with 0xe moves onBack's change bits (16/32) into
        // the first slot of the button's flags (2/4).
        AppButtons.backButton(
            ((dirty shr 3) and 0xe) or 0x30,
            composerImpl,
            companion.padding(start = Dp(horizontal), top = Dp(vertical), end = Dp(0.0f), bottom = Dp(vertical)),
            onBack
        )

        (@Composable { ColumnDivider() } as (Composer, Int) -> Unit)(composerImpl, 0)

        // Locale.ROOT keeps the uppercasing the same on every device locale, for example for the
        // letter i.
        val title = StringResources.stringResource(composerImpl, 2131887534).uppercase(Locale.ROOT)
        val titleStyle = (composerImpl.consume(ThemeHost.typographyProvider) as AppTypography).subtitle22
        Headings.heading(
            title,
            companion.padding(start = Dp(horizontal), top = Dp(12f), end = Dp(horizontal), bottom = Dp(0.0f)).testTag("country_selection_title"),
            titleStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )

        DividerComposable.divider(0.0f, horizontal, composerImpl, 48, 1)

        val searchPadding = companion.padding(horizontal = Dp(horizontal), vertical = Dp(0.0f))
        // Created once and never replaced: it only writes the remembered focus flag, which later
        // decides whether the Continue button is shown.
        var focusListener = composerImpl.rememberedValue()
        if (focusListener === empty) {
            focusListener = { focusState: Any? -> searchFocused.value = (focusState as FocusState).isFocused }
            composerImpl.updateRememberedValue(focusListener)
        }
        val searchModifier = SupportCompose.onFocusChanged(searchPadding, focusListener as (Any?) -> Unit)
        val placeholder = StringResources.stringResource(composerImpl, 2131887787)
        val query = state.query
        // True only when onQueryChanged's slot reads 256 (changed). The same flag rebuilds both
        // the value-change and the clear handlers, so neither keeps an old callback.
        val queryChanged = (dirty and 0x380) == 256
        var onValueChange = composerImpl.rememberedValue()
        if (queryChanged || onValueChange === empty) {
            onValueChange = CallbackAdapter(onQueryChanged as (Any?) -> Any?, 28)
            composerImpl.updateRememberedValue(onValueChange)
        }
        val valueChangeHandler = onValueChange as (Any?) -> Unit
        var onClear = composerImpl.rememberedValue()
        if (queryChanged || onClear === empty) {
            onClear = EventDispatchAction(onQueryChanged, 19)
            composerImpl.updateRememberedValue(onClear)
        }
        TextFieldsKt.searchField(
            query,
            valueChangeHandler,
            searchModifier,
            placeholder,
            false,
            "country_search_input",
            onClear as () -> Unit,
            composerImpl,
            1572864,
            48
        )

        val fullWidth = companion.fillMaxWidth(1.0f)
        // The weight is the constant 1.0, so this check passes. A weight of zero or less would
        // throw here.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill set lets the list take whatever height is left after the header,
        // search field and button have been measured.
        val listModifier = fullWidth.then(LayoutWeightElement(1.0f, true)).padding(horizontal = Dp(horizontal), vertical = Dp(0.0f))
        val contentPadding = SupportCompose.paddingValues(24f, 5, 120)
        val spacing = Arrangement.spacedBy(Dp(0f))
        // The list content is rebuilt when state's slot reads 4, when the focus manager instance
        // changes, or when onCountrySelected's slot (bits 10–12, mask 0x1c00) reads 2048.
        val itemsChanged = ((dirty and 0xe) == 4) or composerImpl.changedInstance(focusManager) or ((dirty and 0x1c00) == 2048)
        var listContent = composerImpl.rememberedValue()
        if (itemsChanged || listContent === empty) {
            // The remembered selection and focus flags are handed into the list content, so list
            // code can read or set them.
            listContent = MultiLambda(state, focusManager, onCountrySelected, selectionMade, searchFocused, 2)
            composerImpl.updateRememberedValue(listContent)
        }
        SupportCompose.lazyColumn(
            listModifier,
            null,
            contentPadding,
            spacing,
            null,
            null,
            false,
            null,
            listContent as (Any?) -> Unit,
            composerImpl,
            24960,
            490
        )

        // Continue button, hidden while the search field has focus and no selection has been made
        if (searchFocused.value && !selectionMade.value) {
            // Each branch opens a replace group with its own key, so the composer keeps the
            // button's slots apart from the empty branch. The closing call after the if/else
            // balances whichever group was opened.
            composerImpl.startReplaceGroup(-223814425)
        } else {
            composerImpl.startReplaceGroup(-217502577)
            val buttonWidth = companion.fillMaxWidth(1.0f)
            val buttonVertical = 8f
            // Enabled state comes from state.continueEnabled. Shifting dirty right by 12 and
            // masking with 0xe moves onContinueClicked's bits (8192/16384) into the button's first
            // slot (2/4).
            AppButtons.primaryButton(
                buttonWidth.padding(Dp(horizontal), Dp(buttonVertical), Dp(horizontal), Dp(buttonVertical)).testTag("country_selection_continue"),
                StringResources.stringResource(composerImpl, 2131886797),
                null,
                null,
                state.continueEnabled,
                0.0f,
                0.0f,
                null,
                0L,
                null,
                onContinueClicked,
                composerImpl,
                0,
                (dirty shr 12) and 0xe,
                1004
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        // After a full run, the restart scope receives the bare Modifier; when skipped, it keeps
        // the caller's modifier.
        usedModifier = companion
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    // endRestartGroup returns a scope only when this group may need recomposing. The scope is
    // given the original changed flags, not dirty.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CountrySelectionRestart(
            state,
            onBack,
            onQueryChanged,
            onCountrySelected,
            onContinueClicked,
            usedModifier,
            changed
        ))
    }
}

/**
 * Renders a single support menu row: a leading icon, a label and a trailing icon.
 */
fun ModeOptionItem(item: SupportItem, onClick: () -> Unit, modifier: Modifier, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1748429111)
    // Change is judged by item.ordinal, so two items with the same ordinal count as unchanged.
    val dirty = changed or
        (if (composerImpl.changed(item.ordinal)) 4 else 2) or
        (if (composerImpl.changedInstance(onClick)) 32 else 16) or
        (if (composerImpl.changed(modifier)) 256 else 128)
    // Unchanged inputs give 2, 16 and 128; masked with 0x93 (147) they make 146, so the body is
    // skipped unless the low bit is set.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val fillWidth = modifier.fillMaxWidth(1.0f)
        val onClickChanged = (dirty and 0x70) == 32
        var clickHandler = composerImpl.rememberedValue()
        if (onClickChanged || clickHandler === Composer.Empty) {
            // Rebuilt whenever onClick's slot reads 32, so a click always reaches the latest
            // onClick.
            clickHandler = { onClick() }
            composerImpl.updateRememberedValue(clickHandler)
        }
        // clickable comes before the 4 dp vertical padding, so the padding lies inside the touch
        // area and taps on it still count.
        val rowModifier = SupportCompose.clickable(fillWidth, null, null, clickHandler as () -> Unit, 15).padding(horizontal = Dp(0.0f), vertical = Dp(4f))
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val compoundKey = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            Updater<ComposeUiNode>(composerImpl).set(compoundKey, setCompoundHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)

        // Ordinals 0, 1 and 2 each map to an icon resource; any other ordinal throws
        // NoWhenBranchMatchedException. The label below uses the same three-way mapping.
        val id = when (item.ordinal) {
            0 -> 2131231396
            1 -> 2131231508
            2 -> 2131231364
            else -> throw NoWhenBranchMatchedException()
        }
        val icon = ResourceId(id)
        val companion = Modifier
        // The leading icon is 24 dp with 16 dp above and below, so its box is 56 dp tall.
        val iconPadding = companion.padding(horizontal = Dp(0.0f), vertical = Dp(16f))
        val iconSize = 24f
        ModelIcon.icon(
            icon,
            iconPadding.size(Dp(iconSize)),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            60
        )

        (@Composable { Spacer(companion.width(Dp(8f))) } as (Composer, Int) -> Unit)(composerImpl, 0)

        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 lets the label take the row's leftover width, which pushes the trailing icon to
        // the far end.
        val weight = LayoutWeightElement(1.0f, true)
        val id2 = when (item.ordinal) {
            0 -> 2131887870
            1 -> 2131887917
            2 -> 2131887860
            else -> throw NoWhenBranchMatchedException()
        }
        val label = StringResources.stringResource(composerImpl, id2)
        val bodyStyle = (composerImpl.consume(ThemeHost.typographyProvider) as AppTypography).body16
        SupportCompose.text(
            label,
            weight,
            (composerImpl.consume(ThemeHost.colorsProvider) as ColorTokens).onBackground,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyStyle,
            composerImpl,
            0,
            0,
            65528
        )

        // The trailing icon is the same resource for every item and has no padding of its own.
        ModelIcon.icon(
            ResourceId(2131231035),
            companion.size(Dp(iconSize)),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            54,
            60
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The same RewardsContentRenderer type is used by SupportSection below with last argument
        // 5; here it gets 6.
        scope.updateScope(RewardsContentRenderer(item, onClick, modifier, changed, 6))
    }
}

/**
 * Support screen: a toolbar, the support section title and the list of support items.
 */
fun SupportSection(
    state: SupportState,
    onEvent: (Any) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(114848153)
    // 0x180 is always ORed in for the modifier slot. With unchanged state (2) and onEvent (16),
    // dirty and 0x93 gives 2+16+128 = 146, so the body is skipped.
    val dirty = changed or
        (if (composerImpl.changedInstance(state)) 4 else 2) or
        (if (composerImpl.changedInstance(onEvent)) 32 else 16) or
        0x180
    val usedModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // This fill-size modifier is used for the column and is reused as the base of the list
        // modifier.
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val compoundKey = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(fillMaxSize)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            Updater<ComposeUiNode>(composerImpl).set(compoundKey, setCompoundHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)

        val companion = Modifier
        val toolbarModifier = companion.statusBarsPadding()
        val title = StringResources.stringResource(composerImpl, 2131887918)
        val onEventChanged = (dirty and 0x70) == 32
        var onNavigate = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (onEventChanged || onNavigate === empty) {
            // Rebuilt whenever onEvent's slot reads 32, and passed to the toolbar as its
            // no-argument action.
            onNavigate = ScreenStepDispatcher(onEvent, 5)
            composerImpl.updateRememberedValue(onNavigate)
        }
        ToolbarKt.toolbar(
            toolbarModifier,
            title,
            0L,
            null,
            null,
            null,
            null,
            false,
            null,
            onNavigate as () -> Unit,
            null,
            null,
            composerImpl,
            0,
            0,
            3580
        )

        // Support title
        val supportTitleModifier = companion.padding(start = Dp(16f), top = Dp(12f), end = Dp(0.0f), bottom = Dp(0.0f)).testTag("settings_menu_support")
        val supportTitle = StringResources.stringResource(composerImpl, 2131887880).uppercase(Locale.ROOT)
        val sectionTitleStyle = (composerImpl.consume(ThemeHost.typographyProvider) as AppTypography).subtitle22
        SupportCompose.text(
            supportTitle,
            supportTitleModifier,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            sectionTitleStyle,
            composerImpl,
            48,
            0,
            65532
        )

        val horizontal = 18f
        // The list fills the rest of the column, inset 18 dp on both sides and 24 dp from the
        // title.
        val listModifier = fillMaxSize.padding(start = Dp(horizontal), top = Dp(24f), end = Dp(horizontal), bottom = Dp(0.0f))
        // The list content captures both state and onEvent, so a change to either one rebuilds it.
        val itemsChanged = composerImpl.changedInstance(state) or onEventChanged
        var listContent = composerImpl.rememberedValue()
        if (itemsChanged || listContent === empty) {
            listContent = ActionHandler(29, state, onEvent)
            composerImpl.updateRememberedValue(listContent)
        }
        SupportCompose.lazyColumn(
            listModifier,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            listContent as (Any?) -> Unit,
            composerImpl,
            0,
            510
        )
        composerImpl.endNode()
        usedModifier = companion
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RewardsContentRenderer(state, onEvent, usedModifier, changed, 5))
    }
}

/**
 * Resolves the image model to a painter: drawable resources directly, URLs through the async image loader.
 */
fun CurrencyUiModel.rememberPainter(composer: Composer?): androidx.compose.ui.graphics.painter.Painter {
    // Drawable resources are painted directly, URLs through the image loader with the placeholder
    // meanwhile (StateScreenKt.painter); any other model throws.
    return (@Composable { painter() } as (Composer, Int) -> androidx.compose.ui.graphics.painter.Painter)(composer as Composer, 0)
}

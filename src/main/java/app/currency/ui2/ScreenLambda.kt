/*
 * Renders one of twenty-one composable screens or panels from a single Function2 object. Each
 * constructor stores an id and up to five arguments in the firstArg to fifthArg slots.
 * invoke(composer, changed) then switches on id, casts the slots back to the types that branch
 * expects and calls the matching UI function. Constructors with a fixed id put their named
 * parameters straight into the slots their branch reads, while the generic constructors take the
 * id from the caller. Branches 1, 4, 17 and 18 read p2 and may skip; branches 4 and 18 also build
 * a padded, centred column node by hand before emitting its children.
 */
package app.currency.ui2

import exchange2.AmountState
import amountpanel.AmountPanelUi
import banners.BannerUi
import cards.CardState
import charts.ChartState

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.Language

import components.BannerAction
import components.ChartPanelUi
import components.FormSectionUi
import components.InfoFieldUi
import components.KeyHashUpdater
import components.ListPanelUi
import components.NodeSetters
import components.ProgressIndicatorUi
import components.RememberMeConfirmUi
import components.SettingRowUi
import components.SortingSheetUi
import components.TextBlockUi

import conversion.ConversionState
import converter.CurrencyFieldUi
import counters.CounterPanelUi
import errors.BranchErrors
import fields.FieldState
import flows.StateHolder
import footer.FooterMode
import forms.FormConfig
import app.form.FormState
import headers.HeaderUi

import java.io.Serializable

import app.flow.CallbackLambda
import language.LanguagePickerUi
import lists.ListFilter
import lists.ListScreenUi
import lists.ListState
import resources.ImageResource
import resources.TextResource
import sheets.SheetState
import sorting.SortingAction
import sorting.SortingSelector
import sorting.SortingSelectorAction
import sorting.SortingSheetContent
import states.UiState
import status.MessageKind
import strings.StringResources
import styles.ComponentTheme
import styling.StringProvider
import styling.ThemeColors
import text.StyledText
import theme.AppThemeUi
import verification.ContactChannel
import verification.VerificationStep
import verification.VerificationTexts

import widgets.ActionBarUi
import widgets.ActionButtonUi
import widgets.CardPanelUi
import widgets.LabelTextUi
import widgets.RememberMeInfoUi
import widgets.SheetPanelUi
import widgets.TokenFormUi
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding

// Composable content lambdas sharing one class; [id] selects which body runs.
class ScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the body that invoke runs. Ids 0 to 19 each have a branch, and any other value,
     * negative or above 19, falls to the else branch that draws HeaderUi.Header. The field is a
     * val set once in a constructor, so one instance renders the same screen on every call.
     */
    @JvmField val id: Int
    /**
     * The five slots have no fixed meaning, because each branch decides which slot holds which
     * argument. A constructor and the branch for its id must agree on the slot order. Otherwise
     * the casts in invoke throw ClassCastException, or NullPointerException when a null meets a
     * non-null cast.
     */
    @JvmField val firstArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val fifthArg: Any?

    constructor(modifier: Modifier?, title: String?, currency: Currency?, state: ConversionState?, onCurrencyChange: Function1<*, *>?, changed: Int) {
        // Builds the currency-field lambda for branch 3. title goes to thirdArg and currency to
        // secondArg because branch 3 reads them from there. The changed argument is accepted but
        // not stored, and invoke passes its own fixed flags instead.
        id = 3
        firstArg = modifier
        thirdArg = title
        secondArg = currency
        fourthArg = state
        fifthArg = onCurrencyChange
    }

    /**
     * Fixed id 7 for the banner. message lands in fourthArg and the two actions in secondArg and
     * fifthArg, the slots that branch 7 casts back to BannerAction.
     */
    constructor(modifier: Modifier?, title: String?, message: String?, primaryAction: BannerAction?, secondaryAction: BannerAction?, changed: Int) {
        id = 7
        firstArg = modifier
        thirdArg = title
        fourthArg = message
        secondArg = primaryAction
        fifthArg = secondaryAction
    }

    /**
     * Fixed id 16 for the action bar. onValueChange sits in secondArg and onPrimaryClick in
     * fifthArg, which matches the reads in branch 16.
     */
    constructor(modifier: Modifier?, onPrimaryClick: Function0<*>?, onValueChange: Function1<*, *>?, onSecondaryClick: Function0<*>?, onTertiaryClick: Function0<*>?, changed: Int) {
        id = 16
        firstArg = modifier
        fifthArg = onPrimaryClick
        secondArg = onValueChange
        thirdArg = onSecondaryClick
        fourthArg = onTertiaryClick
    }

    /**
     * Generic constructor that stores arguments in declared order and takes the id from the
     * caller, so the caller chooses which branch the stored values will feed. Its parameter types
     * are narrower than most branch casts: second must be Serializable and fifth a Function.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, fourth: Any?, fifth: Function<*>?, changed: Int, id: Int) {
        this.id = id
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * Generic constructor whose parameters are ordered first, second, fifth, third, fourth. Each
     * value still lands in the slot it is named after, so callers must pass arguments in this list
     * order, not in slot order.
     */
    constructor(first: Any?, second: Any?, fifth: Any?, third: Any?, fourth: Any?, changed: Int, id: Int) {
        this.id = id
        firstArg = first
        secondArg = second
        fifthArg = fifth
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Same slot mapping as the Serializable constructor above, but without a changed argument and
     * with a plain Any for second; the id is the last parameter.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Function<*>?, id: Int) {
        this.id = id
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * Puts modifier in firstArg and the state-like value in secondArg. Branches 5, 6, 8, 12, 14
     * and 15 read this layout, with a Function0 in fifthArg.
     */
    constructor(second: Any?, third: Function<*>?, fifth: Function0<*>?, fourth: Function<*>?, modifier: Modifier?, changed: Int, id: Int) {
        this.id = id
        secondArg = second
        thirdArg = third
        fifthArg = fifth
        fourthArg = fourth
        firstArg = modifier
    }

    /**
     * Fixed id 19 for the setting row. icon goes to firstArg and value to secondArg, while title,
     * subtitle and caption fill thirdArg, fourthArg and fifthArg.
     */
    constructor(title: String?, icon: k1.c_2?, subtitle: String?, value: String?, caption: String?, changed: Int) {
        id = 19
        thirdArg = title
        firstArg = icon
        fourthArg = subtitle
        secondArg = value
        fifthArg = caption
    }

    /**
     * Fixed id 9 for the info field. text is stored in thirdArg and hint in fourthArg, the order
     * branch 9 reads before it calls InfoFieldUi.InfoField.
     */
    constructor(label: StyledText?, value: StyledText?, hint: StyledText?, onFocus: Function0<*>?, text: String?, changed: Int) {
        id = 9
        firstArg = label
        secondArg = value
        fourthArg = hint
        fifthArg = onFocus
        thirdArg = text
    }

    /**
     * Same slot layout as the constructor taking a generic second value, but secondArg is typed
     * UiState and both fifth and fourth must be Function0.
     */
    constructor(state: UiState?, fifth: Function0<*>?, third: Function<*>?, fourth: Function0<*>?, modifier: Modifier?, changed: Int, id: Int) {
        this.id = id
        secondArg = state
        fifthArg = fifth
        thirdArg = third
        fourthArg = fourth
        firstArg = modifier
    }

    /**
     * p1 is always cast to Composer. p2 is read only by branches 1, 4, 17 and 18. The other branches
     * ignore it and pass a fixed M0.b_2.C value, 1 in most branches, 7 for branch 3 and 24577 for
     * branch 9.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the Modifier companion, the empty starting modifier. Only branches 4 and 18 use
        // it, and each adds 16 dp padding on all sides.
        val baseModifier = Modifier
        // Every branch returns Unit. The casts all run before anything is emitted, so a wrong slot
        // type throws before the composer sees any group from this lambda.
        return when (id) {
            0 -> {
                val modifier = firstArg as Modifier
                val currency = secondArg as Currency
                val primaryText = thirdArg as String
                val secondaryText = fourthArg as String
                val onClick = fifthArg as Function0<*>
                val composer = p1 as Composer
                // Passes updateChangedFlags(1) instead of p2, so this branch ignores the caller's
                // flags and never skips by itself; any skipping is left to CurrencySummary. Most
                // delegating branches below follow the same pattern, with a different constant in
                // some of them.
                CurrencySummaryUi.CurrencySummary(modifier, currency, primaryText, secondaryText, onClick, composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                val options = firstArg as List<*>
                val option = secondArg as SortingOption
                val onDismiss = thirdArg as SortingAction
                val onSelect = fourthArg as SortingSelector
                val onClear = fifthArg as SortingAction
                // The second cast fails if p1 is an Composer that is not also an Composer.
                val composer = (p1 as Composer) as Composer
                // Casting p2 to Int throws if the caller passes null or a non-Int. This branch
                // therefore needs real changed flags, unlike the branches that ignore p2.
                val changedParam = p2 as Int
                // Skip the body when the composer reports nothing changed
                val shouldCompose = (changedParam and 3) != 2
                // Worked values: p2 = 2 gives shouldCompose false and forceFlag 0, so
                // shouldExecute alone decides. p2 = 3 gives 3 and 3 = 3, so shouldCompose is true
                // and forceFlag is 1. p2 = 6 also has 2 in its low two bits, so it counts as
                // unchanged.
                val forceFlag = changedParam and 1
                // When shouldExecute returns false, skipToGroupEnd moves the composer past this
                // lambda's group and keeps what the previous pass emitted.
                if (composer.shouldExecute(shouldCompose, forceFlag)) {
                    // All five slots are bundled into a SortingSheetContent, which is drawn inside
                    // AppThemeUi.AppTheme with false and changed flags 0.
                    AppThemeUi.AppTheme(false, SortingSheetContent(options, option, onDismiss, onSelect, onClear), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val options = firstArg as List<*>
                val option = secondArg as SortingOption
                val onDismiss = thirdArg as SortingAction
                // Unlike branch 1, fourthArg here is a SortingSelectorAction rather than a
                // SortingSelector. The sheet is drawn directly through
                // SortingSheetUi.SortingSheet, with no theme wrapper and no skip check.
                val onSelect = fourthArg as SortingSelectorAction
                val onClear = fifthArg as SortingAction
                val composer = p1 as Composer
                SortingSheetUi.SortingSheet(options, option, onDismiss, onSelect, onClear, composer, updateChangedFlags(1))
                Unit
            }
            3 -> {
                val modifier = firstArg as Modifier
                val title = thirdArg as String
                val currency = secondArg as Currency
                val state = fourthArg as ConversionState
                val onCurrencyChange = fifthArg as Function1<*, *>
                val composer = p1 as Composer
                // The fixed flags value here is 7, not the 1 used by most branches; the changed
                // value given to the id-3 constructor plays no part.
                CurrencyFieldUi.CurrencyField(modifier, title, currency, state, onCurrencyChange, composer, updateChangedFlags(7))
                Unit
            }
            4 -> {
                val texts = firstArg as VerificationTexts
                // Only channel is cast as nullable; a null in any other slot of this branch throws
                // at its cast.
                val channel = secondArg as ContactChannel?
                val step = thirdArg as VerificationStep
                val component = fourthArg as DiComponent
                val onGoNextClick = fifthArg as Function0<*>
                val composer = (p1 as Composer) as Composer
                val changedParam = p2 as Int
                val shouldCompose = (changedParam and 3) != 2
                val forceFlag = changedParam and 1
                if (composer.shouldExecute(shouldCompose, forceFlag)) {
                    // The same 16 value sets both the outer padding and the gap between children,
                    // so changing it moves both.
                    val spacing = 16f
                    val paddedModifier = baseModifier.padding(Dp(spacing))
                    val alignment = Alignment.CenterHorizontally
                    // Measures children as a column with 16 dp between them and centres each child
                    // horizontally.
                    val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), alignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The key hash and the composition local map are captured here and written
                    // into the node after it is created or reused.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves composed modifier elements against this composer, and
                    // the result is set on the node further down.
                    val materializedModifier = composer.materialize(paddedModifier)
                    val nodeCompanion = x1.l.G0
                    val nodeConstructor = ComposeUiNode.Constructor
                    // This must be matched by the endNode call after the children; every path in
                    // between either reaches endNode or throws.
                    composer.startReusableNode()
                    // inserting is true on the first pass at this position, when a new node is
                    // created. On later passes useNode reuses the existing node.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and local map are applied through NodeSetters, and its
                    // result is the setter handed to KeyHashUpdater.update below.
                    val setKeyHash = NodeSetters.applyPolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap)
                    // Runs when S is set or the stored rememberedValue() value differs from compositeKeyHash.
                    // The same S flag chooses k(nodeConstructor) over k0() above.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The materialized modifier is set last, just before the title text is emitted
                    // as the node's first child.
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val titleText = texts.title
                    // The title is drawn on every executed pass; the optional channel line and the
                    // step body follow it in that order.
                    TextBlockUi.TextBlock(titleText.text, titleText.style, composer, 0)
                    // Every path opens and closes the same number of W/endReplaceGroup() pairs. The null
                    // path opens one and closes it at once, and the non-null path opens two and
                    // closes two.
                    if (channel == null) {
                        composer.startReplaceGroup(-1785142803)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1785142802)
                        // The when over ContactChannel lists EMAIL, PHONE and WHATSAPP with no
                        // else. A new enum constant therefore stops this from compiling until it
                        // gets a text.
                        val channelText = when (channel) {
                            ContactChannel.EMAIL -> texts.email
                            ContactChannel.PHONE -> texts.phone
                            ContactChannel.WHATSAPP -> texts.whatsapp
                        }
                        // This inner group wraps only the text call, so the channel text sits one
                        // group deeper than anything in the null path.
                        composer.startReplaceGroup(-1669853263)
                        TextBlockUi.TextBlock(channelText.text, channelText.style, composer, 0)
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    // Matched on ordinal, so reordering the VerificationStep constants changes
                    // which UI each step shows. Ordinal 0 shows the info panel, and ordinal 1
                    // shows the confirm panel, which receives onGoNextClick.
                    when (step.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-334670941)
                            RememberMeInfoUi.RememberMeInfo(component, composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-334668752)
                            RememberMeConfirmUi.RememberMeConfirm(component, onGoNextClick, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Throwing keeps the when from falling through to endNode() with an
                            // unmatched W.
                            throw BranchErrors.unexpectedBranch(composer, -334673136, false)
                        }
                    }
                    // Closes the column node; the title, the optional channel text and the step
                    // content are its children.
                    composer.endNode()
                } else {
                    // Reached when shouldExecute returns false; nothing above, including the
                    // column node, is emitted in this pass.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val state = secondArg as CardState
                val onContent = thirdArg as Function2<*, *, *>
                // fifthArg holds the primary click and fourthArg the secondary one, and both are
                // Function0. Only the constructor's slot order keeps them apart.
                val onPrimaryClick = fifthArg as Function0<*>
                val onSecondaryClick = fourthArg as Function0<*>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                CardPanelUi.CardPanel(state, onContent, onPrimaryClick, onSecondaryClick, modifier, composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val state = secondArg as SheetState
                val onSendClick = fifthArg as Function0<*>
                // onSendClick comes from fifthArg, onDismiss from thirdArg and onConfirmClick from
                // fourthArg. All three are Function0, so a swapped slot would not fail a cast.
                val onDismiss = thirdArg as Function0<*>
                val onConfirmClick = fourthArg as Function0<*>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                SheetPanelUi.SheetPanel(state, onSendClick, onDismiss, onConfirmClick, modifier, composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                val modifier = firstArg as Modifier
                val title = thirdArg as String
                val message = fourthArg as String
                val primaryAction = secondArg as BannerAction
                val secondaryAction = fifthArg as BannerAction
                val composer = p1 as Composer
                BannerUi.Banner(modifier, title, message, primaryAction, secondaryAction, composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                val state = secondArg as AmountState
                val onConfirm = fifthArg as Function0<*>
                // onAmountChanged is the only one-argument callback here. The two Function0 slots
                // are confirm in fifthArg and dismiss in fourthArg.
                val onAmountChanged = thirdArg as Function1<*, *>
                val onDismiss = fourthArg as Function0<*>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                AmountPanelUi.AmountPanel(state, onConfirm, onAmountChanged, onDismiss, modifier, composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val label = firstArg as StyledText
                val value = secondArg as StyledText
                val hint = fourthArg as StyledText
                val onFocus = fifthArg as Function0<*>
                val text = thirdArg as String
                val composer = p1 as Composer
                // Uses the fixed flags 24577 instead of 1; the changed value given to the id-9
                // constructor plays no part.
                InfoFieldUi.InfoField(label, value, hint, onFocus, text, composer, updateChangedFlags(24577))
                Unit
            }
            10 -> {
                val currentLanguage = firstArg as Language
                val selectedLanguage = secondArg as Language
                val onDismiss = fifthArg as Function0<*>
                val onSelect = thirdArg as Function1<*, *>
                // onSelect and onConfirm are both Function1 and differ only by slot, third then
                // fourth, so swapping them in a constructor would not fail a cast.
                val onConfirm = fourthArg as Function1<*, *>
                val composer = p1 as Composer
                LanguagePickerUi.LanguagePicker(currentLanguage, selectedLanguage, onDismiss, onSelect, onConfirm, composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val config = firstArg as FormConfig
                val state = secondArg as FormState
                val onSubmit = fifthArg as Function0<*>
                // Both holders are StateHolder, so thirdArg and fourthArg could be swapped without
                // a cast failing. Their order decides which holder FormSection gets first.
                val firstHolder = thirdArg as StateHolder
                val secondHolder = fourthArg as StateHolder
                val composer = p1 as Composer
                FormSectionUi.FormSection(config, state, onSubmit, firstHolder, secondHolder, composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val uiState = secondArg as ListState
                val onItemSelect = thirdArg as Function1<*, *>
                val onRefresh = fifthArg as Function0<*>
                // onItemSelect and onItemRemove are both Function1, in thirdArg and fourthArg;
                // onRefresh is the Function0 in fifthArg.
                val onItemRemove = fourthArg as Function1<*, *>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                ListPanelUi.ListPanel(uiState, onItemSelect, onRefresh, onItemRemove, modifier, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val modifier = firstArg as Modifier
                val filter = secondArg as ListFilter
                val onDismiss = fifthArg as Function0<*>
                val onFirstChange = thirdArg as Function1<*, *>
                // onFirstChange and onSecondChange share a type, so only slot order tells them
                // apart.
                val onSecondChange = fourthArg as Function1<*, *>
                val composer = p1 as Composer
                ListScreenUi.ListScreen(modifier, filter, onDismiss, onFirstChange, onSecondChange, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                // count is cast as nullable and passed on as is, so a null count reaches
                // CounterPanel, while a non-Int value still throws.
                val count = secondArg as Int?
                val onCountChange = thirdArg as Function1<*, *>
                val onPrimaryClick = fifthArg as Function0<*>
                val onSecondaryClick = fourthArg as Function0<*>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                CounterPanelUi.CounterPanel(count, onCountChange, onPrimaryClick, onSecondaryClick, modifier, composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val state = secondArg as ChartState
                // All three clicks are Function0, so fifthArg, thirdArg and fourthArg map to
                // primary, secondary and tertiary only by position.
                val onPrimaryClick = fifthArg as Function0<*>
                val onSecondaryClick = thirdArg as Function0<*>
                val onTertiaryClick = fourthArg as Function0<*>
                val modifier = firstArg as Modifier
                val composer = p1 as Composer
                ChartPanelUi.ChartPanel(state, onPrimaryClick, onSecondaryClick, onTertiaryClick, modifier, composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                val modifier = firstArg as Modifier
                val onPrimaryClick = fifthArg as Function0<*>
                val onValueChange = secondArg as Function1<*, *>
                val onSecondaryClick = thirdArg as Function0<*>
                val onTertiaryClick = fourthArg as Function0<*>
                val composer = p1 as Composer
                ActionBarUi.ActionBar(modifier, onPrimaryClick, onValueChange, onSecondaryClick, onTertiaryClick, composer, updateChangedFlags(1))
                Unit
            }
            17 -> {
                val designTokens = firstArg as DesignTokens
                val title = secondArg as StyledText
                val subtitle = thirdArg as StyledText
                val fieldState = fourthArg as FieldState
                val onSendClick = fifthArg as Function0<*>
                val composer = (p1 as Composer) as Composer
                val changedParam = p2 as Int
                val shouldCompose = (changedParam and 3) != 2
                val forceFlag = changedParam and 1
                if (composer.shouldExecute(shouldCompose, forceFlag)) {
                    // Passes DesignTokens.$stable as TokenForm's changed flags, not a value
                    // derived from p2.
                    TokenFormUi.TokenForm(designTokens, title, subtitle, fieldState, onSendClick, composer, DesignTokens.`$stable`)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val theme = firstArg as ComponentTheme
                val strings = secondArg as StringProvider
                // messageKind is nullable and decides whether a detail line appears. footerMode is
                // not nullable, and a null there throws at its cast.
                val messageKind = thirdArg as MessageKind?
                val footerMode = fourthArg as FooterMode
                val onActionClick = fifthArg as Function0<*>
                val composer = (p1 as Composer) as Composer
                val changedParam = p2 as Int
                val shouldCompose = (changedParam and 3) != 2
                val forceFlag = changedParam and 1
                if (composer.shouldExecute(shouldCompose, forceFlag)) {
                    // Same column setup as branch 4: 16 dp padding, 16 dp spacing and horizontally
                    // centred children.
                    val spacing = 16f
                    val paddedModifier = baseModifier.padding(Dp(spacing))
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), alignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Unlike branch 4, this applies measurePolicy and localMap through separate
                    // b_2.y calls with ComposeUiNode.SetMeasurePolicy and ComposeUiNode.SetResolvedCompositionLocals, and it uses Z0.a_2.B rather than
                    // KeyHashUpdater.update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    // Locals are set after the measure policy, the same order in which branch 4
                    // passes them to NodeSetters.
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when the remembered value differs from
                    // it, and the modifier is set after it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Updater<ComposeUiNode>(composer).set(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val titleColor = ThemeColors.titleColor(theme)
                    val textStyles = theme.textStyles
                    val titleStyle = textStyles.title
                    // The headline string is looked up through the StringProvider during
                    // composition. It is drawn as the first child with the theme's title colour
                    // and title style.
                    LabelTextUi.LabelText(null, titleColor, titleStyle, strings.getString(StringResources.headline.value as TextResource, composer, 0), 0, null, composer, 0, 49)
                    // Both paths leave one group open, and the single endReplaceGroup after the if
                    // closes it. The null path therefore emits an empty group under its own key.
                    if (messageKind == null) {
                        composer.startReplaceGroup(-1396849290)
                    } else {
                        composer.startReplaceGroup(-1396849289)
                        val bodyColor = ThemeColors.bodyColor(theme)
                        val bodyStyle = textStyles.body
                        // Each ordinal gets its own inner group and string key. Ordinals 0, 1 and
                        // 2 map to the first, second and third detail strings, and any other
                        // ordinal throws.
                        val detailText = when (messageKind.ordinal) {
                            0 -> {
                                composer.startReplaceGroup(1096941751)
                                val text = strings.getString(StringResources.detailForFirstKind.value as TextResource, composer, 0)
                                composer.endReplaceGroup()
                                text
                            }
                            1 -> {
                                composer.startReplaceGroup(1096945463)
                                val text = strings.getString(StringResources.detailForSecondKind.value as TextResource, composer, 0)
                                composer.endReplaceGroup()
                                text
                            }
                            2 -> {
                                composer.startReplaceGroup(1096950298)
                                val text = strings.getString(StringResources.detailForThirdKind.value as TextResource, composer, 0)
                                composer.endReplaceGroup()
                                text
                            }
                            else -> throw BranchErrors.unexpectedBranch(composer, 1096939660, false)
                        }
                        // The detail line uses the theme's body colour and body style, read once
                        // before the ordinal is matched.
                        LabelTextUi.LabelText(null, bodyColor, bodyStyle, detailText, 0, null, composer, 0, 49)
                    }
                    composer.endReplaceGroup()
                    // Ordinal 0 shows a progress indicator that takes no callback, and ordinal 1
                    // shows the action button.
                    when (footerMode.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(1617531200)
                            ProgressIndicatorUi.ProgressIndicator(composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(1617532645)
                            // The new CallbackLambda is built only when f reports onActionClick as
                            // changed or rememberedValue() returns Composer.Empty. Otherwise the value returned by rememberedValue()
                            // is passed to the button, so its identity holds across passes.
                            val actionChanged = composer.changed(onActionClick)
                            // Reuse the remembered click lambda unless the callback changed
                            var onClick = composer.rememberedValue()
                            if (actionChanged || onClick === Composer.Empty) {
                                // The new wrapper is stored with updateRememberedValue, so the
                                // next pass finds it in the same slot unless onActionClick
                                // changes.
                                onClick = CallbackLambda(24, onActionClick)
                                composer.updateRememberedValue(onClick)
                            }
                            ActionButtonUi.ActionButton(onClick as Function0<*>, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> throw BranchErrors.unexpectedBranch(composer, 1617529718, false)
                    }
                    // Closes the column node that holds the headline, the optional detail line and
                    // the footer.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                // title, subtitle and caption are plain Strings read from thirdArg, fourthArg and
                // fifthArg, and value is the String in secondArg.
                val title = thirdArg as String
                val icon = firstArg as k1.c_2
                val subtitle = fourthArg as String
                val value = secondArg as String
                val caption = fifthArg as String
                val composer = p1 as Composer
                SettingRowUi.SettingRow(title, icon, subtitle, value, caption, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // Fallback for every id outside 0 to 19, for example 20 or -1. It reads a
                // Modifier, a ComponentTheme, two Strings and an ImageResource, the image taken
                // from fifthArg.
                val modifier = firstArg as Modifier
                val theme = secondArg as ComponentTheme
                val image = fifthArg as ImageResource
                val title = thirdArg as String
                val subtitle = fourthArg as String
                val composer = p1 as Composer
                HeaderUi.Header(modifier, theme, image, title, subtitle, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}

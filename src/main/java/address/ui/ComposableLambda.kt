/*
 * Holds four untyped captured values and an integer selector, and on invoke casts those captures
 * to the types the selected branch expects and runs that branch. Most branches are Compose
 * content: p0 is the Composer and p1 the changed-flags int, and they either forward the captures
 * to one composable or first decide whether to run at all and otherwise skip to the group end.
 * Branches 17 and 18 instead treat p0 and p1 as an int id and a long size, and parse timestamp
 * records from zip extra fields into Ref holders that the caller supplies. Secondary constructors
 * place their arguments into the four fields and set the selector. Each cast depends on the caller
 * storing a value of the matching type at the matching position.
 */
package address.ui

import actions.PairAction
import amount.AmountInputs
import android.content.Context
import app.kyc2.AcquisitionBanner
import banner.AcquisitionBannerViews
import card.CardController
import cardlist.CardListContent
import com.garvatro.address.model.AddressEditScreenStyle
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.Utils
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem
import components.CardSchemeSelectors
import components.ContentScreens
import components.DetailsScreens
import components.FieldEditors
import components.FormScreens
import components.SavedCardLists
import components.ScreenActions
import components.TopBars
import content.ContentState
import details.DetailsModel
import filters.FilterState
import app.form.FormState
import header.HeaderDefaults
import header.HeaderModel
import java.io.IOException
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambda3
import links.LinkHandler
import lists.OfferLists
import locale.LocaleLabels
import offers.OfferModel
import references.FunctionReferenceAction
import rememberme.ComponentLookup
import rememberme.DefaultCardRows
import rememberme.LinkTexts
import rememberme.PayButtons
import rememberme.RememberMeHeaders
import app.support.RememberMeScreens
import rows.ActionRows
import savedcard.InstrumentError
import savedcard.InstrumentState
import savedcard.SavedCardStyles
import savedcards.SavedCardsController
import savedcards.SavedCardsMode
import savedcards.SavedCardsSection
import savedcards.SavedCardsState
import sections.SectionModel
import sections.Sections
import security.SecurityMenuRows
import selection.SelectionViews
import sorting.MergedComparator
import subtitles.SubtitleField
import titles.TitleField
import tokenized.ComponentLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

/**
 * Several lambda bodies merged into one class; [selector] picks the body that [invoke] runs.
 */
class ComposableLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val selector: Int
) : Function2<Any?, Any?, kotlin.Unit> {

    /**
     * Selector 21 matches no numbered case, so invoke falls to the else branch. That branch reads
     * styles from first, onClick from second, tokens from third and state from fourth, which is
     * the order this call stores them in.
     */
    constructor(styles: SavedCardStyles, tokens: DesignTokens, state: PaymentState, onClick: Function0<*>) :
            this(styles, onClick, tokens, state, 21)

    /**
     * Stores headerModel in first, onBack in second, modifier in third and onContinue in fourth,
     * which is the layout that case 4 reads back; flags is accepted but not stored.
     */
    constructor(modifier: Modifier, headerModel: HeaderModel, onBack: Function0<*>, onContinue: Function0<*>, flags: Int) :
            this(headerModel, onBack, modifier, onContinue, 4)

    /**
     * Passes the four values through in field order with the given selector; flags is dropped, as
     * it is in the other secondary constructors that take one.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, selector: Int) :
            this(first, second, third, fourth, selector)

    /**
     * The Function0 parameter comes third but is stored in field second, and the second parameter
     * is stored in field third, so callers must pass values in this parameter order, not in field
     * order.
     */
    constructor(first: Any?, third: Any?, second: Function0<*>, fourth: Any?, flags: Int, selector: Int) :
            this(first, second, third, fourth, selector)

    /**
     * The Function0 comes first and is stored in field second, and the next parameter goes to
     * field first; overloads are chosen by which position holds a Function0.
     */
    constructor(second: Function0<*>, first: Any?, third: Any?, fourth: Any?, flags: Int, selector: Int) :
            this(first, second, third, fourth, selector)

    /**
     * Returns nothing: the composable branches emit UI through the Composer in p0, and branches 17
     * and 18 write into Ref holders. A capture of the wrong type fails with ClassCastException at
     * its cast, before anything is emitted or read.
     */
    override fun invoke(p0: Any?, p1: Any?) {
        // Sentinel compared by identity against rememberedValue() results below. A match means no value has been
        // stored yet.
        val empty = Composer.Empty
        when (selector) {
            0 -> {
                val headerModel = first as HeaderModel
                val onBack = second as Function0<kotlin.Unit>
                val padding = third as A1.a_2
                val style = fourth as AddressEditScreenStyle
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer

                // The body runs unless the low two bits of changed equal 2, and bit 0 is passed as
                // the second argument; when the body is skipped, skipToGroupEnd keeps the composer
                // positioned at the end of this group.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = headerModel.title
                    val subtitle = headerModel.subtitle
                    // ec.k5_2.a is a static slot shared by every instance, so once it is non-null
                    // all later calls and recompositions reuse it and skip the construction below.
                    var arrowBack = ec.k5_2.a
                    // The back arrow is built once and cached.
                    if (arrowBack == null) {
                        val builder = l1.e_2(
                            "AutoMirrored.Filled.ArrowBack",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96
                        )
                        val defaultPath = l1.H_2.a
                        val fill = f1.O_2(f1.r_2.b)
                        // The capacity of 32 only presizes the list; eleven nodes are added below,
                        // in drawing order.
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(l1.n_2(20.0f, 11.0f))
                        pathNodes.add(l1.l(7.83f))
                        pathNodes.add(l1.u_2(5.59f, -5.59f))
                        pathNodes.add(l1.m(12.0f, 4.0f))
                        pathNodes.add(l1.u_2(-8.0f, 8.0f))
                        pathNodes.add(l1.u_2(8.0f, 8.0f))
                        pathNodes.add(l1.u_2(1.41f, -1.41f))
                        pathNodes.add(l1.m(7.83f, 13.0f))
                        pathNodes.add(l1.l(20.0f))
                        pathNodes.add(l1.z_2(-2.0f))
                        pathNodes.add(l1.j_2.c)
                        // The node list and fill are handed over together with builder, and
                        // builder.e() then produces the value that is stored in the shared slot.
                        l1.e_2.d(builder, pathNodes, fill)
                        arrowBack = builder.e()
                        ec.k5_2.a = arrowBack
                    }
                    // Passes the header's title and subtitle, the shared arrow value, onBack, the
                    // padding capture and the style's topAppBarViewStyle, with null in the unused
                    // slots; the trailing ints are forwarded as given.
                    TopBars.AppTopBar(
                        title,
                        subtitle,
                        arrowBack,
                        null,
                        onBack,
                        null,
                        null,
                        null,
                        padding,
                        false,
                        style.topAppBarViewStyle,
                        composerImpl,
                        0,
                        HeaderDefaults.topBarContent,
                        744
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            1 -> {
                val component = first as DiComponent
                val firstAction = second as Function0<kotlin.Unit>
                val secondAction = third as Function0<kotlin.Unit>
                val thirdAction = fourth as Function0<kotlin.Unit>
                // Forwards the four captures unchanged. p1 is not read: the changed flags come
                // from updateChangedFlags with a fixed value, as in the other forwarding branches.
                RememberMeScreens.RememberMeScreen(
                    component,
                    firstAction,
                    secondAction,
                    thirdAction,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            // Reads third before second, so the argument order given to ActionRow (title, text,
            // onClick) differs from the field order, where the Function0 sits in second.
            2 -> {
                val title = first as String
                val text = third as String
                val onClick = second as Function0<kotlin.Unit>
                val modifier = fourth as Modifier
                ActionRows.ActionRow(title, text, onClick, modifier, p0 as Composer, updateChangedFlags(3073))
            }

            3 -> {
                val sectionModel = first as SectionModel
                val actions = second as ScreenActions
                val onEvent = third as Function1<Any?, kotlin.Unit>
                val modifier = fourth as Modifier
                // A plain forwarding branch with no skip check: SectionContent decides for itself
                // whether to recompose.
                Sections.SectionContent(
                    sectionModel,
                    actions,
                    onEvent,
                    modifier,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            4 -> {
                // Reads modifier from third and headerModel from first, the positions that the
                // (modifier, headerModel, onBack, onContinue, flags) constructor assigns.
                val modifier = third as Modifier
                val headerModel = first as HeaderModel
                val onBack = second as Function0<kotlin.Unit>
                val onContinue = fourth as Function0<kotlin.Unit>
                RememberMeHeaders.RememberMeHeader(
                    modifier,
                    headerModel,
                    onBack,
                    onContinue,
                    p0 as Composer,
                    updateChangedFlags(7)
                )
            }

            5 -> {
                // Two controllers are captured: cardController supplies the selection callback,
                // and stateSource supplies the scheme style through currentState(). Both may be
                // the same object.
                val cardController = first as CardController
                val stateSource = second as CardController
                val schemesState = third as MutableState<Any?>
                val selectedSchemeState = fourth as MutableState<Any?>
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer

                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the end side gets padding, 8 dp; the other three sides are zero.
                    val modifier = androidx.compose.foundation.layout.d_2.r(
                        Modifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(8.0f), bottom = Dp(0.0f))
                    )
                    // schemesState.value must hold a Map. Reading it here during composition makes
                    // this group depend on that state.
                    val cardSchemes = schemesState.value as Map<*, *>
                    // The remembered callback is rebuilt on the first pass, or when cardController
                    // is a different instance from last time. Otherwise the stored reference is
                    // reused, so CardSchemeSelector receives the same function object.
                    val controllerChanged = composerImpl.changedInstance(cardController)
                    var rememberedValue = composerImpl.rememberedValue()
                    if (controllerChanged || rememberedValue === empty) {
                        // A bound reference of arity 1 to cardController's onCardSchemeSelected;
                        // invoking it hands the selected CardScheme to that controller instance.
                        val reference = FunctionReferenceLambda(
                            1,
                            cardController,
                            CardController::class.java,
                            "onCardSchemeSelected",
                            "onCardSchemeSelected\$card_standardRelease(Lcom/garvatro/components/ui/model/CardScheme;)V",
                            0,
                            3
                        )
                        composerImpl.updateRememberedValue(reference)
                        rememberedValue = reference
                    }
                    // selectedSchemeState.value is cast to a nullable CardScheme, so a null value
                    // is passed through as no selection.
                    CardSchemeSelectors.CardSchemeSelector(
                        modifier,
                        cardSchemes,
                        rememberedValue as Function1<Any?, kotlin.Unit>,
                        selectedSchemeState.value as CardScheme?,
                        stateSource.currentState().schemeStyle,
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            6 -> {
                val onClick = second as Function0<kotlin.Unit>
                // onClick is read from second and host from first, yet ContentScreen takes onClick
                // first.
                val host = first as I0.g2_2
                val contentState = third as ContentState
                val modifier = fourth as Modifier
                ContentScreens.ContentScreen(
                    onClick,
                    host,
                    contentState,
                    modifier,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            7 -> {
                val modifier = first as Modifier
                // banner sits in third and onClick in second; the call restores the order
                // AcquisitionBannerView expects.
                val banner = third as AcquisitionBanner
                val onClick = second as Function0<kotlin.Unit>
                val onDismiss = fourth as Function0<kotlin.Unit>
                AcquisitionBannerViews.AcquisitionBannerView(
                    modifier,
                    banner,
                    onClick,
                    onDismiss,
                    p0 as Composer,
                    updateChangedFlags(7)
                )
            }

            8 -> {
                val details = first as DetailsModel
                val actions = second as ScreenActions
                val text = third as String
                val secondaryText = fourth as String
                // Both strings come from the third and fourth captures; a null in either fails at
                // the non-null String cast.
                DetailsScreens.DetailsScreen(details, actions, text, secondaryText, p0 as Composer, updateChangedFlags(1))
            }

            9 -> {
                // The nullable cast lets a null index reach IndexSelector unchanged.
                val selectedIndex = first as Int?
                val onSelect = third as Function1<Any?, kotlin.Unit>
                val onConfirm = second as Function0<kotlin.Unit>
                val onDismiss = fourth as Function0<kotlin.Unit>
                SelectionViews.IndexSelector(
                    selectedIndex,
                    onSelect,
                    onConfirm,
                    onDismiss,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            10 -> {
                val modifier = first as Modifier
                val amount = second as String
                val currency = third as Currency
                val onAmountChange = fourth as Function1<Any?, kotlin.Unit>
                // The amount is passed as a String together with the Currency; onAmountChange
                // receives whatever AmountInput reports.
                AmountInputs.AmountInput(
                    modifier,
                    amount,
                    currency,
                    onAmountChange,
                    p0 as Composer,
                    updateChangedFlags(7)
                )
            }

            11 -> {
                val text = first as String
                val onClick = second as Function0<kotlin.Unit>
                val linkHandler = third as LinkHandler
                val context = fourth as Context
                // Context is captured as fourth and passed on to LinkText with the link handler.
                LinkTexts.LinkText(text, onClick, linkHandler, context, p0 as Composer, updateChangedFlags(1))
            }

            12 -> {
                val locale = first as VengaLocale
                val modifier = second as Modifier
                val textStyle = third as I1.P_2
                // Both text styles share one type and are taken from third and fourth in that
                // order.
                val secondaryTextStyle = fourth as I1.P_2
                LocaleLabels.LocaleLabel(
                    locale,
                    modifier,
                    textStyle,
                    secondaryTextStyle,
                    p0 as Composer,
                    updateChangedFlags(49)
                )
            }

            13 -> {
                val onClick = second as Function0<kotlin.Unit>
                // Like the constructor that takes its Function0 first, this branch keeps modifier
                // in first and onClick in second.
                val modifier = first as Modifier
                val appearance = third as o0.I_2
                val layout = fourth as o0.y_2
                o0.B_2.a(onClick, modifier, appearance, layout, p0 as Composer, updateChangedFlags(1))
            }

            14 -> {
                val onValueChange = first as Function1<Any?, kotlin.Unit>
                val subtitleField = second as SubtitleField
                val titleField = third as TitleField
                val value = fourth as String
                // onValueChange is the first capture here, ahead of the two field models and the
                // current value.
                FieldEditors.FieldEditor(
                    onValueChange,
                    subtitleField,
                    titleField,
                    value,
                    p0 as Composer,
                    updateChangedFlags(3073)
                )
            }

            15 -> {
                val offer = first as OfferModel
                val filterState = second as FilterState
                val onSelect = third as Function1<Any?, kotlin.Unit>
                val modifier = fourth as Modifier
                // A plain forwarding branch; filterState and onSelect go to OfferList unchanged.
                OfferLists.OfferList(
                    offer,
                    filterState,
                    onSelect,
                    modifier,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            16 -> {
                val modifier = first as Modifier
                val formState = third as FormState
                val onClick = second as Function0<kotlin.Unit>
                val onChange = fourth as Function1<Any?, kotlin.Unit>
                // formState is read from third and onClick from second, matching the constructor
                // that puts its Function0 in the third parameter.
                FormScreens.FormScreen(
                    modifier,
                    formState,
                    onClick,
                    onChange,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            17 -> {
                // Here p0 and p1 are an extra-field id and its declared size, not composer data. A
                // holder is written only when its flag bit is set, so otherwise it keeps whatever
                // value it already had.
                val source = first as wr.k_2
                val modifiedAt = second as Ref.ObjectRef<Any?>
                val accessedAt = third as Ref.ObjectRef<Any?>
                val createdAt = fourth as Ref.ObjectRef<Any?>
                val extraId = p0 as Int
                val extraSize = p1 as Long

                // Extended timestamp extra field (0x5455): a flags byte followed by one int per flagged time.
                if (extraId == 21589) {
                    // Counts the bytes needed: 1 for the flags byte, plus 4 for each flagged time.
                    var requiredSize = 1L
                    // Checked before readByte, so a zero-length field throws here instead of
                    // reading a byte it does not own.
                    if (extraSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = source.readByte().toInt()
                    val hasModifiedAt = (flags and 1) == 1
                    val hasAccessedAt = (flags and 2) == 2
                    val hasCreatedAt = (flags and 4) == 4
                    // Assigns rather than adds: the count is 1 at this point, so 5 equals 1 plus
                    // 4.
                    if (hasModifiedAt) {
                        requiredSize = 5L
                    }
                    if (hasAccessedAt) {
                        requiredSize += 4L
                    }
                    // For example, flags 7 gives 5, then 9, then 13 with the creation time, so an
                    // extraSize of 12 throws. Flags 2 alone gives 1 plus 4, which is 5. Bits above
                    // the low three add nothing.
                    if (extraSize < (if (hasCreatedAt) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Reads run in bit order 0, 1, 2, one per set bit, so the holders fill in the
                    // order the values appear after the flags byte.
                    if (hasModifiedAt) {
                        modifiedAt.element = source.o0()
                    }
                    if (hasAccessedAt) {
                        accessedAt.element = source.o0()
                    }
                    if (hasCreatedAt) {
                        createdAt.element = source.o0()
                    }
                }
            }

            18 -> {
                // Here p0 is an attribute tag and p1 its size. Tags other than 1 return without
                // reading from source.
                val modifiedAt = first as Ref.ObjectRef<Any?>
                val source = second as wr.B_2
                val accessedAt = third as Ref.ObjectRef<Any?>
                val createdAt = fourth as Ref.ObjectRef<Any?>
                val attributeTag = p0 as Int
                val attributeSize = p1 as Long
                // NTFS attribute tag 0x0001 holds three 8-byte timestamps.
                if (attributeTag == 1) {
                    // Only this branch sets modifiedAt, so a non-null value means tag 1 was
                    // already seen. This relies on the caller starting with a null holder; a
                    // pre-filled holder would make the first tag throw.
                    if (modifiedAt.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // 24 is three 8-byte values; any other size, larger or smaller, is rejected
                    // before anything is read.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // Reads the three values in order into modified, accessed and created.
                    modifiedAt.element = source.e()
                    accessedAt.element = source.e()
                    createdAt.element = source.e()
                }
            }

            19 -> {
                val item = first as SettingsSecurityMenuItem
                val onClick = second as Function0<kotlin.Unit>
                val onToggle = third as Function1<Any?, kotlin.Unit>
                val modifier = fourth as Modifier
                // A plain forwarding branch; onToggle is the Function1 in third and onClick the
                // Function0 in second.
                SecurityMenuRows.SecurityMenuRow(
                    item,
                    onClick,
                    onToggle,
                    modifier,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
            }

            20 -> {
                // Chooses between a single default-card row and the full saved-card list. The
                // three State captures are passed on so that child content can look up payment
                // state and selection for each item.
                val section = first as SavedCardsSection
                val designTokens = section.designTokens
                val styles = section.styles
                val controller = section.controller
                val uiState = second as State<Any?>
                val paymentStates = third as State<Any?>
                val selections = fourth as State<Any?>
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer

                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val defaultInstrument: StoredCardInstrument? = controller.defaultInstrument()
                    val stateHolder = controller.state
                    val rowMapper = controller.rowMapper
                    // The default row is possible only when the controller reports a default
                    // instrument; rowMapper turns it into the row item.
                    val defaultItem: SavedCardRowItem? = if (defaultInstrument != null) {
                        rowMapper.map(defaultInstrument)
                    } else {
                        null
                    }

                    // Mode DEFAULT with a null defaultItem falls through to the list branch, so a
                    // missing default shows the list instead of an empty area.
                    if ((uiState.value as SavedCardsState).mode == SavedCardsMode.DEFAULT && defaultItem != null) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving. Switching between the default row and the list therefore
                        // replaces the other branch's remembered slots instead of reading them
                        // under the wrong layout.
                        composerImpl.startReplaceGroup(946431417)
                        // Looks up the default item's payment state by its id across the
                        // payment-state and selection holders.
                        val paymentState = SavedCardsSection.paymentStateFor(paymentStates, selections, defaultItem.id)
                        val actionEnabled = section.actionEnabled
                        // A null component means the row gets null content; otherwise its content
                        // is wrapped as a composable lambda.
                        val component: TokenizableComponent? = ComponentLookup.componentFor(controller, defaultItem.id)
                        val componentContent: androidx.compose.runtime.internal.ComposableLambda?
                        if (component == null) {
                            // Even the empty branch calls startReplaceGroup and then endReplaceGroup(), so both branches
                            // make the same pair of calls.
                            composerImpl.startReplaceGroup(-725037668)
                            composerImpl.endReplaceGroup()
                            componentContent = null
                        } else {
                            composerImpl.startReplaceGroup(-725037667)
                            componentContent = composableLambda(composerImpl, 434369195, true, ComponentLambda(20, component))
                            composerImpl.endReplaceGroup()
                        }

                        // Rebuilt when controller is a new instance. The reference is bound to a
                        // specific controller, so reusing an old one would call expand on the
                        // previous instance.
                        val controllerChanged = composerImpl.changedInstance(controller)
                        var expandAction = composerImpl.rememberedValue()
                        if (controllerChanged || expandAction === empty) {
                            // A bound reference of arity 0 to the controller's expand method.
                            val reference = FunctionReferenceAction(
                                0,
                                controller,
                                SavedCardsController::class.java,
                                "expand",
                                "expand()V",
                                0,
                                16
                            )
                            composerImpl.updateRememberedValue(reference)
                            expandAction = reference
                        }
                        val onExpand = expandAction as Function0<kotlin.Unit>

                        // Uses or rather than ||, so both changedInstance calls run on every pass
                        // and the composer sees the same sequence of checks each time.
                        val selectionChanged = composerImpl.changedInstance(section) or composerImpl.changedInstance(defaultItem)
                        var selectAction = composerImpl.rememberedValue()
                        if (selectionChanged || selectAction === empty) {
                            // PairAction captures section and defaultItem, so it is rebuilt
                            // whenever either instance changes.
                            selectAction = PairAction(14, section, defaultItem)
                            composerImpl.updateRememberedValue(selectAction)
                        }
                        val onSelect = selectAction as Function0<kotlin.Unit>

                        val rowStable = SavedCardRowItem.`$stable`
                        val tokensStable = DesignTokens.`$stable`
                        // The last argument packs the generated $stable values at shifts 0, 3, 6
                        // and 9, with 8 also set in the DesignTokens part.
                        DefaultCardRows.DefaultCardRow(
                            actionEnabled,
                            designTokens,
                            defaultItem,
                            componentContent,
                            styles,
                            paymentState,
                            onExpand,
                            onSelect,
                            composerImpl,
                            rowStable or ((8 or tokensStable) shl 3) or (tokensStable shl 6) or
                                    (PaymentState.`$stable` shl 9)
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(946460464)
                        val stateFactory = controller.stateFactory
                        val instrumentStates = controller.instrumentStates

                        // Instruments whose instrumentReference is null or blank are dropped here
                        // and again in the second pass, so they appear in neither list.
                        val selectableInstruments = (stateHolder.a.value as SavedCardsState).instruments
                            .filter { instrument ->
                                val reference = instrument.instrumentReference
                                reference != null && !reference.isBlank()
                            }
                            .filter { instrument ->
                                val messages = (stateHolder.a.value as SavedCardsState).messages
                                // Uses the state stored for the instrument, or a fresh one from
                                // stateFactory when none is stored.
                                var instrumentState = instrumentStates[instrument] as InstrumentState?
                                    ?: stateFactory.create(instrument)
                                val blocked = instrumentState.isBlocked
                                val reference = instrument.instrumentReference
                                // A message for this reference becomes the error only when the
                                // state has no error yet and the instrument is not blocked. The
                                // replacement is local to this filter and is not written back to
                                // instrumentStates.
                                if (reference != null && messages.containsKey(reference) &&
                                    instrumentState.error == null && !blocked
                                ) {
                                    instrumentState = InstrumentState(blocked, InstrumentError(messages[reference] as String))
                                }
                                // Selectable instruments make up the saved list; the pass below
                                // repeats the same computation with the result negated to build
                                // the other list.
                                instrumentState.isSelectable()
                            }
                        // Saved items keep the order of the state's instruments; only the other
                        // list is sorted.
                        val savedItems = selectableInstruments.map { rowMapper.map(it) }

                        val selectedId = controller.selectedInstrumentId()

                        val otherInstruments = (stateHolder.a.value as SavedCardsState).instruments
                            .filter { instrument ->
                                val reference = instrument.instrumentReference
                                reference != null && !reference.isBlank()
                            }
                            .filter { instrument ->
                                val messages = (stateHolder.a.value as SavedCardsState).messages
                                var instrumentState = instrumentStates[instrument] as InstrumentState?
                                    ?: stateFactory.create(instrument)
                                val blocked = instrumentState.isBlocked
                                val reference = instrument.instrumentReference
                                if (reference != null && messages.containsKey(reference) &&
                                    instrumentState.error == null && !blocked
                                ) {
                                    instrumentState = InstrumentState(blocked, InstrumentError(messages[reference] as String))
                                }
                                !instrumentState.isSelectable()
                            }
                        // MergedComparator with selector 11 and the controller orders the
                        // non-selectable instruments before they are mapped to rows.
                        val otherItems = otherInstruments
                            .sortedWith(MergedComparator(11, controller))
                            .map { rowMapper.map(it) }

                        val headerContent: androidx.compose.runtime.internal.ComposableLambda?
                        if (section.actionEnabled) {
                            composerImpl.startReplaceGroup(-724154012)
                            headerContent = composableLambda(composerImpl, -195043141, true, MergedLambda(section, paymentStates, selections, 15))
                            composerImpl.endReplaceGroup()
                        } else {
                            // The startReplaceGroup and endReplaceGroup() pair is kept even when no header is built,
                            // matching the other branch.
                            composerImpl.startReplaceGroup(-723834836)
                            composerImpl.endReplaceGroup()
                            headerContent = null
                        }

                        // The subtitle comes from styles.strings by resource id. The header style
                        // takes its color and font from styles.designTokens, while the list itself
                        // receives section.designTokens.
                        val subtitle = styles.strings.getString(2131886725)
                        val utils = Utils
                        val styleTokens = styles.designTokens
                        // Beyond the three row sources, the list receives a literal string, the
                        // optional header, and two composable lambdas built from the section and
                        // its states; two trailing slots are null.
                        SavedCardLists.SavedCardList(
                            savedItems,
                            selectedId,
                            otherItems,
                            designTokens,
                            "stored_card_saved_row_",
                            headerContent,
                            styles.headerStyle(subtitle, utils.primaryColor(styleTokens), utils.labelFont(styleTokens)),
                            composableLambda(composerImpl, -558282124, true, ComposableLambda3(24, section)),
                            composableLambda(composerImpl, 98426402, true, CardListContent(section, paymentStates, selections)),
                            null,
                            null,
                            composerImpl,
                            (DesignTokens.`$stable` shl 9) or 0x6c06000,
                            0,
                            1536
                        )
                        // Closes the list branch's replace group, pairing with the
                        // startReplaceGroup call at the top of this branch.
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for selector 21, set by the first secondary constructor, and for any
                // other value outside 0 to 20.
                val styles = first as SavedCardStyles
                val tokens = third as DesignTokens
                val state = fourth as PaymentState
                val onClick = second as Function0<kotlin.Unit>
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer

                // Uses the same skip check on changed as the other restartable branches.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val tokensStable = DesignTokens.`$stable`
                    // The flag word puts (8 or DesignTokens.$stable) in the low bits,
                    // DesignTokens.$stable again at shift 3, and PaymentState.$stable at shift 6.
                    PayButtons.PayButton(
                        styles,
                        tokens,
                        state,
                        onClick,
                        composerImpl,
                        (tokensStable shl 3) or (8 or tokensStable) or (PaymentState.`$stable` shl 6)
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}

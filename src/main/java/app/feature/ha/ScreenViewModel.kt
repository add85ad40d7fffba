/*
 * Maps wallet responses into the wallet screen view state, with one saved card row per payment
 * method plus a fixed add-card row, and drives selection from several flows. The init block starts
 * four coroutines. One writes each mapped response into stateRepository. One turns non-empty ids
 * from rmStateManager into a row tap through WalletItemsCollector. One runs onCardAdded on each
 * payment state. One sends a metadata request when the selection moves to the add-card id.
 * stateRepository holds the shared selection state, which these coroutines, the add-card row and
 * SelectCardAction all read and rewrite.
 */
package app.feature.ha

import com.jalronex.application.R

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core4.RiskManager
import app.rememberme.StateFlowHolder
import app.support.CardSchemes
import app.support.cardTypeLabel
import app.support2.PaymentComponentUtils
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateRepository
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.Utils
import cvvcomponent.CvvComponent
import content.IconStyle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import localisation.ResourceProvider
import flow.collect.WalletViewModelSource
import app.payment.PaymentProcessor
import paymentstate.PaymentStateRepository
import rmstate.RmStateHolder
import rmstate.RmStateManagerImpl
import uistate.CvvComponentState
import wallet.ui.RememberMeCallback
import wallet.ui.WalletScreenStyle
import wallet.ui.WalletScreenViewState
import java.util.Calendar
import java.util.Date

class ScreenViewModel(
    tokens: DesignTokens?,
    val cvvDelegate: RiskManager,
    private val resourceProvider: ResourceProvider,
    private val walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
    private val style: WalletScreenStyle,
    private val onSendCardMetaDataRequest: (String?, Map<String, Any?>?) -> Unit,
    paymentStateRepository: PaymentStateRepository,
    private val logoutUseCase: WalletViewModelSource,
    val supportedSchemes: List<CardScheme>,
    val supportedTypes: List<CardTypeName>,
    val isRememberMeEnabled: Boolean,
    val hasCvvRequirement: Boolean,
    val stateRepository: PrimitiveStateFlowRepository<WalletScreenViewState?>,
    val cardMetadataRepository: PrimitiveStateRepository<*>,
    val onCardAdded: RememberMeCallback?,
    addCardView: @Composable () -> Unit,
    val rmStateManager: RmStateHolder,
    val walletButtonDelegate: PaymentProcessor,
    private val screenEventNavigationRepository: PrimitiveSharedFlowRepository<*>,
    private val rememberMeAddCardMetadataProvider: () -> Map<String, Any?>,
) : ViewModel() {

    /**
     * Set once at construction, so every expiry check in toViewState compares against the moment
     * the view model was built, not the moment of mapping.
     */
    private val utcCalendar: Calendar = Calendar.getInstance().apply {
        time = Date()
    }

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Same flow as stateRepository.flow; SelectCardAction and WalletItemsCollector read its
     * current value to find the selection and the rows.
     */
    val cardsFlow = stateRepository.flow

    val paymentState = paymentStateRepository.state

    /**
     * Uses the same id string that toViewState falls back to and that the fourth init coroutine
     * filters on, so checking this row leads to a metadata request.
     */
    val addCardItem = SavedCardRowItem(
        id = "ADD_CARD_ITEM_ID",
        schemeImageStyle = SchemeImageStyle(
            schemeImage = IconStyle(
                imageId = R.drawable.cko_ic_card_generic,
                tintColor = Utils.primaryColor(tokens),
            )
        ),
        isFavourite = false,
        isDefault = true,
        isExpired = false,
        defaultLabelViewItem = style.defaultLabelViewItem,
        expiredLabelViewItem = style.expiredLabelViewItem,
        textLabelViewItem = style.textLabelViewItem.copy(
            text = style.textLabelViewItem.text.copy(
                value = StateFlowHolder.of(resourceProvider.getString(R.string.cko_stored_payment_add_card))
            )
        ),
        infoViewItem = style.infoImageStyle,
        infoLabelViewItem = style.infoLabelViewItem,
        onCheckedChange = {
            stateRepository.update(stateRepository.flow.value?.copy(selectedMethodId = "ADD_CARD_ITEM_ID"))
        },
        enabled = false,
        onClick = addCardView
    )

    init {
        // A null response maps to a null view state, which is still written to stateRepository.
        viewModelScope.launch(Dispatchers.Main) {
            walletRepository.flow
                .map { response -> toViewState(response) }
                .collect { viewState -> stateRepository.update(viewState) }
        }
        viewModelScope.launch {
            // A saved card row's onCheckedChange is a SelectCardAction, whose first step sets the
            // rm state back to an empty string. The non-empty filter drops that value, so a
            // selection does not feed back into itself. The cast requires rmStateManager to be an
            // RmStateManagerImpl.
            flow {
                (rmStateManager as RmStateManagerImpl).state
                    .filter { it.isNotEmpty() }
                    .collect(WalletItemsCollector(this, this@ScreenViewModel))
            }.collect { item -> item.onCheckedChange?.invoke() }
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Every emission of paymentState runs the onCardAdded action.
            paymentState.collect { onCardAdded?.action?.invoke() }
        }
        viewModelScope.launch {
            // distinctUntilChanged makes the request fire once per move onto the add-card id, not
            // on each later state update while it stays selected, such as a cvvInput change.
            stateRepository.flow
                .map { it?.selectedMethodId }
                .distinctUntilChanged()
                .filter { it == "ADD_CARD_ITEM_ID" }
                .collect { onSendCardMetaDataRequest(it, rememberMeAddCardMetadataProvider()) }
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun toViewState(response: GetWalletResponse?): WalletScreenViewState? {
        // With no response there are no rows to build, so the screen state becomes null.
        if (response == null) return null
        val paymentMethods = response.paymentMethods
        // First saved card whose scheme and card type are both supported
        val firstSupported = paymentMethods.firstOrNull { method ->
            val scheme = method.cardDetails.scheme?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }
            // A scheme that normalises or resolves to null is never in supportedSchemes, so such a
            // card cannot be preselected.
            supportedSchemes.contains(scheme) &&
                supportedTypes.contains(CardTypeName.fromString(method.cardDetails.cardType))
        }
        // The first supported card is preselected; with none, the add-card row is selected
        // instead.
        val selectedMethodId = firstSupported?.id ?: "ADD_CARD_ITEM_ID"
        val primaryScheme = firstSupported?.cardDetails?.scheme
            ?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }
        val secondaryScheme = firstSupported?.cardDetails?.secondaryScheme
            ?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }
        val resolvedScheme = firstSupported?.let { PaymentComponentUtils.resolveScheme(it) }
        // CVV lengths are set up front for the preselected card only when it has a resolved scheme
        // or CVV is required. The delegate and the CVV component config get the same list, as
        // SelectCardAction does on later taps.
        if (firstSupported != null && (resolvedScheme != null || hasCvvRequirement)) {
            val lengths = RiskManager.cvvLengths(primaryScheme, secondaryScheme)
            cvvDelegate.lengths = lengths
            ((cvvDelegate.component as CvvComponent).state as CvvComponentState).cvv.config.lengths.value =
                lengths.toList()
        }
        // The onCardAdded action runs once for every non-null response mapped here.
        onCardAdded?.action?.invoke()
        val headerViewItem = style.emailItem.copy(
            text = style.emailItem.text.copy(value = StateFlowHolder.of(response.email ?: ""))
        )
        val walletListItems = paymentMethods.map { item ->
            val cardDetails = item.cardDetails
            val expiryMonth = cardDetails.expiryMonth
            val expiryYear = cardDetails.expiryYear
            val isExpired = if (expiryMonth != null && expiryYear != null) {
                val currentYear = utcCalendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so adding one gives 1 to 12 to match expiryMonth.
                val currentMonth = utcCalendar.get(Calendar.MONTH) + 1
                // In month 3 of year Y, a card expiring in month 2 of Y is expired while month 3
                // of Y is still valid; without a month or year the card counts as not expired.
                expiryYear < currentYear || expiryYear == currentYear && expiryMonth < currentMonth
            } else {
                false
            }
            val scheme = cardDetails.scheme?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }
            val itemSecondaryScheme = cardDetails.secondaryScheme
                ?.let { CardSchemes.normalize(it) }?.let { CardSchemes.fromName(it) }
            val itemResolvedScheme = PaymentComponentUtils.resolveScheme(item)
            val cardTypeName = CardTypeName.fromString(cardDetails.cardType)
            // Also decides whether the row is enabled, so rows without a resolved scheme are
            // disabled unless CVV is required.
            val shouldResetLengths = itemResolvedScheme != null || hasCvvRequirement
            // An unsupported card type wins over an unsupported scheme: a card failing both shows
            // the card type label, and a card failing neither keeps the style's default info
            // label.
            val infoLabelText = when {
                cardTypeName != null && !supportedTypes.contains(cardTypeName) ->
                    cardTypeName.cardTypeLabel(resourceProvider)

                scheme != null && !supportedSchemes.contains(scheme) ->
                    resourceProvider.getFormattedString(
                        arrayOf(scheme.name),
                        R.string.cko_payment_method_type_not_supported
                    )

                else -> null
            }
            // Expired cards are never marked favourite. isDefault is true for every row whose
            // scheme and type are both supported, so several rows can carry it at once. The text
            // label shows four middle dots before last4.
            SavedCardRowItem(
                id = item.id,
                schemeName = cardDetails.schemeName,
                schemeImageStyle = SchemeImageStyle(
                    schemeImage = IconStyle(
                        imageId = scheme?.imageId ?: R.drawable.cko_ic_card_generic
                    ),
                    secondarySchemeImage = itemResolvedScheme?.let {
                        // The secondary icon comes from the resolved scheme, not from
                        // itemSecondaryScheme, which only feeds the CVV lengths in
                        // SelectCardAction.
                        IconStyle(imageId = it.imageId ?: R.drawable.cko_ic_card_generic)
                    }
                ),
                isFavourite = if (isExpired) false else item.isFavourite,
                isDefault = supportedSchemes.contains(scheme) && supportedTypes.contains(cardTypeName),
                isExpired = isExpired,
                defaultLabelViewItem = style.defaultLabelViewItem,
                expiredLabelViewItem = style.expiredLabelViewItem,
                textLabelViewItem = style.textLabelViewItem.copy(
                    text = style.textLabelViewItem.text.copy(
                        value = StateFlowHolder.of("\u00b7\u00b7\u00b7\u00b7 ${cardDetails.last4}")
                    )
                ),
                infoViewItem = style.infoImageStyle,
                infoLabelViewItem = if (infoLabelText != null) {
                    style.infoLabelViewItem.copy(
                        text = style.infoLabelViewItem.text.copy(value = StateFlowHolder.of(infoLabelText))
                    )
                } else {
                    style.infoLabelViewItem
                },
                onCheckedChange = SelectCardAction(
                    this,
                    item,
                    shouldResetLengths,
                    scheme,
                    itemSecondaryScheme
                ),
                enabled = shouldResetLengths,
            )
        }
        // Every new response rebuilds the whole state, so a selection made earlier through
        // SelectCardAction is replaced by the fresh preselection; arguments are positional and
        // must follow the constructor's order.
        return WalletScreenViewState(
            selectedMethodId,
            headerViewItem,
            style.errorLabelViewItem,
            style.logoutItem,
            style.buttonItem,
            style.defaultPaymentItem,
            false,
            style.overflowImageStyle,
            walletListItems,
            addCardItem,
            isRememberMeEnabled,
            ""
        )
    }

}

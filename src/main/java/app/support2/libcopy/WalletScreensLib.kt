/*
 * Composes the wallet payment screen. It collects paymentStateFlow and builds an optional
 * pay-button footer from the error label and showPayButton. It then gives
 * PaymentComposables.ThemedSurface the list items, the selected id and one lambda per section. The
 * same footer lambda, or null, goes both to ThemedSurface as its footer and into AddCardSection,
 * so both see the same decision.
 */
package app.support2

// Library code that R8 merged into WalletScreens.kt (no project caller): kept verbatim, out of the build.


    @Composable
    fun walletContent(
        tokens: DesignTokens?,
        showRememberMeHeader: Boolean,
        kmpRememberMe: CheckoutKMPRememberMe,
        getToKnowUsItem: TextItem,
        onInfoClick: () -> Unit,
        selectedMethodId: String,
        logoutTextItem: TextItem,
        emailItem: TextItem,
        overflowImageStyle: ImageStyle,
        walletListItems: List<Any?>,
        addCardItem: SavedCardRowItem,
        onLogoutClick: () -> Unit,
        defaultPaymentItem: TextItem,
        isDefaultPayment: Boolean,
        onDefaultPaymentChanged: (Boolean) -> Unit,
        walletCvvViewState: WalletCvvViewState,
        showPayButton: Boolean,
        buttonItem: ButtonItem,
        errorLabelViewItem: TextItem,
        onPayButtonClick: () -> Unit,
        paymentStateFlow: StateFlow<Any?>
    ) {
        // collectAsState keeps the latest emission as Compose state and recomposes when it
        // changes. The State object itself, not its value, is handed to PayButtonFooter.
        val paymentState = paymentStateFlow.collectAsState()
        // Any non-empty text in the error label counts as an error. This both decides whether the
        // footer exists and is passed into it.
        val hasError = errorLabelViewItem.textState.text.value.isNotEmpty()
        // The footer is only shown when the pay button is visible or an error is present
        val payButton: (@Composable () -> Unit)? =
            if (!showPayButton && !hasError) null
            else ({
                // The footer receives both hasError and showPayButton, because it exists when
                // either holds and can therefore be reached with only one of them true.
                PayButtonFooter(
                    hasError,
                    errorLabelViewItem,
                    showPayButton,
                    buttonItem,
                    onPayButtonClick,
                    tokens,
                    paymentState
                )
            })
        // Each section is passed as a lambda, so ThemedSurface decides whether and where each one
        // is composed. The callbacks reach their sections unchanged.
        PaymentComposables.ThemedSurface(
            items = walletListItems,
            selectedId = selectedMethodId,
            tokens = tokens,
            testTagPrefix = "rm_wallet_list_item_",
            footer = payButton,
            cvvContent = { WalletCvvContent(walletCvvViewState) },
            addCardContent = {
                AddCardSection(
                    selectedMethodId,
                    addCardItem,
                    payButton,
                    tokens,
                    defaultPaymentItem,
                    isDefaultPayment,
                    onDefaultPaymentChanged
                )
            },
            logoutContent = {
                LogoutSection(tokens, logoutTextItem, emailItem, overflowImageStyle, onLogoutClick)
            },
            headerContent = {
                RememberMeHeader(showRememberMeHeader, kmpRememberMe, tokens, getToKnowUsItem, onInfoClick)
            }
        )
    }

import androidx.compose.runtime.collectAsState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import app.support.PaymentComposables
import wallet.items.ButtonItem
import wallet.items.TextItem
import wallet.style.ImageStyle
import wallet.ui.WalletCvvViewState
import kotlinx.coroutines.flow.StateFlow

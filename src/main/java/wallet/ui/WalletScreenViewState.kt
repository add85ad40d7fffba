/*
 * Holds what the wallet screen renders at one moment: the selected method id, styled items, list
 * rows, the add-card row, whether to show the pay button and the entered CVV text.
 */
package wallet.ui

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import designitems.ButtonItem
import component.state.CardDesignState
import content.IconStyle

data class WalletScreenViewState(
    val selectedMethodId: String,
    val emailItem: CardDesignState,
    val errorLabelViewItem: CardDesignState,
    val logoutItem: CardDesignState,
    val buttonItem: ButtonItem,
    val defaultPaymentItem: CardDesignState,
    val defaultPaymentChecked: Boolean,
    val overflowImageStyle: IconStyle,
    val walletListItems: List<ViewState>,
    val addCardItem: SavedCardRowItem,
    val showPayButton: Boolean,
    val cvvInput: String
)

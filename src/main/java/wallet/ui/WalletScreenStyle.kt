/*
 * Holds the wallet screen's visual styling: card design states for its labels and items, the
 * button, and the overflow and info icon styles.
 */
package wallet.ui

import designitems.ButtonItem
import component.state.CardDesignState
import content.IconStyle

data class WalletScreenStyle(
    val emailItem: CardDesignState,
    val errorLabelViewItem: CardDesignState,
    val logoutItem: CardDesignState,
    val defaultPaymentItem: CardDesignState,
    val buttonItem: ButtonItem,
    val overflowImageStyle: IconStyle,
    val expiredLabelViewItem: CardDesignState,
    val defaultLabelViewItem: CardDesignState,
    val textLabelViewItem: CardDesignState,
    val infoLabelViewItem: CardDesignState,
    val infoImageStyle: IconStyle
)

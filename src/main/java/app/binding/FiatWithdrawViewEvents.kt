package app.binding

import app.withdraw.FiatWithdrawEvent
import app.iban.IbanFormData

/** The screen opened for this fiat wallet: its wallet, limits and IBANs load. */
data class InitEvent(val fiatWalletUuid: String) : FiatWithdrawEvent

/** The selected bank account was tapped: the account drawer opens. */
data object BankAccountClickEvent : FiatWithdrawEvent

/** An IBAN was typed into the drawer's field: it is checked. */
data class IbanInputEvent(val iban: String) : FiatWithdrawEvent

/** A new IBAN was submitted: it is added to the wallet's withdraw accounts. */
data class SubmitIbanEvent(val data: IbanFormData) : FiatWithdrawEvent

/** The drawer's search text changed. */
data class SearchIbanEvent(val query: String) : FiatWithdrawEvent

/** A bank account was picked in the drawer. */
data class SelectBankAccountEvent(val uuid: String) : FiatWithdrawEvent

/** The bank account drawer was closed. */
data object BankAccountDrawerClosedEvent : FiatWithdrawEvent

/** Withdraw was tapped: location is checked again and the summary shown. */
data object ConfirmWithdrawEvent : FiatWithdrawEvent

/** The description field was tapped. */
data object DescriptionClickEvent : FiatWithdrawEvent

/** The screen was shown. */
data object ScreenViewEvent : FiatWithdrawEvent

/** Back was tapped. */
data object BackClickEvent : FiatWithdrawEvent

/** A VPN was detected: the VPN screen opens. */
data object VpnDetectedNavigation : WalletEvent

/** The bank account drawer opens for this wallet, the given IBAN selected (the view model's name for ShowIbansEvent). */
typealias BankAccountsNavigation = ShowIbansEvent

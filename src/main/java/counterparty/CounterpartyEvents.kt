package counterparty

/** Asks for the wallet lists; the view model answers with [ShowWalletsBottomSheet]. */
object WalletListEvent : TransferActionEvent

/** The continue button: submits the counterparty data, then [ContinueEffect]. */
object ContinueClickedEvent : TransferActionEvent

/** The view model's name for [ShowWalletsBottomSheet]. */
typealias ShowWalletsBottomSheetEffect = ShowWalletsBottomSheet


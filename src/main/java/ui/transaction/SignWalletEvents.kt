package ui.transaction

/** Opens the wallet-signing link: the cached one, or one fetched from the server. */
data object BackEvent3 : TransactionEvent

/** Back from the signing link: waits for the transaction to leave PENDING. */
data object BluetoothProbe : TransactionEvent

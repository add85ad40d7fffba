/*
 * Settings event naming a wallet and a transaction by UUID strings.
 */
package app.settings

data class DataEvent(val walletUuid: String,
                     val transactionUuid: String) : SettingsBaseEvent

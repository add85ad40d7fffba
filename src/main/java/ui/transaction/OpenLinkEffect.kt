/*
 * Asks the fragment to open this sign link in a custom tab.
 */
package ui.transaction

data class OpenLinkEffect(val link: String) : TransactionAction

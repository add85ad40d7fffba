/*
 * Event asking to show a fiat wallet's withdraw accounts, with one preselected.
 */
package app.binding

data class ShowIbansEvent(val fiatWalletUuid : String, val initialIbanUuid : String) : WalletEvent {
    override fun toString(): String = "ShowIbans(fiatWalletUuid=$fiatWalletUuid, initialIbanUuid=$initialIbanUuid)"
}

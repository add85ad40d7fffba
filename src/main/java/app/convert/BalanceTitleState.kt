/*
 * Toolbar title variant holding a balance text; toString prints it as Balance.
 */
package app.convert

data class BalanceTitleState(val balance: String) : ToolbarTitleState {
	override fun toString(): String = "Balance(balance=$balance)"
}

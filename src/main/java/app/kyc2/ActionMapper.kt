/*
 * Transforms a parameter with a fixed balance, chosen by caseIndex: 0 and 1 copy the balance into
 * a dashboard or wallets state, and any other index derives a text label from it. Each cast needs
 * the parameter type that matches caseIndex.
 */
package app.kyc2

import app.action.DisplayProbe
import app.wallet.overview.WalletsState
import ui.widgets.Balance
import ui.widgets.DashboardBalanceLoaded

internal class ActionMapper(
    private val item: Balance,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = param as DashboardState
            state.copy(balance = item)
        }
        1 -> {
            val state = param as WalletsState
            state.copy(balance = item)
        }
        else -> {
            val scope = param as F1.B_2
            // A loaded balance joins both type names, so primary A and secondary B give "A_B".
            val text = if (item is DashboardBalanceLoaded)
                "${item.primaryType.name}_${item.secondaryType.name}"
            else DisplayProbe.stateTypeOf(item).name
            // Writes the balance state name into the node's semantics
            F1.w_2.b.a(scope, text)
            Unit
        }
    }
}

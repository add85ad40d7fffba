/*
 * Clears one side of the swap depending on index: 0 resets the sell chips and sends
 * ClearSellAction, and any other index sends ClearReceiveAction.
 */
package app.exchange3

import android.view.View
import app.support.resetChips

class SwapClickListener(
    val fragment: SwapFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(
        v: View
    ) {

        when (index) {
            0 -> {
                fragment.binding.sellLayout.chipsGroup?.resetChips()
                fragment.sendEvent(ClearSellAction)
            }
            else -> fragment.sendEvent(ClearReceiveAction)
        }
    }
}

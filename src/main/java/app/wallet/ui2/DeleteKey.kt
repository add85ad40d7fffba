/*
 * Delete key for the PIN pad; carries the icon it draws.
 */
package app.wallet.ui2

import app.draw.ResourceId

data class DeleteKey(
    val iconSource: ResourceId
) : PinKey {
    override fun toString(): String = "Delete(iconSource=$iconSource)"
}

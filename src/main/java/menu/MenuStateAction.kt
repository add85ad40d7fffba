package menu

import androidx.compose.runtime.MutableState

/**
 * Opens or closes a dropdown menu of the exchange form by its remembered flag: kinds 21 and 24 are
 * the currency fields' taps (open), the others the menus' dismissals (close).
 */
class MenuStateAction(private val expanded: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Boolean>).value = kind == 21 || kind == 24
    }
}

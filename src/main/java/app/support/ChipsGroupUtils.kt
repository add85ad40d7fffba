package app.support

import android.view.View

/** Selection of the chips in a chips group. */
object ChipsGroupUtils {

    /** Marks the chip selected or not; its background and text follow the selected state. */
    @JvmStatic
    fun applySelectedState(chip: View, isSelected: Boolean) {
        chip.isSelected = isSelected
    }
}

/*
 * Turns a checkbox toggle into a sheet event chosen by kind: 0 sends the confirmation change, 1
 * the don't-show change, and any other value the terms change.
 */
package app.ui.termsconditions

import android.widget.CompoundButton

class FiatConfirmCheckListener(
    private val fragment: FiatConfirmNetworkBottomSheet,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(cb: CompoundButton, isChecked: Boolean) = when (kind) {
        0 -> fragment.dispatchEvent(ConfirmationChangedEvent(isChecked))
        1 -> fragment.dispatchEvent(DontShowChangeEvent(isChecked))
        else -> fragment.dispatchEvent(TcChangedEvent(isChecked))
    }
}

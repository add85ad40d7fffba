package app.ui.exchange

import com.jalronex.domain.entities.data.sorting.SortingOption

/** Forwards the sheet's choices to the parent: kind 0 handles a sorting option, any other kind the zero-balance toggle. */
internal class SortingOptionCallback(
    private val owner: SortingBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val option = p as SortingOption
                (owner.parentFragment as? SortingListener)?.onSortingSelected(option)
                // Choosing an option closes the sheet, while the zero-balance toggle below leaves
                // it open so it can be flipped repeatedly.
                owner.dismiss()
            }
            else -> {
                val checked = p as Boolean
                (owner.parentFragment as? SortingListener)?.onHideZeroBalanceChanged(checked)
                // The toggle reaches the parent listener and also the sheet's own event stream, so
                // both see each change.
                owner.dispatchEvent(HideZeroBalanceChangedEvent(checked))
            }
        }
    }
}

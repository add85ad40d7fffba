/*
 * State transform that leaves other fields unchanged and sets isAddressEditable true when the view
 * model's isConfirmed value is true or the given flag is set.
 */
package app.send

class SendStateFlagUpdate(private val owner: TransferViewModel, private val flag: Boolean, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): SendDataState {
        val state = p1 as SendDataState
        when (kind) {
            0 -> return state.copy(isAddressEditable = owner.isConfirmed.value || flag)
            else -> return state.copy(isAddressEditable = owner.isConfirmed.value || flag)
        }
    }
}

package app.phone.verify


/** The view model's name for its interactor, the phone data source. */
internal val PhoneVerificationViewModel.repository get() = interactor

/**
 * The entered number changed (kind 4): it is stored, and continuing is allowed once it has as
 * many digits as the mask has digit slots ([digitSlots]).
 */
class PhoneInputUpdate(
    private val event: PhoneChangeEvent,
    private val digitSlots: Int,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val digits = event.text.count { it.isDigit() }
        return (state as PhoneVerificationState).copy(phoneNumber = event.text, isContinueEnabled = digitSlots > 0 && digits == digitSlots)
    }
}

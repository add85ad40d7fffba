package app.binding

import app.iban.IbanFormData

/**
 * Turns the values received from the bank account screens into events of the [FiatWithdrawFragment].
 */
class EventDispatchFunction(
    private val fragment: FiatWithdrawFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Type 0 expects IbanFormData from the add form. Any other type expects the typed IBAN
        // string. A mismatched value throws ClassCastException.
        when (type) {
            0 -> {
                val data = value as IbanFormData
                fragment.sendEvent(SubmitIbanEvent(data))
            }

            else -> {
                val iban = value as String
                fragment.sendEvent(IbanInputEvent(iban))
            }
        }
    }
}

/*
 * Callback for address checks, where kind picks the step. Kind 0 takes AddressValidationData. It
 * copies isValid into fiatInputEnabled and isInternal into both isInternalTransfer and
 * isSubmitting. It then queues a kind-1 state transform and resets the form, passing
 * validateAmount's result as resetAddress. Kind 1 copies a SendDataState with the address error
 * set or cleared.
 */
package app.send

import com.jalronex.domain.entities.data.validate.AddressValidationData

class AddressValidationHandler(
    private val owner: TransferViewModel,
    private val input: AddressValidateEvent,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val addressValidationData = value as AddressValidationData
                owner.fiatInputEnabled = addressValidationData.isValid
                owner.isInternalTransfer.value = addressValidationData.isInternal
                owner.isSubmitting.value = addressValidationData.isInternal
                // The kind-1 copy reads fiatInputEnabled and the event's address, so the flag is
                // assigned before this transform is queued.
                owner.updateState(AddressValidationHandler(owner, input, 1))
                owner.resetForm(resetAddress = owner.validateAmount())
                return Unit
            }
            else -> {
                val state = value as SendDataState
                return state.copy(
                    // If input is not empty and invalid — show validation message. Otherwise, reset it to null
                    addressErrorStringId = if (!owner.fiatInputEnabled && input.address.isNotEmpty()) {
                        2131887809
                    } else null
                )
            }
        }
    }
}
